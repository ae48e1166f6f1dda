/*
 * Inherits all behavior from SdkImplZhongYou, overriding only the reported channel version "1.5"
 * and name "29ouer".
 */
package org.talvedor.sdk.base.impl;

/**
 * @描述: 29欧尔渠道通知
 */

public class SdkImpl29OuEr extends SdkImplZhongYou {
    public SdkImpl29OuEr() {
    }

    /**
     * 渠道sdk版本
     */
    @Override
    public String getChannelVersion() {
        return "1.5";
    }

    /**
     * 渠道名称
     */
    @Override
    public String getChannelName() {
        return "29ouer";
    }

}
