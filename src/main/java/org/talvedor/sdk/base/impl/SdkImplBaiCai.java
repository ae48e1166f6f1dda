/*
 * Reuses the inherited channel integration, reporting its own channel name and version.
 */
package org.talvedor.sdk.base.impl;

public class SdkImplBaiCai extends SdkImplJiGuang {

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "baicai";
    }

}
