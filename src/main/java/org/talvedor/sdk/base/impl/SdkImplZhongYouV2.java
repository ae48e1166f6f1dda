/*
 * Connects the game to a second channel SDK, held as the HdyySdkManager singleton, through
 * CommonInterface. init must come first: it stores the manager, asks for permissions and starts
 * the SDK with a listener that reports start success or failure, registers login and logout
 * listeners that forward to PolyListener, and sets the float's first position. Every later method
 * uses the stored manager. Role events build a RoleInfo through getRoleInfo, which also remembers
 * the latest role, and charge attaches that role to the order. Payment and role-submit results are
 * not forwarded.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;

import com.hdyysdk.gamesdk.HdyySdkManager;
import com.hdyysdk.gamesdk.listener.OnInitSdkListener;
import com.hdyysdk.gamesdk.listener.OnLoginListener;
import com.hdyysdk.gamesdk.listener.OnLogoutListener;
import com.hdyysdk.gamesdk.listener.OnPaymentListener;
import com.hdyysdk.gamesdk.listener.SubmitRoleInfoCallBack;
import com.hdyysdk.gamesdk.model.CustomPayParam;
import com.hdyysdk.gamesdk.model.LoginErrorMsg;
import com.hdyysdk.gamesdk.model.LogincallBack;
import com.hdyysdk.gamesdk.model.PaymentCallbackInfo;
import com.hdyysdk.gamesdk.model.PaymentErrorMsg;
import com.hdyysdk.gamesdk.model.RoleInfo;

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

public class SdkImplZhongYouV2 implements CommonInterface {
    /**
     * Set in init; every callback below reports through it.
     */
    private PolyListener mPolyListener;
    private Activity mActivity;
    /**
     * Null until init, so calling any other method first would dereference null.
     */
    private HdyySdkManager sdkManager;
    /**
     * Set only by setUserId and cleared when login fails; a successful login does not set it.
     */
    private String sdkUserId;
    /**
     * Sent as "sdk_version" both in the login result map and in the payment ext JSON.
     */
    private String apiVersion = "V2";
    /**
     * Filled only by getRoleInfo; while it is null, charge sends no role.
     */
    private RoleModel mRoleModel;//最近提交的角色

    @Override
    public void init(Activity activity, InitModel initModel, PolyListener polyListener) {
        mPolyListener = polyListener;
        mActivity = activity;
        sdkManager = HdyySdkManager.getInstance();
        // The start result arrives later through this listener rather than being reported at once.
        sdkManager.applyPermissionWithInitSdk(activity, new OnInitSdkListener() {
            @Override
            public void initSuccess(String code, String msg) {
                Logger.d("zhongyou sdk initSuccess = " + msg);
                mPolyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
            }

            @Override
            public void initError(String code, String msg)  {
                Logger.d("zhongyou sdk initError code=" + code + ", msg=" + msg);
                // Start failure is also reported through onSuccess, told apart by the
                // CallBack_StartFail code.
                mPolyListener.onSuccess(CallbackCode.CallBack_StartFail, msg);
            }
        });

        sdkManager.addLoginListener(new OnLoginListener() {
            @Override
            public void loginSuccess(LogincallBack logincallBack) {
                String mem_id = logincallBack.mem_id;
                String user_token = logincallBack.user_token;
                Logger.d("zhongyou sdk  initSuccess mem_id=" + mem_id);
                // The result map has the keys mem_id, user_token and sdk_version, the last always
                // "V2".
                Map<String, String> result = new HashMap<>();
                result.put("mem_id", mem_id);
                result.put("user_token", user_token);
                result.put("sdk_version", apiVersion);
                mPolyListener.onSuccess(CallbackCode.CallBack_Login, result);
            }

            @Override
            public void loginError(LoginErrorMsg loginErrorMsg) {
                Logger.d("zhongyou sdk 登录失败 code=" + loginErrorMsg.code + " msg=" + loginErrorMsg.msg);
                // Clears any stored id so getUserId returns null after a failed login.
                sdkUserId = null;
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, loginErrorMsg.msg);
            }
        });

        sdkManager.addLogoutListener(new OnLogoutListener() {
            @Override
            public void logoutSuccess(int type, String code, String msg) {
                Logger.d("zhongyou sdk 登出成功，类型type="+type + " code=" + code + " msg=" + msg);
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit, "注销成功");
                // When the SDK reports logout type 2, the login screen is opened again with
                // showLogin(false) after the exit has been reported.
                if (type == 2) {
                    sdkManager.showLogin(false);
                }
            }

            @Override
            public void logoutError(int type, String code, String msg) {
                Logger.d("zhongyou sdk 登出失败，类型type=" + type + " code=" + code + " msg=" + msg);
                // Logout failure is forwarded with the SDK's message under CallBack_LoginExitFail.
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitFail, msg);
            }
        });
        sdkManager.setFloatInitXY(200, 700);//设置悬浮窗的初始坐标
    }

    @Override
    public void login(Activity activity, LoginModel loginModel) {
        sdkManager.showLogin(true);
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        //切换账号
        sdkManager.switchAccount();
    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject jsonData) {
        CustomPayParam params = new CustomPayParam();//订单信息
        try {
            // A missing "attach" key throws JSONException, and the catch below returns before
            // showPay.
            params.setCp_order_id(jsonData.getString("attach"));//合作商自定义订单号
            // The amount is divided by 100 before it is sent, so an amount of 600 gives a price of
            // 6.
            params.setProduct_price(payModel.amount/100);//商品价格 单位：元
            params.setProduct_id(payModel.productId);//支付商品id
            params.setProduct_name(payModel.productName);//支付商品名字
            params.setProduct_desc(payModel.productDes);//商品描述
            params.setCurrency("CNY");//货币类型 CNY USD 。。。
            JSONObject ext = new JSONObject();
            // The ext string becomes {"sdk_version":"V2"}.
            ext.put("sdk_version", apiVersion);
            params.setExt(ext.toString());
            if (mRoleModel != null) {
                // Event 5 is used for the role on an order; getRoleInfo also stores the same model
                // into mRoleModel again.
                RoleInfo roleInfo = getRoleInfo(5, mRoleModel);
                params.setRole(roleInfo);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Both payment callbacks are empty, so no payment result reaches PolyListener.
        sdkManager.showPay(params, new OnPaymentListener() {
            @Override
            public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
            }

            @Override
            public void paymentError(PaymentErrorMsg paymentErrorMsg) {
            }
        });
    }

    /**
     * 构建角色信息，并记住当前角色
     */
    private RoleInfo getRoleInfo(int type, RoleModel roleModel) {
        // The role is stored before parsing, so if a parse below throws, mRoleModel has already
        // been updated and the exception goes to the caller.
        mRoleModel = roleModel;
        RoleInfo role = new RoleInfo();
        role.setRole_id(roleModel.roleId);
        // roleLevel and vipLevel must be integer strings such as "12"; a null or non-numeric value
        // throws NumberFormatException.
        role.setRole_level(Integer.parseInt(roleModel.roleLevel));
        role.setRole_name(roleModel.roleName);
        role.setRole_vip(Integer.parseInt(roleModel.vipLevel));
        role.setServer_id(roleModel.serverId);
        role.setServer_name(roleModel.serverName);
        role.setEvent(type);//角色提交事件
        // Scene, axis and last operation are set to empty strings only for event 4, which none of
        // this class's callers pass.
        if (type == 4) {
            role.setScene("");//当前场景
            role.setAxis("");//玩家坐标
            role.setLast_operation("");//最后一次操作
        }
        return role;
    }

    @Override
    public void showExitView(Activity activity) {

    }

    @Override
    public boolean hasExitView() {
        // False because showExitView here does nothing.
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
    public void controlFlow(Activity activity, boolean isShow) {

    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleModel) {
        // Event 1 marks a role login; the submit callbacks ignore the outcome.
        sdkManager.setRole(getRoleInfo(1, roleModel), new SubmitRoleInfoCallBack() {
            @Override
            public void submitSuccess() {

            }

            @Override
            public void submitFail(String err) {

            }
        });
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleModel) {
        // Event 2 marks role creation.
        sdkManager.setRole(getRoleInfo(2, roleModel), new SubmitRoleInfoCallBack() {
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
        // Event 3 marks a role level-up.
        sdkManager.setRole(getRoleInfo(3, roleModel), new SubmitRoleInfoCallBack() {
            @Override
            public void submitSuccess() {

            }

            @Override
            public void submitFail(String err) {

            }
        });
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
        return "9.0.4";
    }

    @Override
    public String getChannelName() {
        return "zhongyou-v2";
    }

    @Override
    public void onDestroy(Activity activity) {
        // Fetches the singleton directly instead of using the stored field.
        HdyySdkManager.getInstance().recycle();
    }
}
