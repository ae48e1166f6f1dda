package org.talvedor.sdk.base.impl;

import com.mchsdk.open.IGPUserObsv;

/**
 * @Description：lingmi渠道实现，沿用极光sdk；新版sdk用 setLoginCallback 注册的登录回调为 loginCallback2
 */
public class SdkImplLingMi extends SdkImplJiGuang {

    protected IGPUserObsv loginCallback2 = loginCallback;

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "lingmi";
    }
}
