package com.mobile.auth.gatewayauth.manager.auth;

import android.content.Context;

import com.mobile.auth.callback.TokenCallback;
import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.gatewayauth.ResultCode;
import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.RequestHandler;
import com.mobile.auth.gatewayauth.manager.base.BaseManager;
import com.mobile.auth.gatewayauth.manager.base.ResultInfo;
import com.mobile.auth.gatewayauth.manager.request.RequestOptions;
import com.mobile.auth.gatewayauth.model.VendorConfig;
import com.mobile.auth.network.NetworkClient;
import com.mobile.auth.token.TokenRequest;

import org.json.JSONObject;

/**
 * 取号：以运营商配置经 {@link TokenRequest} 向网关取 token
 */
public class AuthManager extends BaseManager {
    private final Context context;
    private final VendorConfig vendorConfig;

    public AuthManager(Context context, VendorConfig vendorConfig) {
        this.context = context;
        this.vendorConfig = vendorConfig;
    }

    @Override
    public RequestHandler getRequestHandler() {
        return new RequestHandler() {
            @Override
            public void sendRequest(final RequestCallback callback, RequestOption option) {
                int timeout = ((RequestOptions) option).getTimeout();
                NetworkClient.getInstance().setVendorConfig(vendorConfig);
                new TokenRequest().start(context, timeout, timeout, new TokenCallback() {
                    @Override
                    public void onResult(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            String message = json.optString("resultMsg");
                            JSONObject data = json.optJSONObject("resultData");
                            if (json.optInt("resultCode", 1) == 0 && data != null && data.has("token")) {
                                callback.onSuccess(new AuthInfo(ResultCode.CODE_GET_TOKEN_SUCCESS, message, data.optString("token")));
                            } else {
                                callback.onError(ResultInfo.create(ResultCode.CODE_GET_TOKEN_FAIL,
                                        message.isEmpty() ? ResultCode.MSG_GET_TOKEN_FAIL : message));
                            }
                        } catch (Throwable e) {
                            ErrorReporter.report(e);
                            callback.onError(ResultInfo.create(ResultCode.CODE_GET_TOKEN_FAIL, ResultCode.MSG_GET_TOKEN_FAIL));
                        }
                    }
                });
            }
        };
    }
}
