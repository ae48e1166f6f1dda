/*
 * Reuses SdkImplZhongYou's behaviour, overriding only the channel name and version.
 */
package org.talvedor.sdk.base.impl;

public class SdkImplRuanTui extends SdkImplZhongYou {

    @Override
    public String getChannelVersion(){
        return "1.5";
    }

    @Override
    public String getChannelName(){
        return "ruantui";
    }

}
