/*
 * Reuses the inherited channel integration, reporting its own channel name and version.
 */
package org.talvedor.sdk.base.impl;

public class SdkImplBaoYou extends SdkImplFeiYu {

    @Override
    public String getChannelVersion() {
        return "9.01";
    }

    @Override
    public String getChannelName() {
        return "baoyou";
    }

}
