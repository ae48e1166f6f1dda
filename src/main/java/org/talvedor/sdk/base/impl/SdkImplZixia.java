/*
 * Adapts the ZixiaActivity SDK to CommonInterface and IActivityCycle, reading APPID, GKEY and
 * APP_SECRET from the app's meta-data at each call instead of storing them. init makes no SDK call
 * and reports CallBack_Start at once. login asks the SDK for a code, sends it to the game together
 * with appid and appsecret, sets isLogin and opens the floating personal-center view. charge
 * builds a ZRequest from fields in the data JSON, and onNewIntent hands incoming Intents to
 * ZixiaActivity.Loading. Results reach the game through mPolyListener.onSuccess, with the
 * CallbackCode telling success from failure.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Intent;

import com.zxlib.ZixiaActivity;
import com.zxlib.util.ZError;
import com.zxlib.util.ZRequest;
import com.zxlib.util.ZResult;
import com.zxlib.util.ZixiaResult;
import com.zxlib.util.ZixiaSuspensionResult;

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
import org.talvedor.sdk.base.util.MetaDataUtil;

public class SdkImplZixia implements CommonInterface, IActivityCycle {
    /**
     * Assigned in init; the login, charge and role methods use it, so init must run first.
     */
    protected PolyListener mPolyListener;
    protected Activity mActivity;

    protected String sdkUserId;

    /**
     * Set true only by a successful login and read by controlFlow; nothing in this class sets it
     * back to false.
     */
    protected boolean isLogin;

    /**
     * Only stores the Activity and listener; the start event is sent synchronously, before init
     * returns.
     */
    @Override
    public void init(Activity activity, InitModel initModel, PolyListener polyListener) {
        mActivity = activity;
        mPolyListener = polyListener;
        //第一步：初始化SDK
        polyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
    }

    @Override
    public void login(Activity activity, LoginModel loginModel) {
        //第二步：调用登录接口
        String appid = MetaDataUtil.getMetaDataValue(activity, "APPID");
        // appsecret is not passed to ZixiaActivity.Login; it only travels in the result map.
        String gkey = MetaDataUtil.getMetaDataValue(activity, "GKEY");
        String appsecret = MetaDataUtil.getMetaDataValue(activity, "APP_SECRET");

        ZixiaActivity.Login(activity, appid, gkey, new ZixiaResult() {
            @Override
            public void onSuccess(ZResult result) {
                System.out.println("code received");
                Map<String, String> map = new HashMap<>();
                map.clear();
                map.put("code", result.code);
                map.put("appid", appid);
                map.put("appsecret", appsecret);
                // isLogin is set before the floating view is shown and before the game is told.
                isLogin = true;
                // Reuses showExitView to show the personal-center floating view right after login.
                showExitView(activity);
                mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
            }

            @Override
            public void switchAccount() {

            }

            @Override
            public void onFailure(ZError error) {
                System.out.println("error: " + error.errmsg);
                // The failure payload is the SDK's errmsg text.
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, error.errmsg);
            }
        });
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {

    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject data) {
        //第四步：调用支付接口
        String gkey = MetaDataUtil.getMetaDataValue(activity, "GKEY");
        // All six fields must be in data. A missing one throws JSONException, which reports
        // CallBack_PayFail with an empty message and starts no payment.
        try {
            String uid = data.getString("uid");
            String skey = data.getString("skey");
            String order_id = data.getString("order_id");
            String money = data.getString("money");
            String pkey = data.getString("pkey");
            String time = data.getString("time");
            // The platform string is "app" followed by gkey, e.g. gkey g1 gives "appg1"; the same
            // gkey is also set on its own.
            ZixiaActivity.Pay(activity, new ZRequest.Builder()
                    .platfrom("app" + gkey)
                    .uid(uid)
                    .gkey(gkey)
                    .skey(skey)
                    .order_id(order_id)
                    .money(money)
                    .pkey(pkey)
                    .time(time)
                    .build(), new ZixiaResult() {
                @Override
                public void onSuccess(ZResult result) {
                    mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess, "支付成功");

                }

                @Override
                public void switchAccount() {

                }

                @Override
                public void onFailure(ZError error) {
                    // The failure payload is fixed text; the ZError content is not forwarded.
                    mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, "支付失败");

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, "");
        }
    }

    @Override
    public void showExitView(Activity activity) {
        //第五步：显示个人中心的悬浮界面
        String appid = MetaDataUtil.getMetaDataValue(activity, "APPID");
        String gkey = MetaDataUtil.getMetaDataValue(activity, "GKEY");
        ZixiaActivity.showZxSuspension(activity, appid, gkey, new ZixiaSuspensionResult() {
            @Override
            public void switchAccount() {

            }

            @Override
            public void onFailure(ZError zError) {

            }
        });
    }

    @Override
    public boolean hasExitView() {
        // Reports that showExitView has a view to show.
        return true;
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
        if (!isLogin) {
            return;
        }
    }

    /**
     * Each role event passes its own type: 2 for login, 1 for create, 3 for upgrade.
     */
    @Override
    public void roleLogin(Activity activity, RoleModel roleInfo) {
        //第八步，登录角色上报
        sendRoleInfo(activity, roleInfo, 2);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleInfo) {
        sendRoleInfo(activity, roleInfo, 1);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleInfo) {
        sendRoleInfo(activity, roleInfo, 3);
    }

    /**
     * Whatever the role or type, reports CallBack_CreatRole with an empty message. The mActivity
     * parameter shadows the field of the same name.
     */
    private void sendRoleInfo(Activity mActivity, RoleModel role, int type) {
        mPolyListener.onSuccess(CallbackCode.CallBack_CreatRole, "");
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
        return "1.0.0";
    }

    @Override
    public String getChannelName() {
        return "zixia";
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
    }


    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    /**
     * Each new Intent is passed to ZixiaActivity.Loading with APPID and GKEY. The outcome is only
     * printed to standard output and is not sent to mPolyListener.
     */
    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        String appid = MetaDataUtil.getMetaDataValue(activity, "APPID");
        String gkey = MetaDataUtil.getMetaDataValue(activity, "GKEY");


        ZixiaActivity.Loading(intent, activity, appid, gkey, new ZixiaResult() {

            @Override
            public void onSuccess(ZResult result) {
                System.out.println("code received");
            }

            @Override
            public void onFailure(ZError error) {
                System.out.println("error: " + error.errmsg);
            }

            @Override
            public void switchAccount() {

            }
        });
    }
}
