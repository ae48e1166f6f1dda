package org.talvedor.sdk.base.impl;

/**
 * @Description：lianyunxingyi渠道实现，沿用极光sdk
 */
public class SdkImplLianYunXingYi extends SdkImplJiGuang {

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "lianyunxingyi";
    }
}
