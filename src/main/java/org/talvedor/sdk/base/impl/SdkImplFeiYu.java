/*
 * Adapts a channel SDK driven through the HuoSdkManager singleton to the shared CommonInterface.
 * init fetches the manager, requests permissions, starts the SDK and registers the login and
 * logout listeners. It must therefore run before login, reLogin, charge or any role report, all of
 * which use sdkManager. Init and login outcomes reach the PolyListener passed to init, and a
 * successful logout ends the process. Role reports go through getRoleInfo, which also caches the
 * latest RoleModel so that charge can attach role data to an order.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.huosdk.gamesdk.HuoSdkManager;
import com.huosdk.gamesdk.listener.OnInitSdkListener;
import com.huosdk.gamesdk.listener.OnLoginListener;
import com.huosdk.gamesdk.listener.OnLogoutListener;
import com.huosdk.gamesdk.listener.OnPaymentListener;
import com.huosdk.gamesdk.listener.SubmitRoleInfoCallBack;
import com.huosdk.gamesdk.model.CustomPayParam;
import com.huosdk.gamesdk.model.LoginErrorMsg;
import com.huosdk.gamesdk.model.LogincallBack;
import com.huosdk.gamesdk.model.PaymentCallbackInfo;
import com.huosdk.gamesdk.model.PaymentErrorMsg;
import com.huosdk.gamesdk.model.RoleInfo;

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

/**
 * 飞鱼平台 + sdk的封装
 */
public class SdkImplFeiYu implements CommonInterface
{
    /**
     * Null until init runs; every other SDK call in this class goes through it.
     */
    private HuoSdkManager sdkManager;
    private Activity mActivity;
    private PolyListener mPolyListener;
    private String sdkUserId;
    private RoleModel mRoleModel; //最近一次上报的角色，支付时用来组装 RoleInfo

    @Override
    public void init(final Activity activity, InitModel initModel, final PolyListener polyListener)
    {
        mActivity = activity;
        mPolyListener = polyListener;
        sdkManager = HuoSdkManager.getInstance();
        //版本更新弹窗（如果需要显示版本更新弹窗则执行申请权限，否则不执行）
        sdkManager.applyPermissionWithInitSdk(activity, new OnInitSdkListener()
        {
            @Override
            public void initSuccess(String code, String msg)
            {
                Logger.d(getChannelName() + " initSuccess code=" + code + ", msg=" + msg);
                polyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
            }

            @Override
            public void initError(String code, String msg)
            {
                Logger.d(getChannelName() + " initError code=" + code + ", msg=" + msg);
                polyListener.onSuccess(CallbackCode.CallBack_StartFail, msg);
            }
        });

        //登录回调
        sdkManager.addLoginListener(new OnLoginListener()
        {
            @Override
            public void loginSuccess(LogincallBack callBack)
            {
                String mememId = callBack.mem_id;
                String token = callBack.user_token;
                Logger.d(getChannelName() + " loginSuccess mem_id=" + mememId + ", user_token=" + token);
                Map<String, String> maps = new HashMap<>();
                // The listener receives the member id under "mem_id" and the token under
                // "user_token". sdkUserId is not set on success; it is only cleared on failure.
                maps.put("mem_id", mememId);
                maps.put("user_token", token);
                polyListener.onSuccess(CallbackCode.CallBack_Login, maps);
            }

            @Override
            public void loginError(LoginErrorMsg errorMsg)
            {
                Logger.d("登录失败 code=" + errorMsg.code + " msg=" + errorMsg.msg);
                sdkUserId = null;
                polyListener.onSuccess(CallbackCode.CallBack_LoginFail, errorMsg.msg);
            }
        });

        //注销回调
        sdkManager.addLogoutListener(new OnLogoutListener()
        {
            @Override
            public void logoutSuccess(int type, String code, String msg)
            {
                Logger.d("登出成功，类型type=" + type + " code=" + code + " msg=" + msg);
                // A successful logout kills the app's own process at once, so the listener is
                // never told about it.
                android.os.Process.killProcess(android.os.Process.myPid());//结束当前进程
            }

            @Override
            public void logoutError(int type, String code, String msg)
            {
                Logger.d("登出失败，类型type=" + type + " code=" + code + " msg=" + msg);
                //sdk浮标的显示与隐藏是在sdk内部已经处理好的，游戏开发者无需处理
                polyListener.onSuccess(CallbackCode.CallBack_LoginExitFail, msg);
            }
        });

        // Sets the starting coordinates x=200, y=700 for the SDK's floating marker.
        sdkManager.setFloatInitXY(200, 700);

    }



    /**
     * Opens the login UI. The result arrives in the login listener registered in init, so init
     * must have run or sdkManager is still null.
     */
    @Override
    public void login(Activity activity, LoginModel loginModel)
    {
        //是否显示注册按钮 true：显示 false：不显示
        sdkManager.showLogin(true);
    }

    /**
     * Account switching also reports through the login listener registered in init.
     */
    @Override
    public void reLogin(Activity activity, LoginModel loginModel)
    {
        //切换账号
        sdkManager.switchAccount();
    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject extrasParams)
    {
        // Only cp_order_id comes from extrasParams; the other fields come from payModel and the
        // cached role.
        CustomPayParam payParam = new CustomPayParam();
        try
        {
            payParam.setCp_order_id(extrasParams.getString("cp_order_id"));
            // The amount is divided by 100 to give yuan; for example, 600 becomes 6.
            payParam.setProduct_price(payModel.amount / 100); //   元为单位
            payParam.setProduct_id(payModel.productId);
            payParam.setProduct_name(payModel.productName);
            payParam.setProduct_desc(payModel.productDes);
            payParam.setCurrency("CNY");
            payParam.setExt(payModel.extra);
            // A role must have been reported before paying, because getRoleInfo dereferences
            // mRoleModel. It also stores that same model again and passes event type 5.
            RoleInfo roleInfo = getRoleInfo(5, mRoleModel);
            payParam.setRole(roleInfo);
        }
        catch (JSONException e)
        {
            // A missing cp_order_id stops the payment after logging the stack trace; the listener
            // is not notified.
            e.printStackTrace();
            return;
        }

        //执行支付
        sdkManager.showPay(payParam, new OnPaymentListener()
        {
            @Override
            public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo)
            {
                //支付成功
            }

            @Override
            public void paymentError(PaymentErrorMsg paymentErrorMsg)
            {
                //支付失败
            }
        });
    }

    @Override
    public void showExitView(Activity activity)
    {
        //飞鱼没有提供接口,忽略
    }

    @Override
    public boolean hasExitView()
    {
        // False signals that showExitView has no dialog to show for this channel.
        return false; //飞鱼没有提供接口
    }

    @Override
    public void openRealNamePage(Activity activity)
    {
        //飞鱼没有提供接口,忽略
    }

    @Override
    public void setDebug(boolean debug)
    {
        //飞鱼没有提供接口,忽略
    }

    @Override
    public boolean showPersonView(Activity activity)
    {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean show)
    {
        //   飞鱼没有提供接口,忽略
    }

    /**
     * Builds the RoleInfo for one event and, as a side effect, stores roleModel in mRoleModel for
     * charge. roleLevel must parse as an integer, as must vipLevel when non-empty, or
     * Integer.parseInt throws NumberFormatException. An empty vipLevel leaves the VIP field unset.
     */
    private RoleInfo getRoleInfo(int eventType, RoleModel roleModel)
    {
        mRoleModel = roleModel;
        RoleInfo roleInfo = new RoleInfo();
        //角色ID，必填
        roleInfo.setRole_id(roleModel.roleId);
        //角色等级，必填，如果有自定义，则在level里传入即可
        roleInfo.setRole_level(Integer.parseInt(roleModel.roleLevel));
        //角色名称，必填
        roleInfo.setRole_name(roleModel.roleName);
        //角色VIP，选填，如果有VIP则传VIP等级，没有则可以传空字符串
        if (!TextUtils.isEmpty(roleModel.vipLevel))
        {
            roleInfo.setRole_vip(Integer.parseInt(roleModel.vipLevel));
        }
        //区服ID，必填
        roleInfo.setServer_id(roleModel.serverId);
        //区服名称，必填
        roleInfo.setServer_name(roleModel.serverName);
        //角色事件类型：1 角色登录 | 2 角色创建 | 3 角色升级
        roleInfo.setEvent(eventType);

        //事件类型为4时额外填写场景、坐标和最后操作
        if (eventType == 4)
        {
            // Only event type 4 fills scene, axis and last operation, each with an empty string.
            roleInfo.setScene("");
            roleInfo.setAxis("");
            roleInfo.setLast_operation("");
        }
        return roleInfo;
    }

    /**
     * Reports role login as event 1; the submit result is not forwarded to the listener.
     */
    @Override
    public void roleLogin(Activity activity, RoleModel roleModel)
    {
        sdkManager.setRole(getRoleInfo(1, roleModel), new SubmitRoleInfoCallBack()
        {
            @Override
            public void submitSuccess()
            {
                //提交成功
            }

            @Override
            public void submitFail(String msg)
            {
                //提交失败
            }
        });
    }

    /**
     * Reports role creation as event 2; as with login, the submit result stays inside this class.
     */
    @Override
    public void roleCreate(Activity activity, RoleModel roleModel)
    {
        sdkManager.setRole(getRoleInfo(2, roleModel), new SubmitRoleInfoCallBack()
        {
            @Override
            public void submitSuccess()
            {
                //提交成功
            }

            @Override
            public void submitFail(String msg)
            {
                //提交失败
            }
        });
    }

    /**
     * Reports a level-up as event 3, using the new roleLevel, which must be numeric.
     */
    @Override
    public void roleUpgrade(Activity activity, RoleModel roleModel)
    {
        sdkManager.setRole(getRoleInfo(3, roleModel), new SubmitRoleInfoCallBack()
        {
            @Override
            public void submitSuccess()
            {
                //提交成功
            }

            @Override
            public void submitFail(String msg)
            {
                //提交失败
            }
        });
    }

    /**
     * sdkUserId changes only through setUserId or when a login fails, which clears it to null.
     */
    @Override
    public String getUserId()
    {
        return sdkUserId;
    }

    @Override
    public void setUserId(String userId)
    {
        sdkUserId = userId;
    }

    @Override
    public String getChannelVersion()
    {
        return "9.01";
    }

    @Override
    public String getChannelName()
    {
        return "feiyu";
    }

    @Override
    public void onDestroy(Activity activity)
    {
        // Calls the singleton directly rather than going through sdkManager, which is null if init
        // never ran.
        HuoSdkManager.getInstance().recycle();
    }
}
