/*
 * Adapts the HuoSdkManager game SDK to CommonInterface. init stores the PolyListener and Activity,
 * starts the SDK and registers login and logout listeners; the other methods forward login,
 * account switch, payment and role reports to the same manager. Every SDK outcome, success or
 * failure, reaches the game through mPolyListener.onSuccess, and the CallbackCode tells which
 * event it was. Role reports keep the last built RoleInfo in mRoleInfo, which charge attaches to
 * each order. init must run first, since it assigns sdkManager and mPolyListener.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.util.Log;

import com.huosdk.gamesdk.HuoSdkManager;
import com.huosdk.gamesdk.listener.OnInitSdkListener;
import com.huosdk.gamesdk.listener.OnLoginListener;
import com.huosdk.gamesdk.listener.OnLogoutListener;
import com.huosdk.gamesdk.listener.OnPaymentListener;
import com.huosdk.gamesdk.listener.SubmitRoleInfoCallBack;
import com.huosdk.gamesdk.model.CustomPayParam;
import com.huosdk.gamesdk.model.LoginErrorMsg;
import com.huosdk.gamesdk.model.LogincallBack;
import com.huosdk.gamesdk.model.PaymentCallbackInfo;
import com.huosdk.gamesdk.model.PaymentErrorMsg;
import com.huosdk.gamesdk.model.RoleInfo;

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

public class SdkImplZhuZhuYou implements CommonInterface {
    private static final String TAG = "猪猪游";
    /**
     * Receives every result. It is assigned in init before any listener is registered, so the
     * callbacks can rely on it.
     */
    private PolyListener mPolyListener;
    private Activity mActivity;

    /**
     * Singleton fetched in init. login, reLogin, charge, onDestroy and the role reports
     * dereference it, so calling them before init throws NullPointerException.
     */
    private HuoSdkManager sdkManager;
    /**
     * Only stored and returned through setUserId and getUserId; nothing in this class fills it
     * from the login result.
     */
    private String sdkUserId;


    @Override
    public void init(Activity activity, InitModel initModel, PolyListener polyListener) {
        this.mPolyListener = polyListener;
        this.mActivity = activity;
        //初始化SDK
        sdkManager = HuoSdkManager.getInstance();
        // The listeners are added right after initSdk is called, not inside initSuccess, so they
        // are in place whichever way initialization ends.
        sdkManager.initSdk(mActivity, new OnInitSdkListener() {
            @Override
            public void initSuccess(String code, String msg) {
                Log.e(TAG, "initSdk=" + msg);
                Log.e(TAG, "初始化成功");
                mPolyListener.onSuccess(CallbackCode.CallBack_Start, "");
            }

            @Override
            public void initError(String code, String msg) {
                Log.e(TAG, "初始化失败" + msg + code);
                // Failure also goes through onSuccess. Code and message are joined with no
                // separator, e.g. code "1" and msg "bad" give "1bad".
                mPolyListener.onSuccess(CallbackCode.CallBack_StartFail, code + "" + msg);
            }
        });
        //登录监听
        sdkManager.addLoginListener(new OnLoginListener() {
            @Override
            public void loginSuccess(LogincallBack logincallBack) {
                Log.e(TAG, "登录成功" + logincallBack.mem_id + logincallBack.authInfo);
                String mem_id = logincallBack.mem_id;
                String token = logincallBack.user_token;
                // authInfo is sent in its toString form, so the game receives three string entries
                // keyed authInfo, mem_id and user_token.
                String authInfo = logincallBack.authInfo.toString();
                Map<String,String> map=new HashMap<>();
                map.put("authInfo",authInfo);
                map.put("mem_id",mem_id);
                map.put("user_token",token);
                mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
            }

            @Override
            public void loginError(LoginErrorMsg loginErrorMsg) {
                Log.e(TAG, "登录失败 code=" + loginErrorMsg.code + " msg=" + loginErrorMsg.msg);
                // The payload is the raw LoginErrorMsg object, not a string.
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, loginErrorMsg);
            }
        });
        //登出监听
        sdkManager.addLogoutListener(new OnLogoutListener() {
            @Override
            public void logoutSuccess(int type, String code, String msg) {
                Log.e(TAG, "登出成功，类型type=" + type + " code=" + code + " msg=" + msg);
                // For logout type 2, the login view is shown again with showLogin(false) before
                // the game is told; other types only notify.
                if (type == 2) {
                    sdkManager.showLogin(false);
                }
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit, "登出成功");
            }

            @Override
            public void logoutError(int type, String code, String msg) {
                Log.e(TAG, "登出失败，类型type=" + type + " code=" + code + " msg=" + msg);
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitFail, "登出失败");
            }
        });

        //设置初始浮标的位置
        sdkManager.setFloatInitXY(200, 700);
    }

    @Override
    public void login(Activity activity, LoginModel loginModel) {
        // Opens the SDK login view. The result arrives through the listener registered in init,
        // not through this method.
        sdkManager.showLogin(true);
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        sdkManager.switchAccount();

    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject data) {
        Log.e("订单号1",payModel.toString());
        Log.e("订单号2",data.toString());
        //要上传的角色信息货币单位根据不同渠道设置
        CustomPayParam customPayParam = new CustomPayParam();
        // data must hold cp_order_id, product_price and ext. A missing key throws JSONException,
        // which prints the trace and returns before showPay, so no pay callback is sent.
        // product_price is read as a string and then parsed, e.g. "6.00" becomes 6.0f.
        try {
            customPayParam.setCp_order_id(data.getString("cp_order_id"));
            customPayParam.setProduct_price(Float.parseFloat(data.getString("product_price")));
            customPayParam.setProduct_id(payModel.productId);
            customPayParam.setProduct_name(payModel.productName);
            customPayParam.setProduct_desc(payModel.productDes);
            customPayParam.setCurrency(payModel.curCode);
            customPayParam.setExt(data.getString("ext"));
            // Attaches the RoleInfo kept by the last roleLogin, roleCreate or roleUpgrade; it is
            // null if none of them has run yet.
            customPayParam.setRole(mRoleInfo);
            Log.e(TAG, String.valueOf(mRoleInfo));

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        sdkManager.showPay( customPayParam,new OnPaymentListener() {
            @Override
            public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
                Log.e(TAG, "支付成功");


                mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess, "");
            }

            @Override
            public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                Log.e(TAG, "支付失败");
                Log.e("Game", "paymentErrorMsg.msg:"+paymentErrorMsg.msg);
                // The failure payload is the SDK's message text.
                mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, paymentErrorMsg.msg);
            }
        });

    }

    @Override
    public void showExitView(Activity activity) {

    }

    @Override
    public boolean hasExitView() {
        // No exit view is offered here, matching the empty showExitView.
        return false;
    }

    @Override
    public void openRealNamePage(Activity activity) {

    }

    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean visibility) {

    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleInfo) {
        // All three role events send the same RoleInfo, whose event field is fixed in getRoleInfo
        // no matter which method called.
        setRole(roleInfo);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleInfo) {
        setRole(roleInfo);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleInfo) {
        setRole(roleInfo);
    }

    @Override
    public String getUserId() {
        return sdkUserId;
    }

    @Override
    public void setUserId(String userId) {
        sdkUserId = userId;
    }

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "zhuzhuyou";
    }

    /**
     * Releases the floating button through recycle; this needs init to have run, since sdkManager
     * is set there.
     */
    @Override
    public void onDestroy(Activity activity) {
        //游戏退出时回收浮标
        sdkManager.recycle();
    }

    /**
     * Written only by getRoleInfo, so it holds the most recently reported role.
     */
    private RoleInfo mRoleInfo;   //保留角色信息数据，给下单使用.

    /**
     * Copies RoleModel fields into a new RoleInfo, stores it in mRoleInfo and returns it.
     */
    private RoleInfo getRoleInfo(RoleModel roleInfo){
        RoleInfo roleinfo=new RoleInfo();
        roleinfo.setRole_id(roleInfo.roleId);          //角色ID
        roleinfo.setRole_name(roleInfo.roleName);    //角色名字
        roleinfo.setServer_id(roleInfo.serverId);            //区服ID
        roleinfo.setServer_name(roleInfo.serverName);        //区服名字
        roleinfo.setEvent(5);                        //事件类型：角色信息更新

        try {
            // Both parses share one try block. "12" and "3" set level 12 and VIP 3. If roleLevel
            // is "abc" or null, the first parse throws and neither field is set. If only vipLevel
            // fails, the level is kept.
            roleinfo.setRole_level(Integer.parseInt(roleInfo.roleLevel));  //角色等级
            roleinfo.setRole_vip(Integer.parseInt(roleInfo.vipLevel));    //角色VIP等级
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored even when parsing failed, so charge still gets the id, name and server fields.
        mRoleInfo=roleinfo;
        return roleinfo;
    }


    private void setRole(RoleModel roleInfo) {
        // The submission result is forwarded as CallBack_Role or CallBack_RoleFail; on failure the
        // text is "提交失败" followed by the SDK's error string.
        sdkManager.setRole(getRoleInfo(roleInfo), new SubmitRoleInfoCallBack() {
            @Override
            public void submitSuccess() {
                Log.e(TAG, "提交成功");
                mPolyListener.onSuccess(CallbackCode.CallBack_Role, "提交成功");
            }

            @Override
            public void submitFail(String error) {
                Log.e(TAG, "提交失败" + error);
                mPolyListener.onSuccess(CallbackCode.CallBack_RoleFail, "提交失败" + error);
            }
        });
    }
}
