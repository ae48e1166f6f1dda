package org.talvedor.sdk.base.impl;

/**
 * @Description：youxiyou渠道实现，沿用极光sdk
 */
public class SdkImplYouXiYou extends SdkImplJiGuang {

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "youxiyou";
    }
}
