/*
 * Reports channel name "xingyao" and version "1.5"; all other behaviour comes from SdkImplGaoYang.
 */
package org.talvedor.sdk.base.impl;

public class SdkImplXingYao extends SdkImplGaoYang {
    @Override
    public String getChannelVersion() {
        return "1.5";
    }

    @Override
    public String getChannelName() {
        return "xingyao";
    }
}
