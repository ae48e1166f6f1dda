package org.talvedor.sdk.base.impl;

/**
 * @Description：youyi渠道实现，沿用乖玩的youyisdk
 */
public class SdkImplYouYi extends SdkImplGuaiWan {

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "youyi";
    }
}
