/*
 * Inherits everything from SdkImplZhongYou, changing only the channel name and version.
 */
package org.talvedor.sdk.base.impl;

public class SdkImplShouZhiWan extends SdkImplZhongYou {

    @Override
    public String getChannelVersion(){
        return "1.5";
    }

    @Override
    public String getChannelName(){
        return "shouzhiwan";
    }

}
