/*
 * Adapts the MCApiFactory channel API to CommonInterface and the activity lifecycle hooks. init
 * starts the channel, registers a logout callback and reports success at once. Login and the
 * logout callback both use the shared loginCallback, which stores the uid, sets isLogin and
 * reports CallBack_Login. Payments build an OrderInfo from extraInfo and map the channel's error
 * code to success or failure, and role events upload a RoleInfo. The floating window is shown only
 * after a successful login; it is stopped on logout, on the login callback's -1 code and on
 * destroy.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.mchsdk.uyxopen.GPExitResult;
import com.mchsdk.uyxopen.GPUserResult;
import com.mchsdk.uyxopen.IGPExitObsv;
import com.mchsdk.uyxopen.IGPUserObsv;
import com.mchsdk.uyxopen.LogoutCallback;
import com.mchsdk.uyxopen.MCApiFactory;
import com.mchsdk.uyxopen.OrderInfo;
import com.mchsdk.uyxopen.PayCallback;
import com.mchsdk.uyxopen.RoleInfo;
import com.mchsdk.uyxopen.UploadRoleCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IActivityCycle;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.Logger;

public class SdkImpl52Uyx implements CommonInterface, IActivityCycle {

    /**
     * Account number from the last successful login, or whatever setUserId stored.
     */
    protected String sdkUserId;
    protected Activity mActivity;
    protected PolyListener mPolyListener;
    /**
     * Set to true on a successful login; nothing in this class resets it, and controlFlow checks
     * it.
     */
    protected boolean isLogin;

    /**
     * 登录回调
     */
    IGPUserObsv loginCallback = new IGPUserObsv() {
        @Override
        public void onFinish(GPUserResult mUserResult) {
            // Only codes 1 and -1 are handled, and any other code reports nothing. On code 1 the
            // listener gets a map with uid and token, for example {uid=acc01, token=t1}.
            int code = mUserResult.getmErrCode();
            switch (code) {
                case 1:
                    // 登录成功
                    sdkUserId = mUserResult.getAccountNo();    // sdk用户id
                    String token = mUserResult.getToken();      // token
                    Map<String, String> map = new HashMap<>();
                    map.clear();
                    map.put("uid", sdkUserId);
                    map.put("token", token);
                    isLogin = true;
                    mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
                    break;
                case -1:
                    // 关闭悬浮窗
                    MCApiFactory.getMCApi().stopFloating(mActivity);
                    break;
            }
        }

    };

    @Override
    public void setDebug(boolean flag) {
        // 调试模式一般不用实现
    }

    @Override
    public void init(Activity activity, InitModel initModel, final PolyListener listener) {
        this.mActivity = activity;
        mPolyListener = listener;
        // 初始化渠道
        MCApiFactory.getMCApi().init(activity, true);

        // 设置注销监听
        MCApiFactory.getMCApi().initLogoutCallback(new LogoutCallback() {
            @Override
            public void logoutResult(String retMsg) {
                // An empty or null message is ignored. "1" means success; any other text is only
                // logged as a failure, with no listener call.
                if (TextUtils.isEmpty(retMsg))
                    return;
                if ("1".equals(retMsg)) {
                    // 注销成功
                    Logger.d("注销成功");
                    // 关闭悬浮窗后重新拉起登录
                    MCApiFactory.getMCApi().stopFloating(activity);
                    // The login screen reuses loginCallback, so the account chosen after logout
                    // arrives as CallBack_Login.
                    MCApiFactory.getMCApi().startlogin(activity, loginCallback);
                } else {
                    Log.e("ContentValues", "注销失败");
                }
            }
        });

        // Success is reported right after the channel init call, not from any result the channel
        // returns.
        listener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
    }


    @Override
    public void login(Activity activity, LoginModel loginModel) {
        MCApiFactory.getMCApi().startlogin(activity, loginCallback);
    }

    /**
     * This only logs out. The new login starts from the logout callback registered in init, and
     * only when the logout result is "1".
     */
    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        // 初始化已经将注销监听设置完成，直接调用即可
        MCApiFactory.getMCApi().loginout(activity);
    }


    @Override
    public void charge(Activity activity, final PayModel payModel, JSONObject extraInfo) {
        PayCallback payCall = new PayCallback() {
            @Override
            public void callback(String errorcode) {
                // An empty or null code is ignored. "0" reports CallBack_PaySuccess, and any other
                // code reports CallBack_PayFail with a fixed message rather than the code itself.
                if (TextUtils.isEmpty(errorcode)) {
                    return;
                }
                Log.w("ContentValues", errorcode);

                if ("0".equals(errorcode)) {
                    mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess, "支付成功");
                } else {
                    mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, "支付失败");
                }
            }
        };

        OrderInfo info = new OrderInfo();

        // Keys are case-sensitive and all eight are required. A missing key or a non-numeric
        // Amount returns before pay, and the listener gets no callback.
        try {
            info.setProductName(extraInfo.getString("ProductName"));
            info.setProductDesc(extraInfo.getString("ProductDesc"));
            info.setAmount(extraInfo.getInt("Amount"));
            info.setServerName(extraInfo.getString("ServerName"));
            info.setGameServerId(extraInfo.getString("GameServerId"));
            info.setRoleName(extraInfo.getString("RoleName"));
            info.setRoleId(extraInfo.getString("RoleId"));
            info.setExtendInfo(extraInfo.getString("ExtendInfo"));

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Results reach mPolyListener only when the channel later invokes payCall.
        MCApiFactory.getMCApi().pay(activity, info, payCall);

    }

    @Override
    public void openRealNamePage(Activity activity) {
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void showExitView(Activity activity) {
        MCApiFactory.getMCApi().exitDialog(activity, new IGPExitObsv() {
            @Override
            public void onExitFinish(GPExitResult mExitResult) {
                int resultCode = mExitResult.mResultCode;
                // Only result code -2 is forwarded, as CallBack_LoginExitGame; other exit results
                // produce no callback.
                if (resultCode == -2) {
                    mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame, "exit game");
                }
            }
        });
    }

    @Override
    public void controlFlow(Activity activity, boolean isShow) {
        // Does nothing until a login has succeeded.
        if (!isLogin)
            return;
        if (isShow) {
            MCApiFactory.getMCApi().startFloating(activity);
        } else {
            MCApiFactory.getMCApi().stopFloating(activity);
        }
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

   @Override
    public void roleLogin(Activity activity, RoleModel mRoleModel) {
        sendRoleInfo(activity, mRoleModel, 2);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel mRoleModel) {
        sendRoleInfo(activity, mRoleModel, 1);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel mRoleModel) {
        sendRoleInfo(activity, mRoleModel, 3);
    }

    /**
     * Copies the server name and id and the role name, id and level into a RoleInfo and uploads
     * it. The completion callback is empty, so the upload result does not reach the listener.
     */
    private void sendRoleInfo(Activity activity, RoleModel mRoleModel, int type) {
        RoleInfo userInfo = new RoleInfo();
        userInfo.setServerName(mRoleModel.serverName);
        userInfo.setServerId(mRoleModel.serverId);
        userInfo.setRoleName(mRoleModel.roleName);
        userInfo.setRoleId(mRoleModel.roleId);
        userInfo.setRoleLevel(mRoleModel.roleLevel);
        MCApiFactory.getMCApi().uploadRole(userInfo, new UploadRoleCallBack() {
            @Override
            public void onUploadComplete(String responseMsg) {
            }
        });
    }

    @Override
    public String getUserId() {
        return sdkUserId;
    }

    @Override
    public void setUserId(String id) {
        sdkUserId = id;
    }

    @Override
    public String getChannelVersion() {
        return "9.4.8";
    }

    @Override
    public String getChannelName() {
        return "52uyx";
    }

    @Override
    public void onDestroy(Activity activity) {
        // The floating window is stopped before the channel's own onDestroy runs.
        MCApiFactory.getMCApi().stopFloating(activity);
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
        // Only resume and stop are forwarded to the channel; the other lifecycle hooks do nothing.
        MCApiFactory.getMCApi().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {
        MCApiFactory.getMCApi().onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

}
