/*
 * Keeps all behavior inherited from SdkImplJiGuang and only changes the reported channel name and
 * version.
 */
package org.talvedor.sdk.base.impl;

/**
 * @Description：回尚渠道实现，沿用极光sdk
 */

public class SdkImplHuiShang extends SdkImplJiGuang {
    @Override
    public String getChannelName() {
        return "huishang";
    }

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

}
