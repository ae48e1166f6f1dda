package com.huosdk.gamesdk;

import com.huosdk.gamesdk.listener.OnPaymentListener;
import com.huosdk.gamesdk.listener.SubmitRoleInfoCallBack;
import com.huosdk.gamesdk.model.CustomPayParam;
import com.huosdk.gamesdk.model.LoginErrorMsg;
import com.huosdk.gamesdk.model.LogincallBack;
import com.huosdk.gamesdk.model.PaymentCallbackInfo;
import com.huosdk.gamesdk.model.PaymentErrorMsg;
import com.huosdk.gamesdk.model.RoleInfo;

import standin.HuoSdk;

/** Stand-in for the Huo game SDK (com.huosdk.gamesdk), on the shared Huo SDK stand-in. */
public class HuoSdkManager extends HuoSdk<LogincallBack, LoginErrorMsg, PaymentCallbackInfo, PaymentErrorMsg> {

    private static HuoSdkManager instance;

    private HuoSdkManager() {
        super("huosdk");
    }

    public static synchronized HuoSdkManager getInstance() {
        if (instance == null) {
            instance = new HuoSdkManager();
        }
        return instance;
    }

    public void setRole(RoleInfo role, SubmitRoleInfoCallBack callBack) {
        submitRole(role.getRole_id(), role.getRole_level(), role.getServer_id(), String.valueOf(role.getEvent()),
                callBack);
    }

    public void showPay(CustomPayParam param, OnPaymentListener listener) {
        pay(param.getCp_order_id(), param.getProduct_price(), listener);
    }

    @Override
    protected LogincallBack loginResult(String memId, String userToken) {
        return new LogincallBack(memId, userToken);
    }

    @Override
    protected LoginErrorMsg loginError(int code, String msg) {
        return new LoginErrorMsg(code, msg);
    }

    @Override
    protected PaymentCallbackInfo payResult() {
        return new PaymentCallbackInfo();
    }

    @Override
    protected PaymentErrorMsg payError(String msg) {
        return new PaymentErrorMsg(msg);
    }
}
