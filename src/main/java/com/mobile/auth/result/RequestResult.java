package com.mobile.auth.result;

import com.mobile.auth.config.BaseManagerConfig;
import com.mobile.auth.gatewayauth.manager.base.ResultInfo;

/**
 * 一般请求任务的结果
 */
public class RequestResult extends BaseManagerConfig {
    private ResultInfo resultInfo;

    /**
     * @param forced 兜底结果为 true
     */
    public RequestResult(boolean forced) {
        super(forced);
    }

    public void setSuccess(boolean success) {
        setEnabled(success);
    }

    public ResultInfo getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(ResultInfo resultInfo) {
        this.resultInfo = resultInfo;
    }
}
