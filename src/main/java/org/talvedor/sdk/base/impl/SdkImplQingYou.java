/*
 * Reuses SdkImplChuangYou unchanged, overriding only the channel name and version it reports.
 */
package org.talvedor.sdk.base.impl;

public class SdkImplQingYou extends SdkImplChuangYou {
    @Override
    public String getChannelName() {
        return "qingyou";
    }

    @Override
    public String getChannelVersion() {
        return "1.0";
    }
}
