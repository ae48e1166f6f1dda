package org.talvedor.sdk.base.impl;

/**
 * @Description：huyu2渠道实现，沿用huyu
 */
public class SdkImplHuYu2 extends SdkImplHuYu {

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "huyu2";
    }
}
