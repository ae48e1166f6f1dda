/*
 * Connects the zhaosySDK to the common channel interface. init starts the SDK asynchronously and
 * keeps the instance it hands back in mSdk. login, charge and the role reports all call through
 * that instance, so they only work after the init callback has fired. Login results carry user_id
 * and user_name. Charge converts the price and server id to integers for the SDK, and role events
 * are uploaded with a numeric type code. Results go to the PolyListener through onSuccess with a
 * CallbackCode.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;

import java.text.DecimalFormat;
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

import sdk.zhaosy.sdk.zhaosySDK;

public class SdkImplZhaoShouYou implements CommonInterface {
    /**
     * Null until the Init callback runs, so any use before that throws NullPointerException.
     */
    private zhaosySDK mSdk;
    private Activity mActivity;
    private PolyListener mPolyListener;
    /**
     * Set only through setUserId; no SDK callback here writes it.
     */
    private String sdkUserId;

    @Override
    public void init(Activity activity, InitModel initModel, PolyListener polyListener) {
        mPolyListener = polyListener;
        mActivity = activity;
        zhaosySDK.Init(activity, new zhaosySDK.ISDKInit() {
            @Override
            public void onInit(zhaosySDK zhaoshouyou) {
                mSdk = zhaoshouyou;
                mPolyListener.onSuccess(CallbackCode.CallBack_Start, "");
            }
        });
    }

    @Override
    public void login(Activity activity, LoginModel loginModel) {
        mSdk.login(new zhaosySDK.ISDKLogin() {
            @Override
            public void onSDK(String user_id, String user_name) {
                Map<String, String> map = new HashMap<>();
                map.put("user_id", user_id);
                map.put("user_name", user_name);
                mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
            }
        });
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        // There is no separate account switch, so a relogin is a fresh login reported with the
        // plain CallBack_Login code.
        login(activity, loginModel);
    }

    @Override
    public void showExitView(Activity activity) {
    }

    @Override
    public boolean hasExitView() {
        // This channel has no exit dialog, so showExitView does nothing.
        return false;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject contactJson) {
        try {
            String sum = contactJson.getString("sum");// 价格
            String role_id = contactJson.getString("role_id");
            String role_name = contactJson.getString("role_name");
            String good_id = contactJson.getString("good_id");
            String server_id = contactJson.getString("server_id");// 区服id
            String order_number = contactJson.getString("order_number");// 游戏平台已生成好的订单号
            int zhaoshouyousum = 0;
            int server_idd = 0;
            // An empty price stays 0. DecimalFormat("0") rounds to a whole number using half-even
            // rounding, so "12.7" becomes 13, "6.5" becomes 6 and "7.5" becomes 8.
            if (sum != null && sum.length() > 0) {
                DecimalFormat df = new DecimalFormat("0");
                zhaoshouyousum = Integer.parseInt(df.format(Double.parseDouble(sum)));
            }
            // An empty server id is sent as 0. A non-numeric price or server id throws
            // NumberFormatException, which the JSONException catch does not handle.
            if (server_id != null && server_id.length() > 0) {
                server_idd = Integer.parseInt(server_id);
            }
            mSdk.pay(zhaoshouyousum, server_idd, role_id, role_name, good_id, order_number, new zhaosySDK.ISDKPay() {
                @Override
                public void onPay(int value) {
                    // 100 is the only value treated as success; every other result is reported as
                    // CallBack_PayExit.
                    if (value == 100)
                        mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess, "");
                    else
                        mPolyListener.onSuccess(CallbackCode.CallBack_PayExit, "");
                }
            });

        } catch (JSONException e) {
            // A missing key is only printed, and the listener receives no pay result.
            e.printStackTrace();
        }

    }

    @Override
    public void openRealNamePage(Activity activity) {

    }

    @Override
    public void setDebug(boolean b) {

    }

    @Override
    public void controlFlow(Activity activity, boolean isShow) {

    }

    /**
     * The server id, level and VIP level must be integer strings. Any parse or SDK exception is
     * logged and swallowed, and the result passed to onUpRole is ignored.
     */
    private void sendRoleInfo(Activity activity, RoleModel roleModel, int type) {
        try {
            int server_id = Integer.parseInt(roleModel.serverId);
            int role_level = Integer.parseInt(roleModel.roleLevel);
            int vip_level = Integer.parseInt(roleModel.vipLevel);
            mSdk.upRole(roleModel.roleId, roleModel.roleName, server_id, roleModel.serverName, type, role_level, vip_level, roleModel.fighting, "", new zhaosySDK.ISDKUpRole() {
                @Override
                public void onUpRole(String s) {
                }
            });
        } catch (Exception e) {
            Logger.e(getChannelName() + "发送角色统计异常");
            e.printStackTrace();
        }
    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleModel) {
        // Login and upgrade both send type 1, while creation sends type 2.
        sendRoleInfo(activity, roleModel, 1);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel, 2);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel, 1);
    }

    @Override
    public void onDestroy(Activity activity) {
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
        return "zhaoshouyou";
    }

}
