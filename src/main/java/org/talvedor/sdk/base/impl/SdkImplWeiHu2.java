/*
 * Adapts the SDK reached through MCApiFactory.getMCApi() to the program's CommonInterface,
 * IActivityCycle and IApplication contracts. Many SDK methods are looked up and called by
 * reflection, so a missing method or a thrown exception is only printed and the flow continues.
 * init starts SDK initialisation with a dynamic proxy as its observer, then registers the login,
 * logout and real-name callbacks held in fields; a successful init starts login on its own. The
 * login callback stores extra_param, which charge copies into each order, and most results go to
 * the PolyListener saved by init.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mchsdk.open.AuthenticationResult;
import com.mchsdk.open.GPExitResult;
import com.mchsdk.open.GPUserResult;
import com.mchsdk.open.IGPExitObsv;
import com.mchsdk.open.IGPSDKInitObsv;
import com.mchsdk.open.IGPUserObsv;
import com.mchsdk.open.LogoutCallback;
import com.mchsdk.open.MCApiFactory;
import com.mchsdk.open.OrderInfo;
import com.mchsdk.open.PayCallback;
import com.mchsdk.open.RealNameAuthenticationCallback;
import com.mchsdk.open.RoleInfo;
import com.mchsdk.paysdk.utils.ScreenshotUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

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

public class SdkImplWeiHu2 implements CommonInterface, IActivityCycle, IApplication {

    /**
     * Log tag shared by the callbacks below.
     */
    private String TAG = "SdkImplWeiHu";
    /**
     * Written only by setUserId; the login callback does not fill it.
     */
    private String sdkUserId;
    /**
     * Set in init; each callback reads the field at the time it fires, so init must run before any
     * SDK result arrives.
     */
    private PolyListener mPolyListener;
    /**
     * Kept from init so callbacks without an activity argument, such as logout and the init
     * observer, can restart login and stop the float view.
     */
    private Activity mActivity;
    /**
     * Null until a successful login callback stores the SDK's value; charge passes whatever it
     * holds into the order.
     */
    private String extra_param ;

    @Override
    public void init(final Activity activity, final InitModel initModel, final PolyListener polyListener) {
        mPolyListener = polyListener;
        mActivity = activity;
        // getMethod needs exact parameter types, so the lookup matches init(Context, boolean,
        // IGPSDKInitObsv) only.
        Class<?> clazz = MCApiFactory.getMCApi().getClass();
        try {
            Method doInit = clazz.getMethod("init", Context.class,boolean.class,IGPSDKInitObsv.class);
            // A dynamic proxy stands in for the IGPSDKInitObsv interface; every call on it is
            // routed to MyIGPSDKInitObsv.invoke.
            Object o = Proxy.newProxyInstance(SdkImplWeiHu2.class.getClassLoader(), new Class[]{IGPSDKInitObsv.class}, new MyIGPSDKInitObsv());
            doInit.invoke(MCApiFactory.getMCApi(), mActivity,true,o);
            Logger.d("invoke sdk init method end");
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            // 处理反射调用方法可能产生的异常
            e.printStackTrace();
        }
        // The login callback is registered in a separate try block, so a failed init call above
        // still lets this registration run.
        try {
            Method setLoginCallback = clazz.getMethod("setLoginCallback", IGPUserObsv.class);
            setLoginCallback.invoke(MCApiFactory.getMCApi(), loginCallback);
            Logger.d("invoke sdk init method end");
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            // 处理反射调用方法可能产生的异常
            e.printStackTrace();
        }
        // The logout and real-name callbacks are set by direct calls, outside any try block.
        MCApiFactory.getMCApi().initLogoutCallback(logoutCallback);
        MCApiFactory.getMCApi().initRealNameAuthenticationCallback(authenticationCallback);
    }

    @Override
    public void login(Activity activity, final LoginModel model) {
        Class<?> clazz = MCApiFactory.getMCApi().getClass();
        try {
            // Login is started by reflection with an Activity parameter; its result arrives later
            // through loginCallback, not through this method.
            Method startlogin = clazz.getMethod("startlogin", Activity.class);
            startlogin.invoke(MCApiFactory.getMCApi(), activity);
            Logger.d("invoke sdk init method end");
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            // 处理反射调用方法可能产生的异常
            e.printStackTrace();
        }
    }

    @Override
    public void reLogin(Activity activity, LoginModel model) {
        // Re-login opens the same SDK login flow as login, with nothing reset first.
        login(activity,model);
    }

    @Override
    public void charge(Activity activity, PayModel model, JSONObject extra) {
        // The order is built from the PayModel; the JSON extra argument is not read.
        OrderInfo info = new OrderInfo();
        info.setProductName(model.productName);                  //产品名称
        info.setProductDesc(model.productDes);                    //产品描述
        info.setAmount(model.amount);                 //价格
        info.setServerName(model.serverName);              //服务器名称
        info.setGameServerId(model.serverId);          //服务器id
        info.setRoleName(model.roleName);                   //角色名称
        info.setRoleId(model.roleId);                       //角色id
        info.setRoleLevel(model.roleLevel);                    //角色等级
        // extra_param comes from the last successful login, so a charge before login sends null
        // here.
        info.setExtra_param(this.extra_param);     //扩展信息
        // The program's order id rides along as extendInfo so it comes back in the SDK's and the
        // game's payment callbacks.
        info.setExtendInfo(model.orderId);      //支付和游戏回调的自定义透传参数
        MCApiFactory.getMCApi().pay(activity, info, payCallback);
    }

    /**
     * Created as a field initialiser, so it exists before charge first hands it to the SDK.
     */
    private PayCallback payCallback = new PayCallback() {
        @Override
        public void callback(String errorcode) {
            // Only the code "0" counts as paid; any other value, null included, is reported as
            // CallBack_PayFail with that code.
            if ("0".equals(errorcode)) {
                Log.i(TAG, "sdk支付回调：支付成功");
                mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess, "");
            } else {
                Log.e(TAG, "sdk支付回调：支付失败");
                mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, errorcode);
            }
        }
    };



    private LogoutCallback logoutCallback = new LogoutCallback() {

        @Override
        public void logoutResult(String resultCode) {
            // Only "1" counts as a logout. On success the float view is stopped, the SDK login is
            // started again on the saved activity, and only then is CallBack_LoginExit sent.
            if ("1".equals(resultCode)){
                Log.i(TAG, "sdk注销回调：注销成功");
                MCApiFactory.getMCApi().stopFloating(mActivity);
                Class<?> clazz = MCApiFactory.getMCApi().getClass();
                try {
                    Method startlogin = clazz.getMethod("startlogin", Activity.class);
                    startlogin.invoke(MCApiFactory.getMCApi(), mActivity);
                    Logger.d("invoke sdk init method end");
                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                    // 处理反射调用方法可能产生的异常
                    e.printStackTrace();
                }
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit, "");
            }else {
                // Any other result code, null included, is reported as CallBack_LoginExitFail with
                // an empty message.
                Log.e(TAG, "sdk注销回调：注销失败");
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitFail, "");
            }

        }
    };

    private IGPUserObsv loginCallback = new IGPUserObsv() {


        @Override
        public void onFinish(GPUserResult result) {
            // Error code 1 is a login and -1 a failure; any other code is ignored and nothing
            // reaches the PolyListener.
            switch (result.getmErrCode()) {
                case 1:
                    // 登录成功
                    String uid = result.getAccountNo();
                    String token = result.getToken();
                    // Stored for the next charge; it is not part of the map sent to the
                    // PolyListener.
                    extra_param = result.getExtra_param();
                    // The login map carries only the keys uid and token, both taken as the SDK
                    // returned them.
                    Map<String, String> map  = new HashMap<>();
                    map.put("uid", uid);
                    map.put("token", token);
                    mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
                    Log.e(TAG, "sdk登录回调：登录成功");
                    break;
                case -1:
                    Log.e(TAG, "sdk登录回调：登录失败");
                    // The failure is passed as the integer error code, not as a message string.
                    mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, result.getmErrCode());
                    break;
                default:
                    break;
            }
        }
    };

    private RealNameAuthenticationCallback authenticationCallback = new RealNameAuthenticationCallback(){
        @Override
        public void authenticationResult(AuthenticationResult result) {
            // Both values are read from static fields of AuthenticationResult, not from the result
            // argument.
            int AgeStatus = AuthenticationResult.AgeStatus;
            //玩家认证时输入的生日日期
            String UserBirthday = AuthenticationResult.UserBirthday;
            // Only age status 2 is acted on, and only by logging; no result is sent to the
            // PolyListener.
            if (AgeStatus == 2){
                Log.i(TAG, "sdk实名认证回调：成功在sdk内进行了实名认证，且已满18周岁，现在游戏可以对该玩家解除相关防沉迷限制,该玩家生日为：" + UserBirthday);
            }
        }
    };

    @Override
    public void showExitView(Activity activity) {
        MCApiFactory.getMCApi().exitDialog(activity, new IGPExitObsv() {
            @Override
            public void onExitFinish(GPExitResult exitResult) {
                // Only result code 1, a confirmed exit, acts: the float view is stopped, the
                // activity finished and the process ended with System.exit(0). Any other code
                // leaves the game running.
                if (exitResult.mResultCode == 1) {
                    Log.i(TAG, "退出回调:点击了退出程序确认弹窗中确定按钮");
                    MCApiFactory.getMCApi().stopFloating(activity);
                    activity.finish();
                    System.exit(0);
                }
            }
        });
    }

    @Override
    public boolean hasExitView() {
        // Tells callers that this channel supplies its own exit dialog through showExitView.
        return true;
    }

    @Override
    public void openRealNamePage(Activity activity) {

    }

    @Override
    public void setDebug(boolean open) {

    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isShow) {

    }

    @Override
    public void roleLogin(Activity activity, RoleModel info) {
        sendRoleInfo(activity, info);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel info) {
        sendRoleInfo(activity, info);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel info) {
        sendRoleInfo(activity, info);
    }

    /**
     * Shared by role login, creation and upgrade, so the SDK receives the same fields for each
     * event; model.fighting is sent as the combat value.
     */
    private void sendRoleInfo(Activity activity, RoleModel model) {
        RoleInfo userInfo = new RoleInfo();
        userInfo.setServerId(model.serverId);
        userInfo.setServerName(model.serverName);
        userInfo.setRoleName(model.roleName);
        userInfo.setRoleId(model.roleId);
        userInfo.setRoleLevel(model.roleLevel);
        userInfo.setRoleCombat(model.fighting);
        MCApiFactory.getMCApi().uploadRole(userInfo, result -> {
            // The upload result "1" is success; anything else is reported as CallBack_RoleFail,
            // with the result text as the message.
            if ("1".equals(result)){
                mPolyListener.onSuccess(CallbackCode.CallBack_Role, "" + result);
                Log.i(TAG, "sdk上传角色回调：上传角色成功");
            }else {
                mPolyListener.onSuccess(CallbackCode.CallBack_RoleFail, "" + result);
                Log.e(TAG, "sdk上传角色回调：上传角色失败");
            }
        });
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
        return "1.5";
    }

    @Override
    public String getChannelName() {
        return "vh";
    }

    @Override
    public void onDestroy(Activity activity) {
        MCApiFactory.getMCApi().onDestroy();
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
        // Forwarded by reflection; if the SDK has no onResume(Activity), the exception is printed
        // and resume goes on.
        Class<?> clazz = MCApiFactory.getMCApi().getClass();
        try {
            Method method2 = clazz.getMethod("onResume", Activity.class);
            method2.invoke(MCApiFactory.getMCApi(),activity);
            Logger.d("invoke sdk onResume method end");
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            // 处理反射调用方法可能产生的异常
            e.printStackTrace();
        }
    }

    @Override
    public void onPause(Activity activity) {
        try {
            Class<?> clazz = MCApiFactory.getMCApi().getClass();
            Method method = clazz.getMethod("onPause", Activity.class);
            method.invoke(MCApiFactory.getMCApi(), activity);
            Logger.d("invoke sdk onPause method end");
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            // 处理异常，例如打印堆栈跟踪信息
            e.printStackTrace();
        }
    }

    @Override
    public void onStop(Activity activity) {
        // onStop is called directly, unlike onResume and onPause.
        MCApiFactory.getMCApi().onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Class<?> clazz = MCApiFactory.getMCApi().getClass();
            Method method2 = clazz.getMethod("onActivityResult", int.class, int.class, Intent.class);
            // The SDK's own activity result handling runs first; the screenshot helper below runs
            // even when this reflective call fails.
            method2.invoke(MCApiFactory.getMCApi(), requestCode, resultCode, data);
            Logger.d("invoke sdk onActivityResult method end");
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            // 处理反射调用方法可能产生的异常
            e.printStackTrace();
        }
        ScreenshotUtils.getInstance().ActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }



    @Override
    public void onCreateApplication(Application context) {
        // Runs when the Application is created, earlier than init, so the SDK gets its
        // application-level setup before any activity calls.
        Class<?> clazz = MCApiFactory.getMCApi().getClass();
        try {
            Method doInit = clazz.getMethod("initApplication", Application.class);
            doInit.invoke(MCApiFactory.getMCApi(), context);
            Logger.d("invoke sdk initApplication method end");
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            // 处理反射调用方法可能产生的异常
            e.printStackTrace();
        }
    }

    @Override
    public void attachBaseContext(Application context, Context base) {

    }

    /**
     * Handles every call made on the init observer proxy; only onInitFinish is acted on, and every
     * call returns the proxy itself.
     */
    class MyIGPSDKInitObsv implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getName().equals("onInitFinish")) {
                // The first argument is the init result code; 1 means success.
                int result = (int) args[0];
                if (result == 1) {
                    // On success the SDK login is started by reflection on the saved activity
                    // before CallBack_Start is sent, so the game does not need to call login
                    // itself.
                    Class<?> clazz = MCApiFactory.getMCApi().getClass();
                    try {
                        Method startlogin = clazz.getMethod("startlogin", Context.class);
                        startlogin.invoke(MCApiFactory.getMCApi(), mActivity);
                        Logger.d("invoke sdk getMCApi method end");
                    } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                        // 处理反射调用方法可能产生的异常
                        e.printStackTrace();
                    }
                    mPolyListener.onSuccess(CallbackCode.CallBack_Start, "");
                    Logger.e("初始化成功");
                } else {
                    // Any code other than 1 is reported as CallBack_StartFail, with the code as a
                    // string, for example "0" for 0.
                    mPolyListener.onSuccess(CallbackCode.CallBack_StartFail, "" + result);
                    Logger.e("初始化失败");
                }
            }
            return proxy;
        }
    }

}
