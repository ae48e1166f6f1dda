/*
 * Connects the common channel interface to the GameSdkLogic singleton, which onCreateApplication
 * initialises with the App_ID meta-data value. init stores the activity and listener, registers a
 * login-expiry handler that reruns login with the stored activity, and reports CallBack_Start at
 * once. Login, payment, exit and role reports call the SDK and turn its numeric result codes into
 * CallbackCode values delivered through PolyListener.onSuccess, and any code without a case is
 * dropped. All three role events share sendRoleInfo, whose results are always reported with the
 * role-creation codes.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.chuanchao.sdklibrary.call.GameSdkLogic;
import com.chuanchao.sdklibrary.callback.SdkCallbackListener;
import com.chuanchao.sdklibrary.callback.model.MVPPayBean;
import com.chuanchao.sdklibrary.callback.model.MVPPlayerBean;
import com.chuanchao.sdklibrary.callback.model.SDKPayResult;
import com.chuanchao.sdklibrary.callback.model.SdkLoginResult;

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

public class SdkImplChuangChao implements CommonInterface, IApplication {
    /**
     * Kept from init so that the login-expiry handler can restart login without an activity of its
     * own.
     */
    private Activity mActivity;
    private PolyListener mPolyListener;
    private String sdkUserId;

    @Override
    public void init(Activity activity, InitModel initModel, PolyListener polyListener) {
        mPolyListener = polyListener;
        mActivity = activity;
        GameSdkLogic.getInstance().loginExpireListener(new SdkCallbackListener<String>() {
            @Override
            public void callback(int code, String response) {
                // Codes 203 and 204 both restart login; passing null for the LoginModel works
                // because login never reads it.
                switch (code) {
                    case 203:
                        login(mActivity, null);
                        break;
                    case 204:

                        login(mActivity, null);
                        break;
                }
            }

            @Override
            public void error(int errrono, String errmsg) {

            }
        });
        // Sent without waiting for any SDK result, since the SDK is initialised separately in
        // onCreateApplication.
        mPolyListener.onSuccess(CallbackCode.CallBack_Start,"");
    }

    @Override
    public void login(Activity activity, LoginModel loginModel) {
        GameSdkLogic.getInstance().sdkLogin(activity, new SdkCallbackListener<SdkLoginResult>() {
            @Override
            public void callback(int code, SdkLoginResult response) {
                // Code 200 forwards uid and name as the login result, 202 forwards the response's
                // text as a failure, and any other code is ignored.
                switch (code) {
                    case 200:// 登录授权成功
                        String name = response.getName();
                        String uid = response.getUid();

                        Map<String, String> ret = new HashMap<String, String>();
                        ret.clear();
                        ret.put("uid", uid);
                        ret.put("name", name);
                        mPolyListener.onSuccess(CallbackCode.CallBack_Login, ret);
                        break;
                    case 202:// 登录失败
                        mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, response.toString());
                        break;
                }
            }

            @Override
            public void error(int errrono, String errmsg) {
                // SDK errors are reported with the same CallBack_LoginFail code as code 202.
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, errmsg);
            }
        });
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        // Account switching reuses the normal login flow.
        login(activity, loginModel);
    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject data) {
        MVPPayBean mvpPayBean = new MVPPayBean();
        // data needs the keys GoodDes, GoodName, uId, GoodPrice, RoleName, ServerId, ServerName,
        // OrderId and Time, and the price text is converted with Double.valueOf, e.g. "6" becomes
        // 6.0.
        try {
            mvpPayBean.setGoodDes(data.getString("GoodDes"));
            mvpPayBean.setGoodName(data.getString("GoodName"));
            mvpPayBean.setuId(data.getString("uId"));
            mvpPayBean.setGoodPrice(Double.valueOf(data.getString("GoodPrice")));
            mvpPayBean.setRoleName(data.getString("RoleName"));
            mvpPayBean.setServerId(data.getString("ServerId"));
            mvpPayBean.setServerName(data.getString("ServerName"));
            mvpPayBean.setOrderId(data.getString("OrderId"));
            mvpPayBean.setTime(data.getString("Time"));
            GameSdkLogic.getInstance().sdkPay(activity, mvpPayBean, new SdkCallbackListener<SDKPayResult>() {
                @Override
                public void callback(int code, SDKPayResult response) {
                    // Every callback counts as success whatever its code, and the SDKPayResult
                    // object itself goes to the listener.
                    mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess, response);
                }

                @Override
                public void error(int errrono, String errmsg) {
                    // Error 11 becomes CallBack_PayFail and 12 becomes CallBack_PayExit; other
                    // error numbers produce no callback.
                    switch (errrono) {
                        case 11:
                            mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, errmsg);
                            break;
                        case 12:
                            mPolyListener.onSuccess(CallbackCode.CallBack_PayExit, errmsg);
                            break;
                    }
                }
            });
        } catch (JSONException e) {
            // A missing key lands here before sdkPay is called, and the game is told the payment
            // failed, with an empty message.
            e.printStackTrace();
            mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, "");
        }
    }

    @Override
    public void showExitView(Activity activity) {
        // The exit step is the SDK's logout call, whose result becomes CallBack_LoginExitGame or
        // CallBack_LoginExitGameFail.
        GameSdkLogic.getInstance().logout(activity, new SdkCallbackListener<String>() {
            @Override
            public void callback(int code, String response) {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame, response);
            }

            @Override
            public void error(int code, String message) {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGameFail, message);
            }
        });
    }

    @Override
    public boolean hasExitView() {
        // Returning true matches showExitView, which hands the exit step to the SDK.
        return true;
    }

    @Override
    public void openRealNamePage(Activity activity) {

    }

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "chuangchao";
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
     * 上传用户角色信息
     */
    private void sendRoleInfo(Activity activity, RoleModel roleModel) {
        // Sends the server name and id, the role name and the role model's uid; level and the
        // other role fields are not part of this report.
        MVPPlayerBean mvpPlayerBean = new MVPPlayerBean();
        mvpPlayerBean.setServerName(roleModel.serverName);
        mvpPlayerBean.setRoleName(roleModel.roleName);
        mvpPlayerBean.setServerName(roleModel.serverName);
        mvpPlayerBean.setServerId(roleModel.serverId);
        mvpPlayerBean.setuId(roleModel.uid);
        GameSdkLogic.getInstance().subGameInfoMethod(activity, mvpPlayerBean, new SdkCallbackListener<String>() {
            @Override
            public void callback(int code, String response) {
                // One callback serves role login, creation and upgrade, so even a role login is
                // answered with CallBack_CreatRole on code 100; codes 101 and 2 and any error map
                // to CallBack_CreatRoleFail, and other codes are ignored.
                switch (code) {
                    case 100:
                        mPolyListener.onSuccess(CallbackCode.CallBack_CreatRole, response);
                        break;
                    case 101:
                        mPolyListener.onSuccess(CallbackCode.CallBack_CreatRoleFail, response);
                        break;
                    case 2:
                        mPolyListener.onSuccess(CallbackCode.CallBack_CreatRoleFail, response);

                        break;
                }
            }

            @Override
            public void error(int errrono, String errmsg) {
                mPolyListener.onSuccess(CallbackCode.CallBack_CreatRoleFail, errmsg);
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
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onCreateApplication(Application context) {
        // App_ID is read from the application's manifest meta-data and logged before the SDK is
        // initialised with it.
        String appID = MetaDataUtil.getMetaDataValue(context,"App_ID");
        Logger.d("appID = "+appID);
        GameSdkLogic.getInstance().sdkInit(context, appID, new SdkCallbackListener<String>() {
            @Override
            public void callback(int code, String response) {
                // Codes 0, 1 and 2 are only logged; other codes and errors have no effect, and
                // mPolyListener is not used here.
                switch (code) {
                    case 0://初始化成功
                    case 1://初始化成功
                    case 2://初始化成功
                        Logger.d("ChannelSdkApplication初始化成功");
                        break;
                }
            }

            @Override
            public void error(int errrono, String errmsg) {

            }
        });
    }

    @Override
    public void attachBaseContext(Application application, Context base) {

    }
}
