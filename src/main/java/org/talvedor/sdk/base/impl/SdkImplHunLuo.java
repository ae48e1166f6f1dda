/*
 * Adapts the common channel interface to the HunLuo SDK reached through
 * GameSdkLogic.getInstance(). init reads AppId, AppKey and chanNel from initModel.initMaps and
 * stores the PolyListener that later callbacks report to, so it must run before login or charge.
 * Login and payment turn the SDK's integer codes into CallbackCode events. The three role events
 * share one report that sends no result back. showExitView, openRealNamePage, controlFlow and
 * onDestroy are empty.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;

import com.hl.sdklibrary.call.GameSdkLogic;
import com.hl.sdklibrary.callback.SdkCallbackListener;
import com.hl.sdklibrary.mvp.model.MVPPayBean;
import com.hl.sdklibrary.mvp.model.MVPPlayerBean;
import com.hl.sdklibrary.mvp.model.MVPSdkAppInfo;
import com.hl.sdklibrary.mvp.view.RoundView;
import com.hl.sdklibrary.tools.GsonUtils;
import com.hl.sdklibrary.tools.LoggerUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.Logger;

/**
 * @Description：魂罗SDK实现
 */

public class SdkImplHunLuo implements CommonInterface {

    private Activity mActivity;
    /**
     * Null until setUserId is called; the uid from login goes into the listener map, not here.
     */
    private String sdkUserId;
    private PolyListener mPolyListener;
    @Override
    public void init(Activity activity, InitModel initModel, PolyListener polyListener) {
        this.mPolyListener = polyListener;
        this.mActivity = activity;

        // Keys are case-sensitive: the map must hold exactly AppId, AppKey and chanNel.
        String AppId = initModel.initMaps.get("AppId");
        String AppKey = initModel.initMaps.get("AppKey");
        String chanNel = initModel.initMaps.get("chanNel");

        MVPSdkAppInfo info = new MVPSdkAppInfo();
        info.setAppId(AppId);
        info.setAppKey(AppKey);
        info.setchanNel(chanNel);
        GameSdkLogic.getInstance().sdkInit(activity, info, new SdkCallbackListener<String>() {
            @Override
            public void callback(int code, String response) {
                // Code 0 reports CallBack_Start with an empty message, and codes 1 to 4 report
                // CallBack_StartFail carrying the SDK response; any other code produces no
                // listener event.
                switch (code) {
                    case 0://成功
                        Logger.d("hunluo sdkInit SUCCESS");
                        mPolyListener.onSuccess(CallbackCode.CallBack_Start, "");
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        Logger.e("hunluo sdkInit fail:" + response);
                        mPolyListener.onSuccess(CallbackCode.CallBack_StartFail, response);
                        break;
                }
            }
        });
    }

    @Override
    public void login(final Activity activity, LoginModel loginModel) {
        GameSdkLogic.getInstance().sdkLogin(activity, new SdkCallbackListener<String>() {
            @Override
            public void callback(int code, String response) {
                // Code 0 reads token, id and is_adult from the response, shows the round view and
                // sends CallBack_Login with a map keyed uid and token. Codes 1 and 2 send
                // CallBack_LoginFail with the response, and other codes send nothing.
                switch (code) {
                    case 0:
                        String token = GsonUtils.getValue(response, "token");
                        String uid = GsonUtils.getValue(response, "id");
                        RoundView.getInstance().showRoundView(activity);
                        // is_adult is parsed with Integer.parseInt, so a non-numeric value throws
                        // NumberFormatException inside the callback before CallBack_Login is sent;
                        // a value of 0 calls sdkFcm first.
                        int is_adult = Integer.parseInt(GsonUtils.getValue(response, "is_adult"));
                        if (is_adult == 0) {
                            GameSdkLogic.getInstance().sdkFcm(activity);
                        }
                        Map<String,String> map=new HashMap<>();
                        map.put("uid",uid);
                        map.put("token",token);
                        mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
                        break;
                    case 1:
                    case 2:
                        mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, response);
                        break;
                }
            }
        });
    }

    /**
     * Account switching simply repeats login.
     */
    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        login(activity,loginModel);
    }

    /**
     * Keys are read under their capitalized names exactly as written, such as Hl_user_id and
     * Cooperator_trade_no; any missing key is caught and reported as CallBack_PayFail with an
     * empty message.
     */
    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject jsonData) {
        MVPPayBean payBean = new MVPPayBean();

        try {
            payBean.setHl_user_id(jsonData.getString("Hl_user_id"));//用户id
            payBean.setHl_user_access_token(jsonData.getString("Hl_user_access_token"));//验证信息
            payBean.setNotify_url(jsonData.getString("Notify_url"));//回调地址
            payBean.setCooperator_trade_no(jsonData.getString("Cooperator_trade_no"));//订单号
            // Price must be whole-number text: 600 is accepted, while 6.00 throws
            // NumberFormatException, which is caught and ends in CallBack_PayFail.
            payBean.setPrice(Integer.parseInt(jsonData.getString("Price")));//金额
            payBean.setSid(jsonData.getString("Sid"));//区服
            payBean.setProduct_name(jsonData.getString("Product_name"));//商品名
            payBean.setProduct_desc(jsonData.getString("Product_desc"));//商品描述
            payBean.setExtra_info(jsonData.getString("Extra_info"));//透传信息

            GameSdkLogic.getInstance().sdkPay(activity, payBean, new SdkCallbackListener<String>() {
                @Override
                public void callback(int code, String response) {
                    // Both outcomes reach the listener with an empty message, and the SDK response
                    // is only logged; codes other than 0, 1 and 2 are ignored.
                    switch (code) {
                        case 0://成功
                            LoggerUtils.i("\u652f\u4ed8\u6210\u529f-callBack data : " + response + code);
                            mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess,"");
                            break;
                        case 1:
                        case 2:
                            LoggerUtils.i("\u652f\u4ed8\u5931\u8d25-callBack data : " + response + code);
                            mPolyListener.onSuccess(CallbackCode.CallBack_PayFail,"");
                            break;
                    }
                }
            });
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, "");
        }
    }



    @Override
    public void showExitView(Activity activity) {
    }

    /**
     * Returns false, matching the empty showExitView above.
     */
    @Override
    public boolean hasExitView() {
        return false;
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void openRealNamePage(Activity activity) {
    }

    @Override
    public void controlFlow(Activity activity, boolean isShow) {

    }

    @Override
    public String getUserId() {
        return sdkUserId;
    }

    @Override
    public void setUserId(String id) {
        sdkUserId = id;
    }

    /**
     * Fills four player fields and calls subGameInfoMethod without a callback, so role login,
     * creation and upgrade produce no PolyListener event. setId receives the server id, and no
     * role id is sent.
     */
    private void sendRoleInfo(Activity activity, RoleModel roleModel) {

        MVPPlayerBean player = new MVPPlayerBean();
        player.setName(roleModel.roleName);//角色名字
        player.setServer(roleModel.serverName);//服务器（传名字）
        player.setId(roleModel.serverId);
        player.setDengji(roleModel.roleLevel);//等级
        GameSdkLogic.getInstance().subGameInfoMethod(activity, player);
    }

    /**
     * All three role events send the same report; the event type is not passed to the SDK.
     */
    @Override
    public void roleLogin(Activity activity, RoleModel roleModel) {
        //上报角色数据(游戏区服信息数据等)
        sendRoleInfo(activity, roleModel);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleModel) {
        //上报角色数据(游戏区服信息数据等)
        sendRoleInfo(activity, roleModel);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleModel) {
        //上报角色数据(游戏区服信息数据等)
        sendRoleInfo(activity, roleModel);
    }
    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "hunluo";
    }

    /**
     * Empty; this adapter forwards no lifecycle events to the SDK.
     */
    @Override
    public void onDestroy(Activity activity) {

    }
}
