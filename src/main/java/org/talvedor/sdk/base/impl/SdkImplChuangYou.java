/*
 * Adapts one channel SDK, reached through the Bjkyzh_InitSdk singleton, to the shared
 * CommonInterface and IActivityCycle contracts. init works out the app id and login key and marks
 * the SDK as started. login, charge and the role reports then hand those two values back to the
 * SDK, so init has to run first. Each SDK callback becomes a CallbackCode sent through the
 * PolyListener captured in init. Failures also go through onSuccess and are told apart only by
 * their code. The isInit flag decides whether resume and pause are forwarded to the SDK.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.kyzh.sdk.callback.Bjkyzh_CancelCallBack;
import com.kyzh.sdk.callback.Bjkyzh_PayResultCallBack;
import com.kyzh.sdk.callback.Bjkyzh_PostRolesCallBack;
import com.kyzh.sdk.core.Bjkyzh_InitSdk;
import com.kyzh.sdk.listener.IBtn_CloseListener;
import com.kyzh.sdk.listener.SetLoginListener;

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
import org.talvedor.sdk.base.util.MetaDataUtil;

public class SdkImplChuangYou implements CommonInterface, IActivityCycle
{
    protected Activity mActivity;
    /**
     * Receives every result this class reports. It is set in init and read by the anonymous SDK
     * callbacks, so it must be assigned before any login, payment, exit or role call.
     */
    protected PolyListener mPolyListener;

    /**
     * Becomes true only after init has started the SDK and notified the listener; until then
     * onResume and onPause do not touch the SDK.
     */
    protected boolean isInit;
    /**
     * Held only for getUserId and setUserId; no SDK callback in this class writes it.
     */
    protected String sdkUserId;

    /**
     * App id and login key are resolved in init and later passed to login, charge and
     * sendRoleInfo; they stay null if neither initMaps nor meta-data supplies them.
     */
    protected String appId = null;
    protected String loginKey = null;


    @Override
    public void init(final Activity activity, InitModel initModel, final PolyListener polyListener)
    {
        mActivity = activity;
        mPolyListener = polyListener;

        // APP_ID 和 LOGIN_KEY 优先取 initMaps，缺失时从 meta-data 读取
        if(initModel.initMaps!=null){
            if (initModel.initMaps.containsKey("APP_ID"))
            {
                appId = initModel.initMaps.get("APP_ID");
            }

            if (initModel.initMaps.containsKey("LOGIN_KEY"))
            {
                loginKey = initModel.initMaps.get("LOGIN_KEY");
            }
        }
        if (TextUtils.isEmpty(appId))
        {
            appId = MetaDataUtil.getMetaDataValue(activity, "APP_ID");
        }

        if (TextUtils.isEmpty(loginKey))
        {
            loginKey = MetaDataUtil.getMetaDataValue(activity, "LOGIN_KEY");
        }

        // No SDK callback is awaited here, so CallBack_Start is reported as soon as this call
        // returns.
        Bjkyzh_InitSdk.getInstance().initSDKDemo(activity);

        polyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
        isInit = true;
    }

    /**
     * Opens the SDK login flow with the appId and loginKey resolved in init; the outcome comes
     * back later through the listener below, not as a return value.
     */
    @Override
    public void login(final Activity activity, LoginModel loginModel)
    {
        //  登录
        Bjkyzh_InitSdk.getInstance().initSDk(
                activity,
                appId,
                loginKey,
                new SetLoginListener()
                {
                    @Override
                    public void setLoginSuccess(String comeUid, String session)
                    {
                        // Success forwards the SDK user id as "uid" and its session as
                        // "sessionid"; this class keeps neither value, not even in sdkUserId.
                        Map<String, String> maps = new HashMap<String, String>();
                        maps.put("uid", comeUid);
                        maps.put("sessionid", session);
                        mPolyListener.onSuccess(CallbackCode.CallBack_Login, maps);
                    }

                    @Override
                    public void setLoginError(String s)
                    {
                        // The SDK error text is dropped: listeners get CallBack_LoginFail with an
                        // empty message, delivered through onSuccess like every other result.
                        mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, "");
                    }
                },
                new IBtn_CloseListener()
                {
                    // Dismissal of the login dialog is not reported, so closing it without logging
                    // in produces no listener callback.
                    @Override
                    public void dialogDis(String s)
                    {
                        //当登录弹窗消失时回调
                    }
                },
                null //传入自定义的适配插件布局 传null 使用默认的满屏幕宽度适配布局
        );
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel)
    {
        // Switching accounts is a fresh login through the same SDK entry point and the same
        // listeners.
        login(activity, loginModel);
    }

    /**
     * All order data comes from extrasParams, under the SDK's own key names.
     */
    @Override
    public void charge(final Activity activity, PayModel payModel, JSONObject extrasParams)
    {
        //  在此处进入对应的支付流程
        String uid = null;
        String orderid = null;
        String areaid = null;
        String roleid = null;
        String money = null;
        String info = null;
        try
        {
            // All six keys are required. getString throws on a missing key, so the catch below
            // logs the error and returns before any payment starts, and no callback reaches the
            // listener.
            uid = extrasParams.getString("uid");
            orderid = extrasParams.getString("cporderid");
            areaid = extrasParams.getString("serverid");
            roleid = extrasParams.getString("charid");
            money = extrasParams.getString("pay_money");
            info = extrasParams.getString("extinfo");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return;
        }

        // The SDK's pay results map to CallBack_PaySuccess, CallBack_PayFail and CallBack_PayExit,
        // each carrying the SDK's message string.
        Bjkyzh_InitSdk.getInstance().startPayActivity(
                activity,
                appId,
                orderid, //游戏接入已有的订单号 //cpOrderID CP合作方自己的支付订单号
                areaid, //游戏所在区服ID
                roleid, //游戏的角色ID
                money, //充值金额
                uid, //充值平台账号 请务必要传已经登录的uid参数
                info, //cp自定义信息
                new Bjkyzh_PayResultCallBack()
                {
                    @Override
                    public void paySuccess(String s)
                    {
                        mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess, s);
                    }

                    @Override
                    public void payError(String s)
                    {
                        mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, s);
                    }

                    @Override
                    public void payCancel(String s)
                    {
                        mPolyListener.onSuccess(CallbackCode.CallBack_PayExit, s);
                    }

                    // Neither configuration callback sends anything to the listener.
                    @Override
                    public void payNotConfigured(String s)
                    {
                        //未配置
                    }

                    @Override
                    public void payNoOldId(String s)
                    {
                        //当前游戏未配置平台的充值对象ID
                    }
                });
    }

    @Override
    public void showExitView(Activity activity)
    {
        // The SDK's logout dialog drives the exit. cancelSuccess sends CallBack_LoginExitGame and
        // cancelError sends CallBack_LoginExitGameFail, both with an empty message.
        Bjkyzh_InitSdk.getInstance().setLogOut(activity, new Bjkyzh_CancelCallBack()
        {
            @Override
            public void cancelSuccess()
            {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame, "");
            }

            @Override
            public void cancelError()
            {

                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGameFail, "");
            }
        });
    }

    @Override
    public boolean hasExitView()
    {
        // True signals that showExitView supplies an exit dialog for this channel.
        return true;
    }

    @Override
    public void openRealNamePage(Activity activity)
    {
    }

    @Override
    public void setDebug(boolean b)
    {
    }

    @Override
    public boolean showPersonView(Activity activity)
    {
        // No personal page is offered for this channel, so this always returns false.
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean show)
    {
    }

    /**
     * roleLogin, roleCreate and roleUpgrade all call this, so the SDK gets the same payload for
     * each event. Results come back as CallBack_CreatRole or CallBack_CreatRoleFail, whichever
     * event triggered the report.
     */
    private void sendRoleInfo(Activity activity, RoleModel roleModel)
    {
        Logger.d("sendRoleInfo uname = " + roleModel.uname);
        // The local names differ from their sources. The account comes from uname, roleid holds
        // serverId, and rolesSid holds roleId. Each is passed to the parameter its trailing
        // comment describes.
        String uid = roleModel.uname;
        String roleid = roleModel.serverId;
        String rolesName = roleModel.roleName;
        String rolesSid = roleModel.roleId;
        String grade = roleModel.roleLevel;
        // The level-time argument is always an empty string.
        String LevelTime = "";
        String ServerName = roleModel.serverName;

        Bjkyzh_InitSdk.getInstance().pushRoles(
                activity,
                uid, //当前角色登录的账号
                rolesName, //当前角色的名字
                rolesSid, //当前角色的ID
                appId, //创建游戏时候的游戏ID
                LevelTime,
                roleid, //当前角色所在区服ID
                grade, //当前角色等级
                ServerName, //当前角色所在区服名字
                loginKey, //创建游戏时候的游戏Key
                new Bjkyzh_PostRolesCallBack()
                {
                    @Override
                    public void postSuccess(String s)
                    {
                        mPolyListener.onSuccess(CallbackCode.CallBack_CreatRole, s);
                    }

                    @Override
                    public void postError(String s)
                    {
                        mPolyListener.onSuccess(CallbackCode.CallBack_CreatRoleFail, s);
                    }
                }
        );
    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleModel)
    {
        sendRoleInfo(activity, roleModel);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleModel)
    {
        sendRoleInfo(activity, roleModel);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleModel)
    {
        sendRoleInfo(activity, roleModel);
    }

    @Override
    public String getUserId()
    {
        return sdkUserId;
    }

    @Override
    public void setUserId(String sdkUserId)
    {
        this.sdkUserId = sdkUserId;
    }

    /**
     * Fixed channel identity reported to callers, independent of the SDK.
     */
    @Override
    public String getChannelVersion()
    {
        return "1.0";
    }

    @Override
    public String getChannelName()
    {
        return "chuangyou";
    }


    @Override
    public void onDestroy(Activity activity)
    {
        // Releases the SDK when the host activity is destroyed; unlike onResume and onPause, this
        // call is not gated by isInit.
        Bjkyzh_InitSdk.getInstance().destroy(activity);
    }

    @Override
    public void onStart(Activity activity)
    {
    }

    @Override
    public void onRestart(Activity activity)
    {
    }

    @Override
    public void onResume(Activity activity)
    {
        //此处如果已经初始化sdk,则调用onResume()接口
        if (isInit)
        {
            Bjkyzh_InitSdk.getInstance().onResume();
        }
    }

    @Override
    public void onPause(Activity activity)
    {
        //此处如果已经初始化sdk,则调用onPause()接口
        if (isInit)
        {
            Bjkyzh_InitSdk.getInstance().onPause();
        }
    }

    @Override
    public void onStop(Activity activity)
    {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
    {
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent)
    {
    }
}
