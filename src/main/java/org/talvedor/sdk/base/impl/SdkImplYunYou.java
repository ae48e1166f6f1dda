/*
 * Adapts the GuowanInit SDK to the common channel interface and inherits from
 * SdkImplNanJingHongChu whatever it does not override. init must run first. It stores the listener
 * and activity, reads appid, loginkey and paykey from the init map and passes them to the SDK.
 * Login and account switching record the SDK user token, and charge later sends that token along
 * with appId. Every outcome, failures included, reaches the caller through PolyListener.onSuccess
 * with a CallbackCode that tells which case occurred. onCreateApplication prepares the SDK and its
 * helper libraries at application start, before any activity call.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.gw.sdk.app.GuowanInit;
import com.gw.sdk.callback.BindIDCardCallBack;
import com.gw.sdk.callback.CancelCallback;
import com.gw.sdk.callback.LoginCallback;
import com.gw.sdk.callback.PayResultCallBack;
import com.gw.sdk.callback.UploadRoleCallback;
import com.gw.sdk.callback.UserCenterCallback;
import com.gw.sdk.litepal.LitePal;
import com.gw.sdk.utils.CommonUtil;
import com.gw.sdk.xutils.Xutil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.Logger;

public class SdkImplYunYou extends SdkImplNanJingHongChu {
    /**
     * Read from the init map in init, then passed to openPayActivity as the first argument of each
     * charge.
     */
    String appId;
    /**
     * Holds the token from the latest login or account switch. It is null until one succeeds, and
     * charge passes it on as it is.
     */
    String userToken;
    String loginKey;
    String payKey;

    private Activity mActivity;
    private PolyListener mPolyListener;

    @Override
    public String getChannelVersion() {
        return "1.0.0";
    }

    @Override
    public String getChannelName() {
        return "yunyou";
    }

    @Override
    public void init(Activity activity, InitModel initModel, PolyListener polyListener) {
        // Stored before any SDK call so that later callbacks can report. login, reLogin, charge
        // and the role uploads all use it, so calling them before init throws
        // NullPointerException.
        mPolyListener = polyListener;
        mActivity = activity;
        // This switch-back callback is registered before the SDK init and does nothing when it is
        // invoked.
        GuowanInit.getInstance().switchBack(new UserCenterCallback() {
            @Override
            public void userCallback() {
            };
        });
        GuowanInit.getInstance().init(activity);
        // A missing key gives null, and setValues receives that null unchanged.
        appId=initModel.initMaps.get("appid");
        loginKey=initModel.initMaps.get("loginkey");
        payKey=initModel.initMaps.get("paykey");
        GuowanInit.getInstance().setValues(activity,appId,loginKey,payKey);
        // Start is reported as soon as setValues returns, without waiting for any SDK result.
        mPolyListener.onSuccess(CallbackCode.CallBack_Start, "");
    }

    @Override
    public void showExitView(Activity activity) {
        // Nothing is shown here; the callback is only registered. When the SDK later reports a
        // cancel, the caller receives CallBack_LoginExitGame.
        GuowanInit.getInstance().setCancelout(new CancelCallback() {
            @Override
            public void cancelSuccess() {
                if (null != mPolyListener) {
                    Logger.d("mwh", "mPolyListener" + mPolyListener.toString());
                    mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame, "");
                }
            }
        });
    }

    @Override
    public boolean hasExitView() {
        // Returning true tells the caller that this channel handles exit itself through
        // showExitView.
        return true;
    }

    @Override
    public void login(Activity activity, LoginModel loginModel) {
        // The flag passed to this callback is ignored.
        BindIDCardCallBack bindIDCardCallBack = new BindIDCardCallBack() {
            @Override
            public void onMesg(boolean flag) {
                Log.e("", "");
            }
        };// 实名认证回调
        LoginCallback loginCallback = new LoginCallback() {
            @Override
            public void setLoginSuccess(String usertoken, int loginType) {// 登陆成功回调
                userToken = usertoken;
                Logger.d("userToken = " + userToken);
                Logger.d("mwh" + userToken);
                Map<String, String> map = new HashMap<>();
                map.put("token", usertoken);
                // The map carries only the token key; the loginType argument is not forwarded.
                mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
            }
        };

        // login(LoginCallback, BindIDCardCallBack) is looked up by reflection
        Class<?> cls = GuowanInit.getInstance().getClass();
        try {
            // If the method is missing, inaccessible or throws, the exception is only printed and
            // the listener hears nothing about this login attempt.
            Method method = cls.getMethod("login", LoginCallback.class,BindIDCardCallBack.class);

            method.invoke(GuowanInit.getInstance(), loginCallback, bindIDCardCallBack);
            Logger.d("invoke sdk new login method end");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        // Works like login but reports CallBack_CutLogin, and it replaces the stored token that
        // later charges use.
        GuowanInit.getInstance().switchAccount(new LoginCallback() {// 切换账号登陆回调
            @Override
            public void setLoginSuccess(String usertoken, int loginType) {
                userToken = usertoken;
                Map<String, String> map = new HashMap<>();
                map.put("token", usertoken);
                mPolyListener.onSuccess(CallbackCode.CallBack_CutLogin, map);

            }
        });
    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject roleInfo) {
        try {
            // The four keys are read in this order and passed positionally to openPayActivity. A
            // missing key throws JSONException, which is reported as CallBack_PayFail with an
            // empty message before the SDK is called.
            String RMB = roleInfo.getString("cpOrderId");
            String serverid = roleInfo.getString("serverid");
            String rolelevel = roleInfo.getString("roleId");
            String cporderId = roleInfo.getString("amount");
            GuowanInit.getInstance().openPayActivity(appId, userToken, RMB, serverid,
                    rolelevel, cporderId, new PayResultCallBack() {
                        @Override
                        public void paySuccess(String msg) {
                            mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess, msg);
                        }

                        @Override
                        public void payError(String msg) {
                            // A failed payment still arrives through onSuccess and is told apart
                            // only by the PayFail code.
                            mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, msg);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
            mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, "");
        }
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

    @Override
    public void controlFlow(Activity activity, boolean isShow) {
        // true shows the SDK floating window and false hides it.
        if (isShow) {
            GuowanInit.getInstance().showFloatWindow();
        } else {
            GuowanInit.getInstance().hideFloatWindow();
        }
    }

    /**
     * Shared by role login, creation and upgrade, so the SDK receives the same five fields for
     * each event. Success is always reported as CallBack_CreatRole and failure as
     * CallBack_CreatRoleFail, whichever event triggered the upload.
     */
    private void sendRoleInfo(Activity activity, RoleModel roleModel) {
        String role_name = roleModel.roleName;
        String role_lv = roleModel.roleLevel;
        String role_id = roleModel.roleId;
        String serverid = roleModel.serverId;
        String servername = roleModel.serverName;

        GuowanInit.getInstance().uploadRoleInfo(activity, role_name, role_lv,
                role_id, serverid, servername, new UploadRoleCallback() {
                    @Override
                    public void postSuccess(String msg) {
                        mPolyListener.onSuccess(CallbackCode.CallBack_CreatRole, msg);

                    }

                    @Override
                    public void postFailed(String msg) {
                        mPolyListener.onSuccess(CallbackCode.CallBack_CreatRoleFail, msg);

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
    public void onDestroy(Activity activity) {
        // Releases the SDK singleton; the stored token and keys are not cleared.
        GuowanInit.getInstance().destroy();
    }

    @Override
    public void onCreateApplication(Application context) {
        Log.e("====yunyou", "onCreateApplication");
        // Runs on the Application before any activity. It sets up the SDK app first, then LitePal,
        // the folder paths and the Xutil extension, with Xutil debug turned off.
        GuowanInit.getInstance().initGwApp(context);
        LitePal.initialize(context);
        CommonUtil.initFolderPath(context);
        Xutil.Ext.init(context);
        Xutil.Ext.setDebug(false);
    }

    @Override
    public void attachBaseContext(Application application, Context base) {
    }

}
