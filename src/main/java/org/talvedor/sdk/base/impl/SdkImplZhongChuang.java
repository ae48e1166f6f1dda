package org.talvedor.sdk.base.impl;

/**
 * Reuses all SdkImplJiGuang behaviour and reports only its own channel name and version.
 */
public class SdkImplZhongChuang extends SdkImplJiGuang {

    @Override
    public String getChannelVersion() {
        return "9.4.8";
    }

    @Override
    public String getChannelName() {
        return "zhongchuang";
    }
}
