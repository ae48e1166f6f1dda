package com.game.sdk;

import com.game.sdk.listener.OnPaymentListener;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;

import standin.HuoSdk;

/** Stand-in for the Huo game SDK 7 (com.game.sdk), on the shared Huo SDK stand-in. */
public class HuosdkManager extends HuoSdk<LogincallBack, LoginErrorMsg, PaymentCallbackInfo, PaymentErrorMsg> {

    private static HuosdkManager instance;

    private HuosdkManager() {
        super("game.sdk");
    }

    public static synchronized HuosdkManager getInstance() {
        if (instance == null) {
            instance = new HuosdkManager();
        }
        return instance;
    }

    public void setRoleInfo(RoleInfo role, SubmitRoleInfoCallBack callBack) {
        submitRole(role.getRole_id(), role.getRole_level(), role.getServer_id(), null, callBack);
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
