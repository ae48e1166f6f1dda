/*
 * Overrides only the reported name and version. Every SDK call runs through the inherited
 * SdkImplJiGuang code.
 */
package org.talvedor.sdk.base.impl;

/**
 * 9123是基于极光的但是渠道号不一样
 */
public class SdkImpl9123 extends SdkImplJiGuang {
    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "9123";
    }
}
