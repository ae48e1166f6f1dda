/*
 * Connects the common channel interface to the WancmsSDKManager library for the "aiqu" channel.
 * init stores the PolyListener and activity, reads the app id from manifest meta-data, reports
 * CallBack_Start and builds the shared login listener. login and reLogin open the library's login
 * dialog with that listener; on success it sends a map of appid, login time, user name and
 * signature to the PolyListener. The three role events all go through sendRoleInfo. The lifecycle
 * hooks show, hide and remove the float window, and onCreateApplication passes the Application to
 * the library's static init.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.sdk.aiqu.WancmsSDKManager;
import com.sdk.aiqu.domain.LoginErrorMsg;
import com.sdk.aiqu.domain.LogincallBack;
import com.sdk.aiqu.domain.OnLoginListener;
import com.sdk.aiqu.domain.OnPaymentListener;
import com.sdk.aiqu.domain.PaymentCallbackInfo;
import com.sdk.aiqu.domain.PaymentErrorMsg;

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

public class SdkImplaiqu implements CommonInterface, IActivityCycle, IApplication {

    /**
     * Only init sets this; the login listener's callbacks call it, so init must run before any
     * login result arrives.
     */
    protected PolyListener mPolyListener;
    /**
     * The activity given to init, not the one passed to login; loginSuccess uses it to reach the
     * manager and pop the float view.
     */
    protected Activity mActivity;
    protected int appId; //appId
    protected String sdkUserId;
    /**
     * Set to true only as the last step of init, so a listener that reacts to CallBack_Start
     * synchronously still sees false.
     */
    protected boolean isInit = false;
    /**
     * Created once on demand and then reused by every later login call.
     */
    protected OnLoginListener onLoginListener;

    @Override
    public void init(Activity activity, InitModel initModel, PolyListener listener) {
        mPolyListener = listener; // 接口数据返回
        mActivity = activity;
        // Read as an int from the WANCMS_APPID meta-data entry; loginSuccess turns it back into
        // text, e.g. 1234 becomes "1234".
        appId = MetaDataUtil.getMetaDataIntValue(activity,"WANCMS_APPID");
        // wancms初始化
        WancmsSDKManager.getInstance(activity);
        // sdk初始化后回调主项目
        listener.onSuccess(CallbackCode.CallBack_Start, "");
        // 登录监听
        initListener();
        isInit = true;

    }

    // 获取回调数据
    protected void initListener() {
        // 登录监听
        if (onLoginListener == null) {
            // The null check makes initListener idempotent, so init, login and controlFlow can
            // each call it and share one listener instance.
            onLoginListener = new OnLoginListener() {
                @Override
                public void loginSuccess(LogincallBack info) {
                    // Each value has "" appended, so a null field from the library is stored as
                    // the text "null" rather than as a null entry.
                    Map<String, String> maps = new HashMap<>();
                    maps.put("appid",appId+""); //appid
                    maps.put("logintime",info.logintime+""); // 登录时间
                    maps.put("username",info.username+""); // 对接方登录用户名
                    maps.put("sign",info.sign+""); // 用户名签名
                    // The float view pops before the PolyListener hears of the login.
                    WancmsSDKManager.getInstance(mActivity).popFloatView(); // 登录成功后显示浮窗
                    mPolyListener.onSuccess(CallbackCode.CallBack_Login, maps);
                }
                @Override
                public void loginError(LoginErrorMsg msg) {
                    // A failure is sent through the same onSuccess method; only the
                    // CallBack_LoginFail code tells it apart, with the library's message string as
                    // data.
                    mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, msg.msg);
                }
            };
        }

    }


    @Override
    public void login(Activity activity, LoginModel loginModel) {
        // This ensures the listener exists even without init, but mPolyListener and mActivity are
        // still set only by init.
        initListener(); // 登录监听回调
        WancmsSDKManager.getInstance(activity).showLogin(activity, onLoginListener);
        // 登录弹出登录框
    }
    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        // Switching account opens the same login dialog; no logout step runs first.
        login(activity, loginModel);
        // 登录弹出登录框
    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject jsonObject) {
        // All six values come from jsonObject, and payModel is not read. getString throws
        // JSONException for a missing key, which is caught here, so the pay dialog never opens and
        // no callback is sent.
        try {
            String roleid = jsonObject.getString("roleid"); // 玩家角色id
            String money = jsonObject.getString("money"); // 充值金额
            String serverid = jsonObject.getString("serverid"); // 玩家当前服务器id
            String productname = jsonObject.getString("productname"); // 商品名称
            String productdesc = jsonObject.getString("productdesc"); // 商品描述
            String attach = jsonObject.getString("attach"); // 自定义参数

            OnPaymentListener onPaymentListener = new OnPaymentListener() {
                @Override
                public void paymentSuccess(PaymentCallbackInfo info) {
                }
    
                @Override
                public void paymentError(PaymentErrorMsg msg) {
                }
            };
            // 充值弹出充值框
            WancmsSDKManager.getInstance(activity).showPay(activity, roleid, money, serverid,productname,productdesc,attach,onPaymentListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showExitView(Activity activity) {

    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void openRealNamePage(Activity activity) {

    }

    @Override
    public void setDebug(boolean b) {

    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    // 是否展示浮窗
    @Override
    public void controlFlow(Activity activity, boolean isShow) {
        // Showing also makes sure the login listener exists; hiding only calls hidFloatWindow.
        if (isShow) {
            initListener();
            WancmsSDKManager.getInstance(activity).showFloatWindow();
        } else {
            WancmsSDKManager.getInstance(activity).hidFloatWindow();
        }
    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel);
    }


    /**
     * All three role events forward the same five fields, so this call gives the library no way to
     * tell a login, a creation and an upgrade apart. RoleModel fields default to "", so unset
     * values go as empty strings; the level stays text.
     */
    protected void sendRoleInfo(Activity activity, RoleModel roleModel) {
        //角色ID   role_uid
        String roleId = roleModel.roleId;
        //角色名称  role_name
        String roleName = roleModel.roleName;
        //角色等级 role_lv
        String role_lv =  roleModel.roleLevel;
        //服务器ID serv_id
        String serverId = roleModel.serverId;
        //服务器名  serv_name
        String severName = roleModel.serverName;
        WancmsSDKManager.getInstance(activity).setRoleDate(activity,roleId,roleName,role_lv,serverId,severName,null);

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
        // Subclasses override this and getChannelVersion with their own constants.
        return "aiqu";
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(android.app.Activity activity) {
        // Together with onResume, this is paired with the hide in onPause, so the float window is
        // visible only while the activity is in the foreground.
        WancmsSDKManager.getInstance(activity).showFloatWindow();
    }

    @Override
    public void onResume(android.app.Activity activity) {
        WancmsSDKManager.getInstance(activity).showFloatWindow();
    }

    @Override
    public void onPause(Activity activity) {
        // onPause隐藏浮窗
        WancmsSDKManager.getInstance(activity).hidFloatWindow();
    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {
        // Removes the float view outright, unlike the hide in onPause.
        WancmsSDKManager.getInstance(activity).removeFloatView();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    /**
     * Static init takes the Application; every other call here uses getInstance with an activity.
     */
    @Override
    public void onCreateApplication(Application application) {
        // Application传入Wancms
        WancmsSDKManager.init(application,false);
    }

    @Override
    public void attachBaseContext(Application application, Context base) {

    }
}
