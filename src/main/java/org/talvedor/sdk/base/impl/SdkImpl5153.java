/*
 * Inherits all behaviour from SdkImplFeiYu and overrides only the reported channel version and
 * name.
 */
package org.talvedor.sdk.base.impl;

public class SdkImpl5153 extends SdkImplFeiYu {
    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "5153";
    }
}
