package org.talvedor.sdk.base.impl;

/**
 * @Description：youxiya渠道实现，沿用极光sdk
 */
public class SdkImplYouXiYa extends SdkImplJiGuang {

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "youxiya";
    }
}
