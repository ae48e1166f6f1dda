/*
 * Reuses all of SdkImplChuangYou's behaviour and only reports its own channel name and version.
 */
package org.talvedor.sdk.base.impl;

public class SdkImplJiaoZi extends SdkImplChuangYou {

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "jiaozi";
    }
}
