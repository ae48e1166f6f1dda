package org.talvedor.sdk.base.impl;

/**
 * @Description：ledong渠道实现，沿用极光sdk
 */
public class SdkImplLeDong extends SdkImplJiGuang {

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "ledong";
    }
}
