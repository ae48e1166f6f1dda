package com.hdyysdk.gamesdk;

import com.hdyysdk.gamesdk.listener.OnPaymentListener;
import com.hdyysdk.gamesdk.listener.SubmitRoleInfoCallBack;
import com.hdyysdk.gamesdk.model.CustomPayParam;
import com.hdyysdk.gamesdk.model.LoginErrorMsg;
import com.hdyysdk.gamesdk.model.LogincallBack;
import com.hdyysdk.gamesdk.model.PaymentCallbackInfo;
import com.hdyysdk.gamesdk.model.PaymentErrorMsg;
import com.hdyysdk.gamesdk.model.RoleInfo;

import standin.HuoSdk;

/** Stand-in for the Hdyy game SDK (com.hdyysdk.gamesdk, a Huo SDK build), on the shared Huo SDK stand-in. */
public class HdyySdkManager extends HuoSdk<LogincallBack, LoginErrorMsg, PaymentCallbackInfo, PaymentErrorMsg> {

    private static HdyySdkManager instance;

    private HdyySdkManager() {
        super("hdyysdk");
    }

    public static synchronized HdyySdkManager getInstance() {
        if (instance == null) {
            instance = new HdyySdkManager();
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
