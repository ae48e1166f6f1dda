/*
 * Behaves like SdkImplJiGuang except that it reports channel version "1.0" and channel name
 * "0777".
 */
package org.talvedor.sdk.base.impl;

/**
 * @描述: 0777渠道通知
 */

public class SdkImpl0777 extends SdkImplJiGuang {
    public SdkImpl0777() {
    }

    /**
     * 渠道sdk版本
     */
    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    /**
     * 渠道名称
     */
    @Override
    public String getChannelName() {
        return "0777";
    }

}
