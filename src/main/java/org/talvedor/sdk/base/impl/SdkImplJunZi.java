/*
 * Bridges the GameSdk singleton to CommonInterface, with the SDK started from the Application
 * rather than from an activity. onCreateApplication reads GAME_ID and GAME_KEY from manifest
 * meta-data and calls initSDK with a GlobalListener. That listener sets isInit on success and
 * turns the token callback into the CallBack_Login result. init only stores the activity and
 * PolyListener and reports CallBack_Start at once, so the start report does not wait for the SDK's
 * own init. Login, charge and role reports then call GameSdk directly.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.yulong.gamesdk.app.GameSdk;
import com.yulong.gamesdk.entity.GameRoleInfo;
import com.yulong.gamesdk.entity.OrderInfo;
import com.yulong.gamesdk.listener.GlobalListener;
import com.yulong.gamesdk.listener.PaySdkListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IApplication;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.Logger;
import org.talvedor.sdk.base.util.MetaDataUtil;
import org.talvedor.sdk.base.util.PolyToast;

public class SdkImplJunZi implements CommonInterface, IApplication {

    private Activity mActivity;

    private PolyListener mPolyListener;

    private String sdkUserId;

    /**
     * Written from the SDK's initSuccess callback and read by login and reLogin; it stays false if
     * initFailed fires.
     */
    private boolean isInit = false;

    @Override
    public void init(final Activity activity, InitModel initModel, final PolyListener polyListener) {
        mPolyListener = polyListener;
        mActivity = activity;
        // Start is reported immediately, whether or not initSDK in onCreateApplication has
        // succeeded yet.
        polyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
    }

    @Override
    public void login(Activity activity, LoginModel loginModel) {
        // The toast only warns; the login view is still requested below whether or not isInit is
        // set.
        if (!isInit) {
            PolyToast.showToast(activity, "初始化失败，请退出重试");
        }
        GameSdk.getInstance().showLoginView();
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        if (!isInit) {
            PolyToast.showToast(activity, "初始化失败，请退出重试");
        }
        // Logs out of the SDK session first, then opens the same login view that login does.
        GameSdk.getInstance().logout();
        login(activity, loginModel);
    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject extInfo) {
        try {
            // The order mixes PayModel values (product id, name, role id, extra) with the extInfo
            // keys orderid, goodsPrices and goodsAccount. A missing or non-numeric extInfo value
            // throws JSONException; pay is then skipped and the trace printed.
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setGoodsID(payModel.productId);
            orderInfo.setOrderID(extInfo.getString("orderid"));
            orderInfo.setGoodsPrices(extInfo.getLong("goodsPrices"));
            orderInfo.setGoodsName(payModel.productName);
            orderInfo.setRoleID(payModel.roleId);
            orderInfo.setExtraParams(payModel.extra);
            orderInfo.setGoodsAccount(extInfo.getInt("goodsAccount"));
            GameSdk.getInstance().pay(orderInfo, new PaySdkListener() {
                @Override
                public void onPayEnd(String CpOrderNo) {

                }

                @Override
                public void onPayFailure(String msg) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showExitView(Activity activity) {

    }

    @Override
    public boolean hasExitView() {
        // false tells the caller this channel has no exit view of its own, in line with the empty
        // showExitView.
        return false;
    }

    @Override
    public void openRealNamePage(Activity activity) {

    }

    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }


    @Override
    public void controlFlow(Activity activity, boolean isShow) {

    }

    /**
     * All three role hooks share this report, and only isCreateRole differs: it is true for
     * roleCreate and false for roleLogin and roleUpgrade.
     */
    private void sendRoleInfo(Activity activity, RoleModel roleInfo, boolean isCreateRole) {
        GameRoleInfo mGameRoleInfo = new GameRoleInfo();
        mGameRoleInfo.setRoleName(roleInfo.roleName);//角色名
        mGameRoleInfo.setRoleID(roleInfo.roleId);//角色 ID
        mGameRoleInfo.setServerName(roleInfo.serverName);//区服名称
        mGameRoleInfo.setServerID(roleInfo.serverId);//区服ID
        mGameRoleInfo.setLevel(roleInfo.roleLevel);//等级
        mGameRoleInfo.setRoleBalance(roleInfo.roleLastMoney);//余额
        mGameRoleInfo.setRolePartyName(roleInfo.partyName);//帮派
        mGameRoleInfo.setVipLevel(roleInfo.vipLevel);// VIP

        mGameRoleInfo.setRoleCreate(isCreateRole);//是否是新创角色
        GameSdk.getInstance().report(mGameRoleInfo);
    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleInfo) {
        sendRoleInfo(activity, roleInfo, false);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleInfo) {
        sendRoleInfo(activity, roleInfo, true);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleInfo) {
        sendRoleInfo(activity, roleInfo, false);
    }

    @Override
    public String getUserId() {
        return sdkUserId;
    }

    @Override
    public void setUserId(String userId) {
        this.sdkUserId = userId;
    }

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "junzi";
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onCreateApplication(Application application) {
        // Both values come from the application's manifest meta-data, and the first initSDK
        // argument is the literal true.
        String gameid = MetaDataUtil.getMetaDataValue(application, "GAME_ID");
        String gamekey = MetaDataUtil.getMetaDataValue(application, "GAME_KEY");
        GameSdk.getInstance().initSDK(true, application, gameid, gamekey, new GlobalListener() {
            @Override
            public void initSuccess() {
                Logger.d("junzi sdk initSuccess ");
                // login and reLogin check this flag to decide whether to show the warning toast.
                isInit = true;
            }

            @Override
            public void initFailed() {
                Logger.e("junzi sdk init failed");
            }

            @Override
            public void loginSuccess(String s, String s1) {
                // Only logged; the login result sent to the host comes from getToken instead.
                Logger.d("junzi sdk loginSuccess userId = " + s + ", s1=" + s1);
            }

            @Override
            public void getToken(String token) {
                Logger.d("junzi sdk getToken");
                // The login result carries the single key token. mPolyListener is set only in
                // init, so init must have run before a token arrives or this call dereferences
                // null.
                Map<String, String> result = new HashMap<String, String>();
                result.clear();
                result.put("token", token);
                mPolyListener.onSuccess(CallbackCode.CallBack_Login, result);
            }

            @Override
            public void logout() {
                Logger.d("junzi sdk logout ");
            }

            @Override
            public void reportSuccess() {
                Logger.d("junzi sdk reportSuccess ");
            }

            @Override
            public void reportFailed() {
                Logger.d("junzi sdk reportFailed ");
            }
        });
    }

    @Override
    public void attachBaseContext(Application application, Context context) {

    }
}
