/*
 * Inherits all SdkImplXiaoZhi behavior, changing only the reported channel name and version.
 */
package org.talvedor.sdk.base.impl;

public class SdkImpl95HeZi extends SdkImplXiaoZhi {

    @Override
    public String getChannelVersion() {
        return "1.5";
    }

    @Override
    public String getChannelName() {
        return "95hezi";
    }
}
