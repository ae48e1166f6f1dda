/*
 * Connects the game-facing CommonInterface and lifecycle interfaces to the SIMGameSDK singleton.
 * init registers the SDK and its switch-account and back-to-login listeners, and each SDK outcome
 * goes to the stored PolyListener as onSuccess; the CallbackCode passed with it tells success from
 * failure. Login, reLogin and the floating-window account switch all end in loginResult, which
 * caches the login token. Role reports cache the last RoleModel, and charge reads both that role
 * and the token, so init, a login and a role report must happen before charge. Lifecycle and
 * permission callbacks are forwarded unchanged.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sim.sdk.msdk.SIMGameSDK;
import com.sim.sdk.msdk.api.callback.SIMResultListener;
import com.sim.sdk.msdk.model.pay.MPayInfo;
import com.sim.sdk.msdk.module.init.GetGameConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IActivityCycle;
import org.talvedor.sdk.base.inter.IActivityOnRequestPermissionsResult;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.Logger;
import org.talvedor.sdk.base.util.MetaDataUtil;

public class SdkImplSiMo implements CommonInterface, IActivityCycle, IActivityOnRequestPermissionsResult {
    /**
     * Set in init; every SDK callback in this class reports through it, so any call whose result
     * reaches it needs init to have run first.
     */
    private PolyListener mPolyListener;
    /**
     * Only written by setUserId; nothing in this class fills it from a login result.
     */
    private String sdkUserId;
    /**
     * Token from the latest successful login or account switch, sent as access_token by charge;
     * null until the first login completes.
     */
    private String token;
    /**
     * Last role passed to roleLogin, roleCreate or roleUpgrade; charge reads role id, name, level,
     * gender and party fields from it.
     */
    RoleModel mRoleModel = null;
    private Activity mActivity;

    @Override
    public void init(Activity activity, InitModel initModel, final PolyListener polyListener) {
        this.mPolyListener = polyListener;
        this.mActivity = activity;
        // The app key comes from the manifest meta-data entry named APP_KEY.
        String APP_KEY = MetaDataUtil.getMetaDataValue(activity, "APP_KEY");
        SIMGameSDK.getInstance().initSDK(activity, APP_KEY, new SIMResultListener() {
            @Override
            public void onSuccess(Bundle bundle) {
                mPolyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
            }

            @Override
            public void onFail(int code, String msg) {
                // Failure also goes through onSuccess; only the code CallBack_StartFail marks it
                // as a failure.
                mPolyListener.onSuccess(CallbackCode.CallBack_StartFail, msg);
            }
        });
        //悬浮窗切换账号
        SIMGameSDK.getInstance().setSwitchAccountListener(new SIMResultListener() {
            @Override
            public void onSuccess(Bundle bundle) {
                Logger.d("悬浮窗切换账号成功:"
                        + "\n\n appid:" + bundle.getString("appid")
                        + "\n\n cchid:" + bundle.getString("cchid"));

                // A switch made in the SDK's floating window takes the normal login path: the new
                // token replaces the cached one and CallBack_Login is sent again.
                loginResult(bundle);
            }

            @Override
            public void onFail(int i, String s) {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, s);

            }
        });
        // When the SDK sends the player back to its login screen, the game receives
        // CallBack_LoginExit.
        SIMGameSDK.getInstance().setBackToLoginListener(new SIMResultListener() {
            @Override
            public void onSuccess(Bundle bundle) {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit, "注销成功");
            }

            @Override
            public void onFail(int i, String s) {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitFail, s);
            }
        });
        GetGameConfig gameConfig = SIMGameSDK.getInstance().getGameConfig();
        String appid = gameConfig.getAppid();
        String cchid = gameConfig.getCchid();
    }


    /**
     * Copies cchid and appid under their own keys and renames login_token to access_token. For
     * example, a bundle with login_token "abc" yields {"access_token":"abc", ...}. The token is
     * cached before the listener is called, so a charge started from the login callback already
     * sees it.
     */
    private void loginResult(Bundle bundle) {
        Map<String, String> userMap = new HashMap<>();
        userMap.put("cchid", bundle.getString("cchid"));
        userMap.put("appid", bundle.getString("appid"));
        userMap.put("access_token", bundle.getString("login_token"));
        token = bundle.getString("login_token");
        mPolyListener.onSuccess(CallbackCode.CallBack_Login, userMap);
    }


    @Override
    public void login(Activity activity, LoginModel data) {
        // The result arrives asynchronously. Success goes through loginResult, and failure is sent
        // as CallBack_LoginFail with the SDK's message.
        SIMGameSDK.getInstance().login(activity, new SIMResultListener() {
            @Override
            public void onSuccess(Bundle bundle) {
                Logger.d("登陆成功:"
                        + "\n\n appid:" + bundle.getString("appid")
                        + "\n\n cchid:" + bundle.getString("cchid"));
                loginResult(bundle);
            }

            @Override
            public void onFail(int i, String s) {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, s);
            }
        });
    }


    @Override
    public void reLogin(Activity activity, LoginModel data) {
        // changeAccount uses the same success path as login, so the game sees the switch as a new
        // CallBack_Login.
        SIMGameSDK.getInstance().changeAccount(activity, new SIMResultListener() {
            @Override
            public void onSuccess(Bundle bundle) {
                Logger.d("主动切换账号成功:"
                        + "\n\n appid:" + bundle.getString("appid")
                        + "\n\n cchid:" + bundle.getString("cchid"));
                loginResult(bundle);
            }

            @Override
            public void onFail(int i, String s) {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, s);
            }
        });
    }


    /**
     * Fills an MPayInfo from three sources: the extend JSON (amount, order id, server, product
     * fields and Dext), the role cached by the last role report and the cached login token. A
     * missing or mistyped extend key throws JSONException, and the method logs it and returns
     * before pay is called, so no callback fires.
     */
    @Override
    public void charge(Activity activity, PayModel orderModel, JSONObject extend) {
        MPayInfo payInfo = new MPayInfo();
        try {
            payInfo.setDmoney(extend.getInt("dmoney"));
            payInfo.setDoid(extend.getString("doid"));
            payInfo.setDrid(mRoleModel.roleId);
            payInfo.setDrname(mRoleModel.roleName);
            // An empty or non-numeric role level falls back to 1. For example, "" and "12a" both
            // give 1, while "12" gives 12.
            if (TextUtils.isEmpty(mRoleModel.roleLevel)) {
                payInfo.setDrlevel(1);
            } else {
                try {
                    payInfo.setDrlevel(Integer.parseInt(mRoleModel.roleLevel));
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e("simo sdk charge roleLevel cast to int fail, roleLevel=" + mRoleModel.roleLevel);
                    payInfo.setDrlevel(1);
                }
            }
            payInfo.setDsid(extend.getString("dsid"));
            payInfo.setDsname(extend.getString("dsname"));
            payInfo.setProductName(orderModel.productName);
            // Role type is always sent as an empty string.
            payInfo.setRoleType("");
            payInfo.setRoleGender(mRoleModel.gender);
            payInfo.setPartyId(mRoleModel.partyId);
            payInfo.setPartyName(mRoleModel.partyName);
            payInfo.setPartyRank(mRoleModel.partyLevel);
            payInfo.setProductNum(extend.getInt("productNum"));
            payInfo.setProductId(extend.getString("productId"));
            payInfo.setProductDesc(extend.getString("productDesc"));
            payInfo.setDext(extend.getString("Dext"));
            // This is the token stored by the last login or switch.
            payInfo.setAccess_token(token);
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e("simo sdk charge extend parse fail, extend=" + extend);
            return;
        }

        // Both pay callbacks are empty, so this class sends no CallbackCode for payment success or
        // failure.
        SIMGameSDK.getInstance().pay(activity, payInfo, new SIMResultListener() {
            @Override
            public void onSuccess(Bundle bundle) {
            }

            @Override
            public void onFail(int i, String s) {
            }
        });
    }


    @Override
    public void showExitView(final Activity activity) {
        // Exit goes through the SDK's own dialog. On success the process ends with System.exit(0)
        // without telling the PolyListener, and onFail does nothing.
        SIMGameSDK.getInstance().exit(activity, new SIMResultListener() {
            @Override
            public void onSuccess(Bundle bundle) {
                System.exit(0);
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }


    /**
     * Always true, meaning this channel supplies its own exit dialog through showExitView.
     */
    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void openRealNamePage(Activity activity) {
        // 待开发
    }

    @Override
    public void setDebug(boolean isDebug) {
        // 待开发
    }

    /**
     * Always false: no personal-center view is opened.
     */
    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isShow) {
        // 待开发
    }

    /**
     * Caches roleData for charge, then maps it to the string keys the SDK role APIs take.
     * roleLastMoney goes under balance and vipLevel under vip, extra is empty and timeLevelUp is
     * fixed at "-1". The activity argument is not used.
     */
    private HashMap<String, String> sendRoleInfo(Activity activity, RoleModel roleData) {
        mRoleModel = roleData;
        HashMap<String, String> vGameRoleInfoMap = new HashMap<>();
        vGameRoleInfoMap.put("roleId", roleData.roleId);
        vGameRoleInfoMap.put("roleName", roleData.roleName);    // String
        vGameRoleInfoMap.put("roleLevel", roleData.roleLevel);
        vGameRoleInfoMap.put("serverId", roleData.serverId);    // String
        vGameRoleInfoMap.put("serverName", roleData.serverName);    // String
        vGameRoleInfoMap.put("balance", roleData.roleLastMoney); // String
        vGameRoleInfoMap.put("vip", roleData.vipLevel);  // String
        vGameRoleInfoMap.put("partyName", roleData.partyName);
        vGameRoleInfoMap.put("extra", "");  // String
        vGameRoleInfoMap.put("timeCreate", roleData.roleCreateTime);   //角色创建时间戳
        vGameRoleInfoMap.put("timeLevelUp", "-1");   //角色等级变化时间戳

        return vGameRoleInfoMap;
    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleData) {
        // roleLogin, roleCreate and roleUpgrade build the same map and differ only in which SDK
        // method receives it.
        HashMap<String, String> vGameRoleInfoMap = sendRoleInfo(activity, roleData);
        SIMGameSDK.getInstance().enterGameInfo(vGameRoleInfoMap);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleData) {
        HashMap<String, String> vGameRoleInfoMap = sendRoleInfo(activity, roleData);
        SIMGameSDK.getInstance().createRoleInfo(vGameRoleInfoMap);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleData) {
        HashMap<String, String> vGameRoleInfoMap = sendRoleInfo(activity, roleData);
        SIMGameSDK.getInstance().upgradeRoleInfo(vGameRoleInfoMap);
    }

    /**
     * Returns whatever setUserId stored last, or null if it was never called.
     */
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
        // Channel version and name are fixed strings.
        return "2.2.0";
    }

    @Override
    public String getChannelName() {
        return "simo";
    }


    @Override
    public void onDestroy(Activity activity) {
        SIMGameSDK.getInstance().onDestroy();
    }

    @Override
    public void onStart(Activity activity) {
        SIMGameSDK.getInstance().onStart();
    }

    @Override
    public void onRestart(Activity activity) {
        SIMGameSDK.getInstance().onRestart();
    }

    @Override
    public void onResume(Activity activity) {
        SIMGameSDK.getInstance().onResume();
    }

    @Override
    public void onPause(Activity activity) {
        SIMGameSDK.getInstance().onPause();
    }

    @Override
    public void onStop(Activity activity) {
        SIMGameSDK.getInstance().onStop();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        SIMGameSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        SIMGameSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(Integer requestCode, String[] permissions, Integer[] grantResults) {
        // The SDK takes a primitive int[], so each boxed Integer is unboxed into a new array of
        // the same length. A null element would throw NullPointerException during unboxing.
        int[] grantResultsInt = new int[grantResults.length];
        for (int i = 0; i < grantResults.length; ++i) {
            grantResultsInt[i] = grantResults[i];
        }
        SIMGameSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResultsInt);
    }

}
