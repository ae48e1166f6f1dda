/*
 * Reports channel name "yiquwan" and version "9.01"; all other behaviour is inherited from
 * SdkImplFeiYu.
 */
package org.talvedor.sdk.base.impl;

public class SdkImplYiQuWan extends SdkImplFeiYu {
    @Override
    public String getChannelVersion() {
        return "9.01";
    }

    @Override
    public String getChannelName() {
        return "yiquwan";
    }
}
