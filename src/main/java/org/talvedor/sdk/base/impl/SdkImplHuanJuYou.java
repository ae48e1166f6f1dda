/*
 * Adapts the game's common channel interface to the SboRan SDK singleton reached through
 * SdkManager.defaultSDK(). init must run first: it reads APPID and APPKEY, starts the SDK,
 * registers a logout listener and stores the activity and PolyListener that later code relies on.
 * login, charge and the role reports each build an SDK request. They turn the SDK's integer result
 * codes into CallbackCode values on that shared PolyListener, and success and failure alike are
 * delivered through onSuccess. Lifecycle, activity-result, new-intent, permission and application
 * hooks are passed straight to the SDK, with permission results unboxed first.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sboran.game.sdk.SDKCallBackListener;
import com.sboran.game.sdk.SDKCallbackListenerNullException;
import com.sboran.game.sdk.SboRanSdkSetting;
import com.sboran.game.sdk.SdkManager;
import com.sboran.game.sdk.data.bean.GameRoleInfo;
import com.sboran.game.sdk.platform.PayData;
import com.sboran.game.sdk.util.SboRanApplicationUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IActivityCycle;
import org.talvedor.sdk.base.inter.IActivityOnRequestPermissionsResult;
import org.talvedor.sdk.base.inter.IApplication;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.Logger;
import org.talvedor.sdk.base.util.MetaDataUtil;

/**
 * @Description：欢聚游渠道sdk实现
 */

public class SdkImplHuanJuYou implements CommonInterface, IActivityCycle,IActivityOnRequestPermissionsResult, IApplication {

    /**
     * Captured by init; onRequestPermissionsResult hands it to the SDK because that callback
     * receives no activity of its own, so it stays null until init has run.
     */
    private Activity mActivity;
    /**
     * Written only by setUserId; nothing in this class fills it from the login result.
     */
    private String sdkUserId;
    /**
     * Filled in init from MetaDataUtil under the literal key APPID, not from initModel, and copied
     * into SboRanSdkSetting.
     */
    private String APPID;
    private String APPKEY;
    /**
     * Target of every result this adapter reports; assigned in init, so login, charge, role
     * reports and the logout listener all depend on init having run first.
     */
    private PolyListener mPolyListener;

    /**
     * Init results arrive through the callback: code 101 maps to CallBack_Start, and code 103 or
     * any other code maps to CallBack_StartFail. If the SDK throws
     * SDKCallbackListenerNullException, only the trace is printed and polyListener gets no init
     * result, yet the logout listener below is still registered.
     */
    @Override
    public void init(Activity activity, InitModel initModel, final PolyListener polyListener) {
        this.mPolyListener = polyListener;
        this.mActivity = activity;
        try {
            APPID = MetaDataUtil.getMetaDataValue(activity, "APPID");
            APPKEY = MetaDataUtil.getMetaDataValue(activity, "APPKEY");
            SboRanSdkSetting setting = new SboRanSdkSetting();
            setting.setAppid(APPID);
            setting.setAppkey(APPKEY);
            // Debug mode is set to true on every init; setDebug on this class is empty, so it has
            // no effect on this flag.
            setting.setDEBUG(true);
            SdkManager.defaultSDK().initSDK(activity, setting, new SDKCallBackListener() {
                @Override
                public void callBack(int code, String msg) {
                    Logger.d("initSDK code=" + code + ", msg=" + msg);
                    switch (code) {
                        case 101://初始化成功
                            polyListener.onSuccess(CallbackCode.CallBack_Start,"\u521d\u59cb\u5316\u6210\u529f");
                            break;
                        case 103:
                            polyListener.onSuccess(CallbackCode.CallBack_StartFail,"\u521d\u59cb\u5316\u5931\u8d25");
                            break;
                        default:
                            polyListener.onSuccess(CallbackCode.CallBack_StartFail,"\u521d\u59cb\u5316\u5931\u8d25");
                            break;
                    }
                }
            });

        } catch (SDKCallbackListenerNullException e) {
            e.printStackTrace();
        }
        // Codes 215 and 216 both report CallBack_LoginExitGame with the SDK message and then kill
        // the current process, so the listener must finish its work synchronously inside
        // onSuccess; other codes are ignored.
        SdkManager.defaultSDK().setOnLogoutListener(new SDKCallBackListener() {
            @Override
            public void callBack(int code, String msg) {
                if (code == 215) {
                    mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame,msg);
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else if (code == 216) {

                    mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame,msg);
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    /**
     * Code 210 parses the token, shows the floating button and sends CallBack_Login with a map
     * holding only the key token; code 212 and every other code send CallBack_LoginFail with the
     * raw message.
     */
    @Override
    public void login(final Activity activity, LoginModel loginModel) {
        //登录
        try {
            SdkManager.defaultSDK().login(activity, new SDKCallBackListener() {
                @Override
                public void callBack(int code, String msg) {
                    String token = "";
                    switch (code) {
                        case 210://登录成功
                            // If msg is not JSON or lacks token, the exception is printed and
                            // token stays empty, so CallBack_Login still fires, carrying an empty
                            // token.
                            try {
                                JSONObject jsonObject = new JSONObject(msg);
                                token = jsonObject.getString("token");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            //显示悬浮球按钮
                            SdkManager.defaultSDK().showFloatingButton(activity);
                            Map<String,String> map=new HashMap<>();
                            map.put("token",token);
                            mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
                            break;
                        case 212:
                            mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail,msg);
                            break;
                        default:
                            mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail,msg);
                            break;
                    }
                }

            });
        } catch (SDKCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    /**
     * Account switching repeats login exactly; loginModel is passed through, but login never reads
     * it.
     */
    @Override
    public void reLogin(final Activity activity, LoginModel loginModel) {
        //切换账号
        login(activity, loginModel);
    }

    /**
     * Every field is read with getString, so a missing key throws JSONException before the SDK is
     * called and ends in CallBack_PayFail with an empty message.
     */
    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject jsonData) {
        PayData mPayData = new PayData();
        try {
            // money is parsed with Float.valueOf, so the text 6 becomes 6.0F; non-numeric text
            // throws NumberFormatException, which this method does not catch.
            mPayData.setMoney(Float.valueOf(jsonData.getString("money")));
            mPayData.setProductName(jsonData.getString("productName"));
            // The description resolves in the order productDesc, then productDec, then
            // productName. With only productDec present, the first branch sets it and the second
            // leaves it untouched; with neither present, both branches set productName.
            if (jsonData.has("productDec")) {
                mPayData.setProductDec(jsonData.getString("productDec"));
            } else {
                mPayData.setProductDec(mPayData.getProductName());
            }
            if (jsonData.has("productDesc")) {
                mPayData.setProductDec(jsonData.getString("productDesc"));
            } else if (!jsonData.has("productDec")) {
                mPayData.setProductDec(mPayData.getProductName());
            }

            mPayData.setProductId(jsonData.getString("productId"));
            // productCount and exchangeRate must be integer text; Integer.valueOf rejects 1.0 with
            // an uncaught NumberFormatException.
            mPayData.setProductCount(Integer.valueOf(jsonData.getString("productCount")));
            mPayData.setCurrencyName(jsonData.getString("money"));
            mPayData.setExchangeRate(Integer.valueOf(jsonData.getString("exchangeRate")));
            mPayData.setExtInfo(jsonData.getString("extInfo"));
            mPayData.setServerId(jsonData.getString("serverId"));
            mPayData.setServerName(jsonData.getString("serverName"));
            mPayData.setRoleId(jsonData.getString("roleId"));
            mPayData.setRoleName(jsonData.getString("roleName"));
            mPayData.setRoleLevel(jsonData.getString("roleLevel"));
            // The balance key must exist but may be empty: empty text becomes 0.0F, while 12.5
            // becomes 12.5F.
            String balance = jsonData.getString("balance");
            if (!TextUtils.isEmpty(balance)) {
                mPayData.setBalance(Float.valueOf(balance));
            } else {
                mPayData.setBalance(0.0F);
            }

            mPayData.setRoleVip(jsonData.getString("roleVip"));
            mPayData.setPartyName(jsonData.getString("partyName"));
            // Code 223 maps to CallBack_PaySuccess, and 221 or 222 map to CallBack_PayFail; any
            // other code is dropped without notifying the listener.
            SdkManager.defaultSDK().pay(activity, mPayData, new SDKCallBackListener() {
                @Override
                public void callBack(int code, String msg) {
                    switch (code) {
                        case 223://支付成功
                            mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess,msg);
                            break;
                        case 221:
                        case 222:
                            mPolyListener.onSuccess(CallbackCode.CallBack_PayFail,msg);
                            break;
                    }
                }
            });

        } catch (SDKCallbackListenerNullException e) {
            // Here only the trace is printed, so the caller receives no pay result at all.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, "");
        }
    }

    /**
     * Shows no view itself: it registers a logout listener identical to the one in init, so codes
     * 215 and 216 still report CallBack_LoginExitGame and kill the process.
     */
    @Override
    public void showExitView(Activity activity) {
        SdkManager.defaultSDK().setOnLogoutListener(new SDKCallBackListener() {
            @Override
            public void callBack(int code, String msg) {
                if (code == 215) {
                    mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame,msg);
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else if (code == 216) {
                    mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame,msg);
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }


    /**
     * Always true for this channel, paired with showExitView above.
     */
    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void openRealNamePage(Activity activity) {
    }

    /**
     * true shows the SDK floating button on the given activity; false hides it without using the
     * activity.
     */
    @Override
    public void controlFlow(Activity activity, boolean isShow) {
        if (isShow) {
            SdkManager.defaultSDK().showFloatingButton(activity);
        } else {
            SdkManager.defaultSDK().hideFloatingButton();
        }
    }

    /**
     * Null until setUserId is called.
     */
    @Override
    public String getUserId() {
        return sdkUserId;
    }

    @Override
    public void setUserId(String id) {
        sdkUserId = id;
    }

    /**
     * Shared by roleLogin, roleCreate and roleUpgrade, so all three send upload type 2 with
     * reincarnation 0. Each of them reports CallBack_CreatRole or CallBack_CreatRoleFail,
     * whichever event triggered it.
     */
    private void sendRoleInfo(Activity activity, RoleModel roleModel) {
        String roleId = roleModel.roleId;
        String roleName = roleModel.roleName;
        String role_lv = roleModel.roleLevel;
        String serverId = roleModel.serverId;
        String severName = roleModel.serverName;
        String roleCreateTime = roleModel.roleCreateTime;
        String vipLevel = roleModel.vipLevel;
        String fighting = roleModel.fighting;
        String partyRoleName = roleModel.partyRoleName;
        String roleLastMoney = roleModel.roleLastMoney;
        try {
            GameRoleInfo gameRoleInfo = new GameRoleInfo();
            gameRoleInfo.setServerId(serverId);
            gameRoleInfo.setServerName(severName);
            gameRoleInfo.setRoleId(roleId);
            gameRoleInfo.setRoleName(roleName);
            gameRoleInfo.setRoleLevel(role_lv);
            // Empty creation time or balance falls back to 0L or 0.0F; otherwise the text 1234
            // becomes 1234L and 99.5 becomes 99.5F. Non-numeric text throws NumberFormatException,
            // which is not caught here.
            gameRoleInfo.setRoleCTime(TextUtils.isEmpty(roleCreateTime) ? 0L : Long.valueOf(roleCreateTime));
            gameRoleInfo.setBalance(TextUtils.isEmpty(roleLastMoney) ? 0.0F : Float.valueOf(roleLastMoney));
            gameRoleInfo.setRoleVip(vipLevel);
            gameRoleInfo.setReincarnation("0");
            gameRoleInfo.setFightingCapacity(fighting);
            gameRoleInfo.setPartyName(partyRoleName);

            gameRoleInfo.setUploadType(2);
            SdkManager.defaultSDK().reportGameRole(activity, gameRoleInfo, new SDKCallBackListener() {
                        @Override
                        public void callBack(int code, String msg) {
                            // Only 231 and 232 reach the listener; any other code is ignored.
                            switch (code) {
                                case 231://上报成功
                                    mPolyListener.onSuccess(CallbackCode.CallBack_CreatRole,msg);
                                    break;
                                case 232://上报失败
                                    mPolyListener.onSuccess(CallbackCode.CallBack_CreatRoleFail,msg);
                                    break;
                            }
                        }
                    }

            );
        } catch (SDKCallbackListenerNullException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleModel) {
        //上报角色数据(游戏区服信息数据等)
        sendRoleInfo(activity, roleModel);
    }


    @Override
    public void roleCreate(Activity activity, RoleModel roleModel) {
        //上报角色数据(游戏区服信息数据等)
        sendRoleInfo(activity, roleModel);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleModel) {
        //上报角色数据(游戏区服信息数据等)
        sendRoleInfo(activity, roleModel);
    }
    /**
     * Fixed string, not queried from the SDK.
     */
    @Override
    public String getChannelVersion() {
        return "1.1.1";
    }

    @Override
    public String getChannelName() {
        return "HuanJuYou";
    }

    /**
     * Each lifecycle hook passes the same activity straight to the SDK singleton and touches no
     * state of this adapter.
     */
    @Override
    public void onDestroy(Activity activity) {
        SdkManager.defaultSDK().onDestroy(activity);
    }

    @Override
    public void onStart(Activity activity) {
        SdkManager.defaultSDK().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        SdkManager.defaultSDK().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        SdkManager.defaultSDK().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        SdkManager.defaultSDK().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        SdkManager.defaultSDK().onStop(activity);
    }



    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        SdkManager.defaultSDK().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        SdkManager.defaultSDK().onNewIntent(activity, intent);
    }

    /**
     * Copies the boxed grant results into the int[] the SDK takes, one element at a time; a null
     * array or element throws NullPointerException on unboxing. The stored mActivity is passed, so
     * init must have run.
     */
    @Override
    public void onRequestPermissionsResult(Integer requestCode, String[] permissions, Integer[] grantResults) {
        int[] temp = new int[grantResults.length];
        for (int i = 0; i < grantResults.length; i++) {
            temp[i] = grantResults[i];
        }
        SdkManager.defaultSDK().onRequestPermissionsResult(mActivity, requestCode, permissions, temp);
    }
    /**
     * Application creation is handed to SboRanApplicationUtils; attachBaseContext below does
     * nothing for this channel.
     */
    @Override
    public void onCreateApplication(Application application) {
        SboRanApplicationUtils.onCreate(application);
    }
    @Override
    public void attachBaseContext(Application application,Context context) {

    }
}
