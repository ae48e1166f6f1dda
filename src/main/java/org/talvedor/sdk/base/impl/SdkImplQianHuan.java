/*
 * Reuses SdkImplHuanJuYou unchanged except for the channel name and version it reports.
 */
package org.talvedor.sdk.base.impl;

public class SdkImplQianHuan extends SdkImplHuanJuYou {

    @Override
    public String getChannelVersion() {
        return "1.1.1";
    }

    @Override
    public String getChannelName() {
        return "qian_huan";
    }
}
