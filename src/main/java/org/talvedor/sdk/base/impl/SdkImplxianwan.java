/*
 * Keeps all of SdkImplZhaoShouYou's behaviour and overrides only the channel name and version it
 * reports.
 */
package org.talvedor.sdk.base.impl;

public class SdkImplxianwan extends SdkImplZhaoShouYou {


    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "xianwan";
    }
}
