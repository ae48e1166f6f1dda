/*
 * Bridges the common channel interface to the YMGameSDK singleton, which onCreateApplication sets
 * up from the application's manifest meta-data. init therefore makes no SDK call: it stores the
 * activity and listener and reports CallBack_Start at once. Login, payment and exit go straight to
 * the SDK, and their callbacks are mapped to CallbackCode values on PolyListener.onSuccess, which
 * carries failures as well as successes. The three role events share sendRoleInfo, and of the
 * activity lifecycle hooks only onStart, onStop and onDestroy reach the SDK.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.sdk.yimisdk.iym.YmSDKCallback;
import com.sdk.yimisdk.obj.YMSDKGameUserInfo;
import com.sdk.yimisdk.obj.YMSDK_PayOrder;
import com.sdk.yimisdk.sdkutils.YMGameSDK;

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

public class SdkImplBenJiangShan implements CommonInterface, IActivityCycle, IApplication {
    private Activity mActivity;
    private PolyListener mPolyListener;
    private String sdkUserId;

    @Override
    public void init(Activity activity, InitModel initModel, PolyListener polyListener) {
        mActivity = activity;
        mPolyListener = polyListener;
        mPolyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
    }

    @Override
    public void login(Activity activity, LoginModel loginModel) {
        // The result string is JSON; only a response whose code is 1 is forwarded as a login, and
        // any other code or unparsable text produces no callback.
        YMGameSDK.getInstance().doLogin(activity, new YmSDKCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject root_JsonObject = new JSONObject(result);
                    if (root_JsonObject.optInt("code") == 1) {
                        // optInt and optString return 0 or an empty string for absent keys instead
                        // of throwing, so a partial response still yields a map, e.g. a missing
                        // token gives token "".
                        int oid = root_JsonObject.optInt("oid");
                        String name = root_JsonObject.optString("name");
                        String token = root_JsonObject.optString("token");
                        String age = root_JsonObject.optString("age");
                        int isVerified = root_JsonObject.optInt("isVerified");

                        Map<String, String> ret = new HashMap<String, String>();
                        ret.clear();
                        // oid is numeric in the JSON and is stored as text, e.g. 1024 becomes
                        // "1024".
                        ret.put("oid", "" + oid);
                        ret.put("token", token);
                        ret.put("name", name);
                        ret.put("age", age);

                        mPolyListener.onSuccess(CallbackCode.CallBack_Login, ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures also go through onSuccess; the CallbackCode, here CallBack_LoginFail,
                // is what tells them apart.
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, msg);

            }
        });
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        // Switching account simply runs the login flow again.
        login(activity, loginModel);
    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject data) {
        YMSDK_PayOrder payOrder = new YMSDK_PayOrder();
        // All fourteen keys must be present; getString throws on the first missing one, the stack
        // trace is printed, and the method returns without paying or notifying the listener.
        try {
            payOrder.setAmount(data.getString("amount"));
            payOrder.setCp_order_id(data.getString("cp_order_id"));
            payOrder.setPid(data.getString("pid"));
            payOrder.setPname(data.getString("pname"));
            payOrder.setPdesc(data.getString("pdesc"));
            payOrder.setExt(data.getString("ext"));
            payOrder.setCallbackinfo(data.getString("callbackinfo"));
            payOrder.setCallbackurl(data.getString("callbackurl"));
            payOrder.setRoleid(data.getString("roleid"));
            payOrder.setLevel(data.getString("level"));
            payOrder.setRolename(data.getString("rolename"));
            payOrder.setGold(data.getString("gold"));
            payOrder.setSname(data.getString("sname"));
            payOrder.setSid(data.getString("sid"));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        YMGameSDK.getInstance().doPay(activity, payOrder, new YmSDKCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                // The SDK's own result text is dropped, and the listener gets a fixed message for
                // each outcome.
                mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess, "支付成功");
            }

            @Override
            public void onFailure(int resultCode, String resultMsg) {
                mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, "支付失败");
            }
        });
    }

    @Override
    public void showExitView(Activity activity) {
        // The whole exit flow is handed to the SDK's onExit, and hasExitView returns true to
        // match.
        YMGameSDK.getInstance().onExit(activity);
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void openRealNamePage(Activity activity) {

    }

    @Override
    public String getChannelVersion() {
        return "1.0.5";
    }

    @Override
    public String getChannelName() {
        return "benjiangshan";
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

    @Override
    public void onDestroy(Activity activity) {
        YMGameSDK.getInstance().onDestroy(activity);
    }

    /**
     * 上传用户角色信息
     */
    private void sendRoleInfo(Activity activity, RoleModel roleModel) {
        // Only server id and name and the role's level, id and name are reported, and the report's
        // callback results are ignored.
        YMSDKGameUserInfo gameUserInfo = new YMSDKGameUserInfo();
        gameUserInfo.setSid(roleModel.serverId);
        gameUserInfo.setSname(roleModel.serverName);
        gameUserInfo.setLevel(roleModel.roleLevel);
        gameUserInfo.setRoleid(roleModel.roleId);
        gameUserInfo.setRolename(roleModel.roleName);
        YMGameSDK.getInstance().doReportUserGameInfoData(activity, gameUserInfo, new YmSDKCallback() {
            @Override
            public void onSuccess(String resultMsg) {
            }

            @Override
            public void onFailure(int resultCode, String resultMsg) {
            }
        });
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

    @Override
    public String getUserId() {
        return sdkUserId;
    }

    @Override
    public void setUserId(String id) {
        sdkUserId = id;
    }

    @Override
    public void onCreateApplication(Application context) {
        // The three values are read from the application's manifest meta-data under these keys and
        // passed together to the static YMGameSDK.init.
        String app_id = MetaDataUtil.getMetaDataValue(context, "app_id");
        String login_key = MetaDataUtil.getMetaDataValue(context, "login_key");
        String launch_activity = MetaDataUtil.getMetaDataValue(context, "launch_activity");
        // launch_activity ：游戏主Activity的路径。
        YMGameSDK.init(context, app_id, login_key, launch_activity);

    }

    @Override
    public void attachBaseContext(Application application, Context base) {

    }

    @Override
    public void onStart(Activity activity) {
        // Only onStart, onStop and onDestroy reach the SDK; the other lifecycle hooks are empty.
        YMGameSDK.getInstance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {
        YMGameSDK.getInstance().onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }
}
