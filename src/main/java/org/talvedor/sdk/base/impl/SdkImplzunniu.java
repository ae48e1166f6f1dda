/*
 * Keeps all of SdkImplJiaJia's behaviour and reports only its own channel name and version.
 */
package org.talvedor.sdk.base.impl;

public class SdkImplzunniu extends SdkImplJiaJia {

    
    @Override
    public String getChannelVersion() {
        return "1.0";
    }
    
    @Override
    public String getChannelName() {
        return "zunniu";
    }
}
