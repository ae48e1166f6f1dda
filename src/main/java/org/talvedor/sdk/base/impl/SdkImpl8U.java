/*
 * Adapts the Game8USDK channel SDK to the common SDK, activity and application interfaces. init
 * installs one result listener that turns SDK events into mPolyListener.onSuccess calls with
 * CallbackCode values. It then initializes the SDK with the appid from the init model. Later calls
 * (login, account switch, pay, role reports, float window, exit) go straight to the SDK singleton,
 * and their results come back through that listener rather than as return values. The lifecycle
 * methods forward to the SDK and to its reflect factory and MultiThirdSdk helpers.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.junyu.sdk.Game8USDK;
import com.junyu.sdk.ReflectFactory;
import com.junyu.sdk.beans.OrderInfo;
import com.junyu.sdk.beans.RoleInfo;
import com.junyu.sdk.beans.UserInfo;
import com.junyu.sdk.interfaces.ISdkResultListener;
import com.junyu.sdk.thirdSdk.MultiThirdSdk;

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
import org.talvedor.sdk.base.util.Logger;

public class SdkImpl8U implements CommonInterface, IActivityCycle, IApplication {

    /**
     * Read from the init map key appid and passed to the SDK init call.
     */
    private String appId;
    /**
     * Changed only through setUserId. The login callbacks forward uid and token to the listener
     * but do not store them here.
     */
    private String sdkUserId;
    private Activity mActivity;
    private PolyListener mPolyListener;

    @Override
    public void init(Activity activity, InitModel model, PolyListener polyListener) {
        mPolyListener = polyListener;
        mActivity = activity;

        Logger.d("8u init 初始化...");
        // The listener is set before the init and onCreate calls below. Every forwarded event goes
        // to mPolyListener.onSuccess, so the code value, not the method, is what marks a failure.
        Game8USDK.getInstance().setSDKListener(new ISdkResultListener() {

            @Override
            public void onInitSuccess() {
                Logger.d("初始化成功");
                mPolyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
            }

            @Override
            public void onInitFailed(String result) {
                Logger.e("初始化失败 onInitFailed " + result);
                // Init failure is reported through onSuccess with CallBack_StartFail and the SDK's
                // result text.
                mPolyListener.onSuccess(CallbackCode.CallBack_StartFail, result);
            }

            @Override
            public void onLoginSuccess(UserInfo info) {
                String uid = info.getUid();
                String token = info.getToken();
                // Sends a two-entry map of uid and token under CallBack_Login.
                // onSwitchAccountSuccess builds the same map under CallBack_CutLogin.
                Map<String, String> maps = new HashMap<>();
                maps.put("uid", uid);
                maps.put("token", token);
                mPolyListener.onSuccess(CallbackCode.CallBack_Login, maps);
            }

            // These handlers are empty: login failure and cancel, role info results, every pay
            // result, switch cancel and failure, and logout failure. The listener gets no callback
            // for any of them.
            @Override
            public void onLoginFailed(String s) {

            }

            @Override
            public void onLoginCancel() {

            }

            @Override
            public void onSetRoleInfoSuccess() {

            }

            @Override
            public void onSetRoleInfoFailed(String s) {

            }

            @Override
            public void onPaySuccess(String orderId, String sign, String signType) {

            }

            @Override
            public void onPayCancel(String s) {

            }

            @Override
            public void onPayFailed(String orderId, String result) {

            }

            @Override
            public void onSwitchAccountSuccess(UserInfo userInfo) {
                String uid = userInfo.getUid();
                String token = userInfo.getToken();
                Map<String, String> maps = new HashMap<>();
                maps.put("uid", uid);
                maps.put("token", token);
                mPolyListener.onSuccess(CallbackCode.CallBack_CutLogin, maps);
            }

            @Override
            public void onSwitchAccountCancel() {

            }

            @Override
            public void onSwitchAccountFailed(String s) {

            }

            @Override
            public void onLogoutSuccess() {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit, "退出账号");
            }

            @Override
            public void onLogoutFailed(String s) {

            }

            @Override
            public void onExitSuccess() {
                // Both exit outcomes use onSuccess with fixed text, told apart only by
                // CallBack_LoginExitGame or CallBack_LoginExitGameFail.
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame, "退出游戏成功");
            }

            @Override
            public void onExitFailed(String s) {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGameFail, "退出游戏失败");
            }
        });

        /**
         * 游戏标识 appid
         */
        appId = model.initMaps.get("appid");
        // Init runs with the appid just read, and onCreate follows at once with the same activity,
        // in this order.
        Game8USDK.getInstance().init(appId, activity);
        Game8USDK.getInstance().onCreate(activity);
        Logger.d("8u onCreate...");
    }

    @Override
    public void login(Activity activity, LoginModel loginModel) {
        Game8USDK.getInstance().login(activity);
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        Game8USDK.getInstance().switchAccount(activity);
    }

    @Override
    public void charge(Activity context, PayModel payModel, JSONObject jsonData) {
        // Each of the sixteen fields is read with JSONObject.getString, which throws when a key is
        // missing. The catch then prints the trace, pay is never called, and the listener gets no
        // callback. For example, a jsonData without extString fills the other fifteen fields but
        // stops before pay.
        OrderInfo orderInfo = new OrderInfo();
        try {
            orderInfo.setUid(jsonData.getString("uid"));
            orderInfo.setAppId(jsonData.getString("appid"));
            orderInfo.setServerId(jsonData.getString("serverId"));
            orderInfo.setServerName(jsonData.getString("serverName"));
            orderInfo.setRoleId(jsonData.getString("roleId"));
            orderInfo.setRoleName(jsonData.getString("roleName"));
            orderInfo.setRoleLevel(jsonData.getString("roleLevel"));
            orderInfo.setCpOrderId(jsonData.getString("cpOrderId"));
            orderInfo.setMoney(jsonData.getString("money"));
            orderInfo.setProductId(jsonData.getString("productId"));
            orderInfo.setProductName(jsonData.getString("productName"));
            orderInfo.setProductDesc(jsonData.getString("productDesc"));
            orderInfo.setCount(jsonData.getString("count"));
            orderInfo.setQuantifier(jsonData.getString("quantifier"));
            orderInfo.setTime(jsonData.getString("time"));
            orderInfo.setExtString(jsonData.getString("extString"));
            Game8USDK.getInstance().pay(orderInfo, context);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showExitView(Activity activity) {
        Game8USDK.getInstance().exit(activity);
    }

    @Override
    public boolean hasExitView() {
        // The SDK is asked each time whether it has an exit dialog. showExitView opens it through
        // exit.
        return Game8USDK.getInstance().isSupportExitDialog();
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
    public void controlFlow(Activity toast, boolean control) {
        // true shows the SDK floating window on the given activity, and false hides it.
        if (control) {
            Game8USDK.getInstance().showFloatWindow(toast);
        } else {
            Game8USDK.getInstance().hideFloatWindow(toast);
        }
    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleModel) {
        // Uses type 4, the same value roleUpgrade sends, while roleCreate sends 2. A role login
        // and a level-up therefore reach the SDK with identical type values.
        sendRoleInfo(activity, roleModel, 4);

    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel, 2);

    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel, 4);
    }

    /**
     * Copies the role model into a RoleInfo and sends it with the given type. Attach and level
     * time are always empty strings, and the friend list is always the empty JSON array [],
     * whatever the model holds.
     */
    private void sendRoleInfo(Activity activity, RoleModel roleModel, int type) {
        RoleInfo info = new RoleInfo();
        info.setAttach("");
        info.setFightValue(roleModel.fighting);
        info.setServerName(roleModel.serverName);
        info.setVip(roleModel.vipLevel);
        info.setGender(roleModel.gender);
        info.setPartyRoleId(roleModel.partyRoleId);
        info.setPartyName(roleModel.partyName);
        info.setRoleId(roleModel.roleId);
        info.setRoleCreateTime(roleModel.roleCreateTime);
        info.setRoleLevel(roleModel.roleLevel);
        info.setMoneyNum(roleModel.roleLastMoney);
        info.setRoleName(roleModel.roleName);
        info.setServerId(roleModel.serverId);
        info.setRoleLevelTime("");
        info.setPartyId(roleModel.partyId);
        info.setPartyRoleName(roleModel.partyRoleName);
        info.setProfession(roleModel.profession);
        info.setProfessionId(roleModel.professionId);
        info.setFriendList("[]");
        Game8USDK.getInstance().setRoleInfo(info, type, activity);
    }

    @Override
    public String getUserId() {
        return sdkUserId;
    }

    @Override
    public void setUserId(String id) {
        this.sdkUserId = id;
    }

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "8u";
    }

    @Override
    public void onDestroy(Activity activity) {
        // Each lifecycle call is forwarded unchanged to the SDK with the same activity. onRestart
        // makes no SDK call.
        Game8USDK.getInstance().onDestroy(activity);
    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {
        Game8USDK.getInstance().onStart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        Game8USDK.getInstance().onResume(activity);

    }

    @Override
    public void onPause(Activity activity) {
        Game8USDK.getInstance().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        Game8USDK.getInstance().onStop(activity);
    }

    /**
     * 统一生命周期方法，在对应的Activity周期方法里面调用
     *
     * @param thiz        当前Activity 对象
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        数据
     */
    @Override
    public void onActivityResult(Activity thiz, int requestCode, int resultCode, Intent data) {
        Game8USDK.getInstance().onActivityResult(thiz, requestCode, resultCode, data);
    }

    /**
     * 统一生命周期方法，在对应的Activity周期方法里面调用
     *
     * @param thiz   当前Activity 对象
     * @param intent 意图
     */
    @Override
    public void onNewIntent(Activity thiz, Intent intent) {
        // Only the intent is forwarded; the activity argument is not passed on.
        Game8USDK.getInstance().onNewIntent(intent);
    }

    /**
     * 统一生命周期方法，在对应的Application周期方法里面调用
     */
    @Override
    public void onCreateApplication(Application application) {
        /**
         * 在application onCreate时初始化反射工厂
         */
        ReflectFactory.getInstance().init(application);
        //多第三方sdk初始化
        MultiThirdSdk.getInstance().init();
        //多第三方sdk application 初始化
        MultiThirdSdk.getInstance();
        // Runs after the reflect factory and MultiThirdSdk are initialized, sending the
        // initApplication theme with an empty argument.
        MultiThirdSdk.sendPluginThemes("initApplication", "");
    }

    /**
     * 初始化反射工厂
     */
    @Override
    public void attachBaseContext(Application application, Context baseContext) {
        // The reflect factory is initialized here and again in onCreateApplication, with the same
        // application.
        ReflectFactory.getInstance().init(application);
    }

}
