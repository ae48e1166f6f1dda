/*
 * Adapts the XTApiManager SDK to the CommonInterface and IActivityCycle contracts for channel
 * "3011". init reads promote and game settings from manifest meta-data, registers with the SDK and
 * installs logout, real-name, online-time and exit listeners. Every later SDK outcome is forwarded
 * to the PolyListener stored there, so init must run before login, charge or any role call. Login,
 * payment and role uploads build SDK request objects from the game's models and turn the SDK's
 * integer codes or success/failure callbacks into CallbackCode values. Of the lifecycle hooks,
 * only onActivityResult does anything: it passes the result on to the SDK.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.xiantu.sdk.AuthResult;
import com.xiantu.sdk.Option;
import com.xiantu.sdk.OrderInfo;
import com.xiantu.sdk.UpdateRoleInfo;
import com.xiantu.sdk.XTApiCallbacks;
import com.xiantu.sdk.XTApiManager;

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
import org.talvedor.sdk.base.util.MyUtil;

public class SdkImpl3011 implements CommonInterface, IActivityCycle {
    private String TAG = SdkImpl3011.class.getSimpleName();
    /**
     * Set only in init and read by every SDK callback, so a callback that fires before init has
     * run would throw a NullPointerException.
     */
    private PolyListener mPolyListener;
    /**
     * Kept from init; sendRoleInfo and the listeners registered in init use it rather than the
     * activity passed to the later call.
     */
    private Activity mActivity;
    /**
     * sdkUserId changes only through setUserId; the login callback does not write it.
     */
    private String pid, gid, sdkUserId;

    @Override
    public void init(Activity activity, InitModel initmodel, PolyListener listener) {
        this.mPolyListener = listener;
        this.mActivity = activity;


        String gameName = MyUtil.getAppName(activity);
        // The meta-data is read as an int and concatenated with "" to get the string Option takes,
        // so a value of 12 becomes "12".
        String promoteId = MetaDataUtil.getMetaDataIntValue(activity, "PromoteId") + "";
        String promoteAccount = MetaDataUtil.getMetaDataValue(activity, "PromoteAccount");
        String gameId = MetaDataUtil.getMetaDataIntValue(activity, "GameId") + "";
        String accessKey = MetaDataUtil.getMetaDataValue(activity, "AccessKey");
        String ipAddress = MetaDataUtil.getMetaDataValue(activity, "IpAddress");
        // Registration completes asynchronously; the game learns of it only through CallBack_Start
        // with an empty payload.
        XTApiManager.with(mActivity).register(Option.newBuilder()
                .setPromoteId(promoteId).setPromoteAccount(promoteAccount)
                .setGameId(gameId)
                .setGameName(gameName)
                .setAccessKey(accessKey)
                .setIpAddress(ipAddress)
                .setDebug(true)
                .build(), () -> {
            mPolyListener.onSuccess(CallbackCode.CallBack_Start, "");//注册成功

        });

        XTApiManager.with(mActivity).setOnLogoutCallback((code) -> {
            // Only codes 1 and -1 are mapped; any other logout code reaches no listener.
            switch (code) {
                case 1://注销成功
                    mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit, "注销成功");
                    break;
                case -1://注销失败
                    mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitFail, "执行SDK注销登录失败");
                    break;
            }
        });


        //实名认证回调
        XTApiManager.with(mActivity).setOnAuthenticationCallbacks(authenticationResult -> {
            //Code状态码：未实名认证0、实名完成1、实名失败-1、实名完成但达到防沉迷限制2


            switch (authenticationResult.getCode()) {

                // Only a completed real-name check reaches the game, as a map with the keys
                // realName and idCard; the uid is only logged.
                case 1://实名完成
                    String userid = authenticationResult.getUid();
                    String idCard = authenticationResult.getIdCard();
                    String realName = authenticationResult.getRealName();
                    Map<String, String> map = new HashMap<>();
                    map.put("realName", realName);
                    map.put("idCard", idCard);
                    mPolyListener.onSuccess(CallbackCode.CallBack_Renzheng, map);
                    Log.w(TAG, "实名认证回调：实名成功" + "userid = " + userid);
                    break;

                // Codes 0, -1 and 2 are logged and nothing is sent to the PolyListener.
                case 0://未实名
                    Log.w(TAG, "实名认证回调：未实名认证");
                    break;

                case -1://实名失败
                    Log.w(TAG, "实名认证回调：实名失败");
                    break;

                case 2:
                    Log.w(TAG, "实名认证回调：实名完成，但达到防沉迷限制");
                    break;

            }
        });

        //防沉迷回调
        XTApiManager.with(mActivity).setOnlineTimeCallbacks(code -> {
            //Code状态码：用户满足防沉迷0、限制用户游戏收益1、超过限定防沉迷时间2、用户下线3
            switch (code) {
                // Every online-time code is only logged; none is passed to the game.
                case 0:
                    Log.w(TAG, "防沉迷回调：用户满足防沉迷限制不做处理");
                    break;

                case 1:
                    Log.w(TAG, "防沉迷回调：限制用户游戏收益");
                    break;

                case 2:
                    Log.w(TAG, "防沉迷回调：超过限定防沉迷时间，用户下线");
                    break;

                case 3:
                    Log.w(TAG, "防沉迷回调：疲劳时间，用户下线！");
                    break;
            }
        });


        // The SDK's exit request is handled inside the SDK by exitGameProgress; the PolyListener
        // is not told.
        XTApiManager.with(mActivity).setOnExitGameCallback(() -> {
            Log.w(TAG, "进程结束回调：结束游戏");//结束游戏进程
            XTApiManager.with(mActivity).exitGameProgress();
        });

    }

    @Override
    public void login(Activity activity, LoginModel loginmodel) {
        XTApiManager.with(activity).auth().login(new XTApiCallbacks.OnAuthCallbacks() {
            @Override
            public void onAuthSuccess(AuthResult authResult) {
                // The game gets only the uid and token, under the keys user_id and token; the id
                // card and real name getters are called but their values are not kept.
                String uid = authResult.getUid();
                String token = authResult.getToken();
                authResult.getIdCard();
                authResult.getRealName();
                Map<String, String> map = new HashMap<>();
                map.put("user_id", uid);
                map.put("token", token);
                mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);


            }

            @Override
            public void onAuthFailure() {
                // Every authentication failure reports CallBack_LoginFail with the same fixed
                // message.
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, "登录失败");

            }
        });
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginmodel) {
        // Re-login runs the full login flow again with the same callbacks and map keys.
        login(activity, loginmodel);
    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject gameInfo) {
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setProductName(payModel.productName);
        orderInfo.setProductDesc(payModel.productDes);
        try {
            // Price and CpNumber come from gameInfo, not payModel; if either key is missing or has
            // the wrong type, the stack trace is printed and charge returns without calling the
            // SDK or the listener.
            orderInfo.setProductPrice(gameInfo.getInt("ProductPrice"));
            orderInfo.setCpNumber(gameInfo.getString("CpNumber"));

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        orderInfo.setGameServerId(payModel.serverId);
        orderInfo.setGameServerName(payModel.serverName);
        orderInfo.setGameUserId(payModel.roleId);
        orderInfo.setGameUserName(payModel.roleName);
        XTApiManager.with(activity).pay().goods(orderInfo, code -> {
            // Only code 1 counts as paid; any other code, such as 0 or -1, reports
            // CallBack_PayFail.
            if (code == 1) {
                mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess, "支付成功");
            } else {
                mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, "支付失败");
            }
        });
    }

    @Override
    public void showExitView(Activity activity) {
    }

    @Override
    public boolean hasExitView() {
        // Returns false, consistent with showExitView doing nothing.
        return false;
    }

    @Override
    public void openRealNamePage(Activity activity) {
    }

    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean show) {

    }

    /**
     * Shared by roleLogin, roleCreate and roleUpgrade, so each of the three reports
     * CallBack_CreatRole or CallBack_CreatRoleFail, whichever event triggered it.
     */
    private void sendRoleInfo(Activity activity, RoleModel roleModel) {
        // 上传角色信息进行统计

        UpdateRoleInfo roleInfo = new UpdateRoleInfo();
        //设置角色信息
        roleInfo.setServerId(roleModel.serverId);
        roleInfo.setServerName(roleModel.serverName);
        roleInfo.setRoleId(roleModel.roleId);
        roleInfo.setRoleName(roleModel.roleName);
        roleInfo.setRoleLevel(roleModel.roleLevel);
        roleInfo.setRoleVipLevel(roleModel.vipLevel);

        // roleLastMoney is sent as the game gold, while the diamond field is fixed at "0".
        roleInfo.setRoleGold(roleModel.roleLastMoney);//游戏内余额（字符串）
        roleInfo.setRoleDiamond("0");//充值货币（这里默认传0）
        String profession = roleModel.profession;//角色职业（非必传）

        // profession and fighting must not be null because isEmpty is called on them. An empty
        // profession is sent as the placeholder text "角色职业", and an empty fighting value as "0".
        if (profession.isEmpty()) {
            roleInfo.setRoleProfession("角色职业");
        } else {
            roleInfo.setRoleProfession(profession);
        }
        roleInfo.setReincarnationLevel("0");//0转
        if (roleModel.fighting.isEmpty()) {
            roleInfo.setCombat("0");
        } else {
            roleInfo.setCombat(roleModel.fighting);
        }
        roleInfo.setExtend("");

        // Uses the activity stored by init, not the activity parameter, so init must have run
        // first.
        XTApiManager.with(mActivity).auth()
                .setUserPlayerCharacters(roleInfo, new XTApiCallbacks.OnUserPlayerCharactersCallbacks() {
                    @Override
                    public void onSuccess() {
                        mPolyListener.onSuccess(CallbackCode.CallBack_CreatRole, "");
                    }

                    @Override
                    public void onFailure() {
                        mPolyListener.onSuccess(CallbackCode.CallBack_CreatRoleFail, "");
                    }
                });
    }

    @Override
    public void roleLogin(Activity activity, RoleModel rolemodel) {
        // Role login, creation and upgrade all send the same full role snapshot.
        sendRoleInfo(activity, rolemodel);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel rolemodel) {
        sendRoleInfo(activity, rolemodel);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel rolemodel) {
        sendRoleInfo(activity, rolemodel);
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
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Every result is passed to the SDK unfiltered, whatever the requestCode.
        XTApiManager.with(activity).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getUserId() {
        // Returns null until setUserId has been called.
        return sdkUserId;
    }

    @Override
    public void setUserId(String userId) {
        this.sdkUserId = userId;
    }

    @Override
    public String getChannelVersion() {
        // A fixed version string, independent of the SDK registered in init.
        return "2.0.5.1.1";
    }

    @Override
    public String getChannelName() {
        // The channel name is the same as the numeric suffix of the class name.
        return "3011";
    }
}
