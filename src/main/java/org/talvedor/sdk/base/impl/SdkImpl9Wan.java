/*
 * Adapts the common channel interface to the HuosdkManager singleton. init stores the activity and
 * listener, starts the SDK and registers login and logout listeners; after that, login, reLogin,
 * charge and the role calls each forward to the singleton. A successful init and a successful
 * login reach the game through PolyListener.onSuccess with a CallbackCode, while failures of
 * either are only logged. getRoleInfo converts role data and caches the last RoleModel so that
 * charge can attach it to the payment, which means a role call has to come before charge.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;

import com.game.sdk.HuosdkManager;
import com.game.sdk.domain.AuthInfo;
import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;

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
import org.talvedor.sdk.base.util.Logger;

public class SdkImpl9Wan implements CommonInterface {
    private String gid;
    private String pid;

    private PolyListener mPolyListener;
    private Activity mActivity;
    /**
     * Last RoleModel given to getRoleInfo, which charge reads to build the payment's RoleInfo;
     * only getRoleInfo assigns it, so it is null until roleLogin, roleCreate or roleUpgrade has
     * run.
     */
    private RoleModel mRoleModel;
    /**
     * Set only through setUserId; nothing here takes it from the login result.
     */
    private String sdkUserId;

    @Override
    public void init(final Activity activity, InitModel initModel, PolyListener polyListener) {
        // Both fields are set before the SDK calls because the listeners registered below call
        // back through mPolyListener.
        mPolyListener = polyListener;
        mActivity = activity;
        HuosdkManager.getInstance().initSdk(activity, new OnInitSdkListener() {
            @Override
            public void initSuccess(String code, String msg) {
                // Only this success path sends CallBack_Start; initError just logs, so a failed
                // init gives the game no start callback.
                mPolyListener.onSuccess(CallbackCode.CallBack_Start, "");
                Logger.d("initSdk="+msg);
            }

            @Override
            public void initError(String code, String msg) {
                Logger.d("initSdk="+msg);
            }
        });

        // Registered once in init, this listener receives every later result of showLogin and
        // switchAccount, so login and reLogin only open the UI.
        HuosdkManager.getInstance().addLoginListener(new OnLoginListener() {

            @Override
            public void loginSuccess(LogincallBack logincallBack) {
                AuthInfo authInfo = logincallBack.authInfo;

                String mem_id = logincallBack.mem_id;
                String user_token= logincallBack.user_token;

                // Without these null checks the string concatenation below would store the literal
                // text "null" in the map.
                if (mem_id == null) {
                    mem_id = "";
                }
                if (user_token == null) {
                    user_token = "";
                }

                Map<String, String> ret = new HashMap<String, String>();
                ret.put("authInfo", ""+authInfo.toString());
                ret.put("mem_id", ""+mem_id);
                ret.put("user_token", ""+user_token);
                mPolyListener.onSuccess(CallbackCode.CallBack_Login, ret);
            }

            @Override
            public void loginError(LoginErrorMsg error) {
                Logger.d("登录失败 code="+error.code+" msg="+error.msg);
            }
        });

        HuosdkManager.getInstance().addLogoutListener(new OnLogoutListener() {
            @Override
            public void logoutSuccess(int type, String code, String msg) {
                // 登出成功
                Logger.d("登出成功，类型type=" + type + " code=" + code + " msg=" + msg);
                // For logout type 2 the login screen is shown again with showLogin(false); any
                // other type is only logged.
                if (type == 2) {
                    HuosdkManager.getInstance().showLogin(false);
                }
            }

            @Override
            public void logoutError(int type, String code, String msg) {
                Logger.d("登出失败，类型type=" + type + " code=" + code + " msg=" + msg);
            }
        });

        HuosdkManager.getInstance().setFloatInitXY(200, 700); //设置放置位置
    }

    @Override
    public void login(Activity activity, LoginModel loginModel) {
        HuosdkManager.getInstance().showLogin(true);
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        HuosdkManager.getInstance().switchAccount();
    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject data) {
        CustomPayParam customPayParam = new CustomPayParam();
        // data must hold cp_order_id, product_price, product_count and ext as strings; a missing
        // key throws JSONException, which is printed and ends the method before showPay, with no
        // callback to the listener.
        try {
            customPayParam.setCp_order_id(data.getString("cp_order_id"));//cp_order_id
            // Numbers arrive as text and are parsed, e.g. product_price "6.00" becomes 6.0f and
            // product_count "10" becomes 10.
            customPayParam.setProduct_price(Float.parseFloat(data.getString("product_price")));//product_price
            customPayParam.setProduct_count(Integer.parseInt(data.getString("product_count")));//product_count
            customPayParam.setProduct_id(payModel.productId);//product_id
            customPayParam.setProduct_name(payModel.productName);//product_name
            customPayParam.setProduct_desc(payModel.productDes);//product_desc
            customPayParam.setExchange_rate(Integer.parseInt(data.getString("product_count")));//exchange_rate
            customPayParam.setExt(data.getString("ext"));//ext

            // Uses the role cached by the most recent role call.
            RoleInfo roleInfo = getRoleInfo(mRoleModel);
            customPayParam.setRoleinfo(roleInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // Neither payment outcome is passed on to mPolyListener.
        HuosdkManager.getInstance().showPay(customPayParam, new OnPaymentListener() {
            @Override
            public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
            }

            @Override
            public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                // 支付失败
            }
        });
    }

    /**
     * Copies a RoleModel into the SDK's RoleInfo and remembers it in mRoleModel for charge; text
     * fields are copied unchanged, while level, VIP level and balance are parsed to numbers.
     */
    private RoleInfo getRoleInfo(RoleModel roleModel) {
        mRoleModel = roleModel;

        RoleInfo roleInfo = new RoleInfo();

        roleInfo.setRole_id(roleModel.roleId);
        roleInfo.setRole_name(roleModel.roleName);
        roleInfo.setServer_id(roleModel.serverId);
        roleInfo.setServer_name(roleModel.serverName);

        // The three parses share one try, so the first failure skips the rest: roleLevel "30" with
        // vipLevel "" sets level 30, then the VIP parse throws and the balance is never set.
        try {
            roleInfo.setRole_level(Integer.parseInt(roleModel.roleLevel));
            roleInfo.setRole_vip(Integer.parseInt(roleModel.vipLevel));
            roleInfo.setRole_balence(Float.parseFloat(roleModel.roleLastMoney));
        } catch (Exception e) {
            e.printStackTrace();
        }

        roleInfo.setRolelevel_ctime(roleModel.roleCreateTime);
        // The modification time is always sent as an empty string.
        roleInfo.setRolelevel_mtime("");
        roleInfo.setParty_name(roleModel.partyName);

        return roleInfo;
    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleModel) {
        // The submit result is ignored; roleCreate and roleUpgrade send the same RoleInfo in the
        // same way.
        HuosdkManager.getInstance().setRoleInfo(getRoleInfo(roleModel), new SubmitRoleInfoCallBack() {
            @Override
            public void submitSuccess() {

            }

            @Override
            public void submitFail(String s) {

            }
        });
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleModel) {
        HuosdkManager.getInstance().setRoleInfo(getRoleInfo(roleModel), new SubmitRoleInfoCallBack() {
            @Override
            public void submitSuccess() {

            }

            @Override
            public void submitFail(String s) {

            }
        });
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleModel) {
        HuosdkManager.getInstance().setRoleInfo(getRoleInfo(roleModel), new SubmitRoleInfoCallBack() {
            @Override
            public void submitSuccess() {

            }

            @Override
            public void submitFail(String s) {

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
    public void onDestroy(Activity activity) {
        HuosdkManager.getInstance().recycle();
    }

    @Override
    public void showExitView(Activity activity) {

    }

    @Override
    public boolean hasExitView() {
        // false reports no channel exit dialog, matching the empty showExitView.
        return false;
    }

    @Override
    public void openRealNamePage(Activity activity) {

    }

    @Override
    public String getChannelVersion() {
        return "7.1";
    }

    @Override
    public String getChannelName() {
        return "9wan";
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
}
