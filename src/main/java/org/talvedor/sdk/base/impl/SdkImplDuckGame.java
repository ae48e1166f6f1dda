/*
 * Reuses all of SdkImplJiGuang, reporting only its own channel name "duckgame" and version "1.0".
 */
package org.talvedor.sdk.base.impl;

public class SdkImplDuckGame extends SdkImplJiGuang
{
    @Override
    public String getChannelVersion()
    {
        return "1.0";
    }

    @Override
    public String getChannelName()
    {
        return "duckgame";
    }
}
