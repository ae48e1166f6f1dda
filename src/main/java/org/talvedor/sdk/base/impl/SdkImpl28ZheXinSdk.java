/*
 * Inherits all behavior from SdkImplJiaJiaXinSdk, overriding only the reported channel version
 * "1.1.1" and name "28zhe_xinsdk".
 */
package org.talvedor.sdk.base.impl;

/**
 * @描述: 28折渠道通知(新sdk)
 */

public class SdkImpl28ZheXinSdk extends SdkImplJiaJiaXinSdk {
    public SdkImpl28ZheXinSdk() {
    }

    /**
     * 渠道sdk版本
     */
    @Override
    public String getChannelVersion() {
        return "1.1.1";
    }

    /**
     * 渠道名称
     */
    @Override
    public String getChannelName() {
        return "28zhe_xinsdk";
    }

}
