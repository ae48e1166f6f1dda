/*
 * Reports channel name "yaohou" and version "1.0", inheriting the rest from SdkImplJunZi.
 */
package org.talvedor.sdk.base.impl;

public class SdkImplYaoHou  extends SdkImplJunZi{
    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "yaohou";
    }
}
