package org.talvedor.sdk.base.impl;

import org.junit.Test;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.util.CallbackCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The subclasses of the Huo and Wancms adapters. */
public class HuoWancmsSubclassTest extends HuoWancmsCase {

    @Test
    public void nameOnlySubclassesKeepTheirNameAndLogIn() {
        Object[][] subclasses = {{new SdkImpl5153(), "5153"}, {new SdkImplBaoYou(), "baoyou"},
                {new SdkImplDuoQu(), "duoqu"}, {new SdkImplYiQuWan(), "yiquwan"}, {new SdkImplYouXiGou(), "youxigou"},
                {new SdkImpl29OuEr(), "29ouer"}, {new SdkImplHaiwan(), "haiwan"}, {new SdkImplJiYu(), "jiyu"},
                {new SdkImplJiuYou(), "jiuyou"}, {new SdkImplKaQi(), "kaqi"}, {new SdkImplRuanTui(), "ruantui"},
                {new SdkImplShouZhiWan(), "shouzhiwan"}, {new SdkImplXingYao(), "xingyao"},
                {new SdkImpl95HeZi(), "95hezi"}};
        for (Object[] subclass : subclasses) {
            CommonInterface adapter = (CommonInterface) subclass[0];
            assertEquals(subclass[1], adapter.getChannelName());
            codes.clear();
            signIn(init(adapter));
            assertEquals(adapter.getChannelName(), CallbackCode.CallBack_Login, lastCode());
        }
    }

    /** 9199Wan, 99ShouYou, XianQu, GaoYang (login found by reflection) and MiLiYou (own init) only show the float. */
    @Test
    public void showOnlyFloatSubclassesLogInAndOutThroughTheFloat() {
        CommonInterface[] subclasses = {new SdkImpl9199Wan(), new SdkImpl99ShouYou(), new SdkImplXianQu(),
                new SdkImplGaoYang(), new SdkImplMiLiYou()};
        for (CommonInterface adapter : subclasses) {
            codes.clear();
            signIn(init(adapter));
            assertEquals(adapter.getChannelName(), CallbackCode.CallBack_Login, lastCode());
            adapter.controlFlow(activity, true);
            adapter.controlFlow(activity, false);
            floatButton().performClick();
            assertEquals(adapter.getChannelName(), CallbackCode.CallBack_LoginExit, lastCode());
        }
    }

    @Test
    public void youMiPaysTheServerOrder() throws Exception {
        SdkImplYouMi youMi = init(new SdkImplYouMi());
        signIn(youMi);
        assertFalse(charge(youMi, "ijzd").paid);
    }
}
