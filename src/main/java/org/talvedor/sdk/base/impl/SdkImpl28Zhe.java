/*
 * Inherits all behavior from SdkImplJiaJia and changes only the reported channel version "1.1.1"
 * and name "28zhe".
 */
package org.talvedor.sdk.base.impl;

/**
 * @描述: 28折安卓渠道通知
 */

public class SdkImpl28Zhe extends SdkImplJiaJia {
    public SdkImpl28Zhe() {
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
        return "28zhe";
    }

}
