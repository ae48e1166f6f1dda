package org.talvedor.sdk.base.impl;

import org.junit.Test;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IApplication;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.util.CallbackCode;

import static org.junit.Assert.assertEquals;

/** Channels that only rename another: 71 JiaoZi and 14 QingYou (ChuangYou), 87 QianHuan (HuanJuYou), 32 YaoHou (JunZi). */
public class NameOnlyAdaptersTest extends KyzhAreaCase {

    @Test
    public void eachKeepsItsNameAndLogsIn() {
        CommonInterface[] sdks = {new SdkImplJiaoZi(), new SdkImplQingYou(), new SdkImplQianHuan(), new SdkImplYaoHou()};
        String[] names = {"jiaozi", "qingyou", "qian_huan", "yaohou"};
        for (int i = 0; i < sdks.length; i++) {
            assertEquals(names[i], sdks[i].getChannelName());
            if (sdks[i] instanceof IApplication) {
                ((IApplication) sdks[i]).onCreateApplication(activity.getApplication());
            }
            sdks[i].init(activity, new InitModel(), listener);
            sdks[i].login(activity, null);
            last(CallbackCode.CallBack_Login);
        }
    }
}
