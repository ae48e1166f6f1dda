/*
 * Bridges the YiNiuSDK channel to the shared CommonInterface, lifecycle and application hooks.
 * init reads the channel parameters from manifest meta-data, hands them to the SDK and starts it
 * with an SDKCallback. From then on, init, login, logout, payment and role-upload outcomes come
 * back through that inner class, which turns SDK result codes into CallbackCode values on the
 * listener stored by init. Methods such as login, charge and showExitView only start SDK flows and
 * return nothing. The logged-in user id is shared between the callback and getUserId/setUserId.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.yiniu.sdk.YiNiuSDK;
import com.yiniu.sdk.bean.OrderInfo;
import com.yiniu.sdk.callback.SDKObsv;
import com.yiniu.sdk.status.SDKAddictedResult;
import com.yiniu.sdk.status.SDKInitResult;
import com.yiniu.sdk.status.SDKLoginResult;
import com.yiniu.sdk.status.SDKLogoutResult;
import com.yiniu.sdk.status.SDKPayResult;
import com.yiniu.sdk.status.SDKUploadRoleResult;
import com.yiniu.sdk.tools.MCLog;
import com.yiniu.sdk.tools.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IActivityCycle;
import org.talvedor.sdk.base.inter.IApplication;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.MetaDataUtil;

public class SdkImplYiNiu implements CommonInterface, IActivityCycle, IApplication {

    protected Activity mActivity;
    /**
     * Must be set by init before the SDK calls back, since every SDKCallback method reports
     * through it.
     */
    protected PolyListener mPolyListener;
    /**
     * Uid from the latest successful onLoginResult, or a value given to setUserId; null before
     * either.
     */
    protected String sdkUserId;
    /**
     * Set true on a successful login; nothing in this class sets it back to false.
     */
    protected boolean isLogin;

    @Override
    public void init(Activity activity, InitModel initModel, PolyListener listener) {
        mActivity = activity;
        mPolyListener = listener;

        // Read from manifest meta-data under these keys; promote id and game id are read with the
        // int helper and turned into strings before being passed on.
        String promoteName = MetaDataUtil.getMetaDataValue(activity,"paysdk_promotename");
        String promoteId = String.valueOf(MetaDataUtil.getMetaDataIntValue(activity,"paysdk_promoteid"));
        String gameId = String.valueOf(MetaDataUtil.getMetaDataIntValue(activity,"paysdk_gameid"));
        String gameName = MetaDataUtil.getMetaDataValue(activity,"paysdk_gamename");
        String gameAppId = MetaDataUtil.getMetaDataValue(activity,"paysdk_gameappid");
        String signKey = MetaDataUtil.getMetaDataValue(activity,"paysdk_signkey");
        String address = MetaDataUtil.getMetaDataValue(activity,"paysdk_address");
        // setParams takes promote id before promote name, the reverse of the order they are read
        // above.
        YiNiuSDK.getAPI().setParams(promoteId,promoteName,gameId,gameName,gameAppId,signKey,address);
        // Init success or failure is reported later by SDKCallback.onInitResult, not by this
        // method.
        YiNiuSDK.getAPI().init(activity, new SDKCallback(),true);//是否调用日志true开启，false关闭
    }

    @Override
    public void onCreateApplication(Application application) {
        YiNiuSDK.getAPI().initApplication(application);
    }

    @Override
    public void attachBaseContext(Application application, Context context) {

    }

    @Override
    public void login(Activity activity, LoginModel loginModel) {
        // Starts login on the given activity; the outcome arrives in onLoginResult.
        YiNiuSDK.getAPI().startlogin(activity);
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        //暂无该功能
    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject jsonData) {
        OrderInfo orderInfo=new OrderInfo();
        // ProductName through RoleName are required: a missing key throws JSONException, which is
        // caught below, so Pay is never called and the listener hears nothing.
        try {
            orderInfo.setProductName(jsonData.getString("ProductName"));
            orderInfo.setProductDesc(jsonData.getString("ProductDesc"));
            orderInfo.setAmount(jsonData.getInt("Amount"));
            orderInfo.setServerName(jsonData.getString("ServerName"));
            orderInfo.setGameServerId(jsonData.getString("GameServerId"));
            orderInfo.setRoleName(jsonData.getString("RoleName"));
            // Both optional keys feed setExtendInfo, so when both are present ExtendInfo
            // overwrites Extra_param; for example, {Extra_param:"a", ExtendInfo:"b"} sends "b".
            if(jsonData.has("Extra_param")){
                orderInfo.setExtendInfo(jsonData.getString("Extra_param"));
            }
            if(jsonData.has("ExtendInfo")){
                orderInfo.setExtendInfo(jsonData.getString("ExtendInfo"));
            }

            // The payment outcome is delivered to onPayResult.
            YiNiuSDK.getAPI().Pay(activity,orderInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void showExitView(Activity activity) {
        // Starts the SDK logout; the exit decision reaches the game through onLogoutResult.
        YiNiuSDK.getAPI().loginout(activity);
    }

    @Override
    public boolean hasExitView() {
        return false;
    }

    @Override
    public void openRealNamePage(Activity activity) {
        //暂无该功能
    }

    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }
    @Override
    public  void controlFlow(Activity activity, boolean isShow){
        //暂无该功能
    }

    @Override
    public String getChannelVersion() {
        return "2.0";
    }

    @Override
    public String getChannelName() {
        return "yi_niu";
    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
        // Only resume and pause are forwarded to the SDK; the other lifecycle hooks do nothing.
        YiNiuSDK.getAPI().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        YiNiuSDK.getAPI().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleModel) {
        // Role events pass type codes 1 for create, 2 for login and 3 for upgrade into
        // sendRoleInfo.
        sendRoleInfo(activity, roleModel, 2);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel, 1);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel, 3);
    }

    @Override
    public String getUserId() {
        return sdkUserId;
    }

    @Override
    public void setUserId(String userId) {
        sdkUserId = userId;
    }


    /**
     * Uploads server id, server name, role name and level from the RoleModel; the SDK's answer
     * comes to onUploadRoleResult, which only toasts it.
     */
    private void sendRoleInfo(Activity activity, RoleModel roleModel, int type){
        String GameServerId   =roleModel.serverId;
        String ServerName     =roleModel.serverName;
        String RoleName       =roleModel.roleName;
        String RoleLevel      =roleModel.roleLevel;

        YiNiuSDK.getAPI().UploadRole(GameServerId,ServerName,RoleName,RoleLevel);
    }

    //SDK初始化、注销、登录、支付回调接口
    class SDKCallback implements SDKObsv {
        @Override
        public void onInitResult(SDKInitResult initResult) {
            // Code 1 reports CallBack_Start and 2 reports CallBack_StartFail; any other code sends
            // nothing to the listener, while the SDK message is logged in every case.
            switch (initResult.Result) {
                case 1:
                    mPolyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
                    break;
                case 2:
                    mPolyListener.onSuccess(CallbackCode.CallBack_StartFail, "初始化失败");
                    break;
            }
            MCLog.e("SDK初始化", initResult.msg);
        }

        @Override
        public void onLoginResult(SDKLoginResult loginResult) {
            // Code 1 stores the uid, sets isLogin and sends {uid, token} as CallBack_Login. Codes
            // 2 (failure) and 3 (cancel) both send CallBack_LoginFail, told apart only by the
            // message; other codes send nothing. The SDK message is toasted for every code.
            switch (loginResult.Result) {
                case 1:
                    //登录成功
                    loginResult.getAccount();
                    String token=loginResult.getToken();
                    sdkUserId = loginResult.getUid();

                    Map map = new HashMap();
                    map.clear();
                    map.put("uid", sdkUserId);
                    map.put("token", token);
                    isLogin = true;
                    mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
                    break;

                case 2:
                    //登录失败
                    mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, "登录失败");
                    break;

                case 3:
                    //登录取消
                    mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, "登录取消");
                    break;
            }
            ToastUtil.show(loginResult.msg);
        }

        @Override
        public void onLogoutResult(SDKLogoutResult logoutResult) {
            // Code 1 means the player confirmed logout and the game should exit; 2 and 3 both
            // report CallBack_LoginExitGameFail, with failure or cancel in the message.
            switch (logoutResult.Result) {
                case 1:
                    //注销成功，请结束游戏
                    mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame, "exit game");
                    break;

                case 2:
                    mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGameFail, "exit game failure");
                    break;

                case 3:
                    mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGameFail, "exit game cancel");
                    //注销取消，继续游戏即可
                    break;
            }
            ToastUtil.show(logoutResult.msg);
        }

        @Override
        public void onPayResult(SDKPayResult payResult) {
            // Each outcome goes through onSuccess with its own code: 1 is PaySuccess, 2 is PayFail
            // and 3 is PayExit; unknown codes only toast the message.
            switch (payResult.Result) {
                case 1:
                    //支付成功
                    mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess, "支付成功");
                    break;

                case 2:
                    //支付失败
                    mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, "支付失败");
                    break;

                case 3:
                    mPolyListener.onSuccess(CallbackCode.CallBack_PayExit, "支付离开");
                    //离开支付，可能支付成功，也可能没支付，建议调用游戏的查询服务器接口，看是否添加元宝，再进入支付界面。
                    break;
            }
            ToastUtil.show(payResult.msg);
        }

        @Override
        public void onUploadRoleResult(SDKUploadRoleResult uploadRoleResult) {
            // Only shows the upload message to the player; the listener is not told.
            ToastUtil.show(uploadRoleResult.msg);
        }

        @Override
        public void onAntiAddictionResult(SDKAddictedResult addictedResult) {

        }
    }
}
