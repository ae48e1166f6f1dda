package com.mobile.auth.result;

import com.mobile.auth.config.AuthManagerConfig;
import com.mobile.auth.gatewayauth.manager.RequestHandler;
import com.mobile.auth.gatewayauth.manager.base.ResultInfo;

/**
 * 取号任务的结果：成功时带 {@link RequestHandler.AuthInfo}，失败时 {@link ResultInfo} 给出返回码
 */
public class AuthResult extends AuthManagerConfig {
    private RequestHandler.AuthInfo authInfo;
    private ResultInfo resultInfo;

    /**
     * @param forced 兜底结果为 true
     */
    public AuthResult(boolean forced) {
        super(forced);
    }

    public void setSuccess(boolean success) {
        setEnabled(success);
    }

    public boolean isSuccess() {
        return isEnabled();
    }

    public RequestHandler.AuthInfo getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(RequestHandler.AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public ResultInfo getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(ResultInfo resultInfo) {
        this.resultInfo = resultInfo;
    }
}
