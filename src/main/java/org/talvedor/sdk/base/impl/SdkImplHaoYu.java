package org.talvedor.sdk.base.impl;

/**
 * @Description：haoyu渠道实现，沿用极光sdk
 */
public class SdkImplHaoYu extends SdkImplJiGuang {

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "haoyu";
    }
}
