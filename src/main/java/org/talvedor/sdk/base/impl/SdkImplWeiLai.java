/*
 * Reuses all of SdkImplZhongHeng's behaviour, changing only the channel name and version it
 * reports.
 */
package org.talvedor.sdk.base.impl;

/**
 * 微來
 */
public class SdkImplWeiLai extends SdkImplZhongHeng {

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "weilai";
    }

}
