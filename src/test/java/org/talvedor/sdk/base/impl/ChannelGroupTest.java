package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.util.CallbackCode;

import java.util.Map;

import standin.Accounts;

import static org.junit.Assert.assertEquals;

/** The channels that sit on a family adapter under a name of their own: each has its name and signs in through the family's SDK. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelGroupTest {

    @Test
    public void eachChannelHasItsNameAndSignsInThroughItsBase() {
        Object[][] channels = {
                {new SdkImpl0777(), "0777", "mchsdk"}, {new SdkImpl9123(), "9123", "mchsdk"},
                {new SdkImplBaiCai(), "baicai", "mchsdk"}, {new SdkImplBoBo(), "bobo", "mchsdk"},
                {new SdkImplDuckGame(), "duckgame", "mchsdk"}, {new SdkImplHuiShang(), "huishang", "mchsdk"},
                {new SdkImplMiaoQuan(), "miaoquan", "mchsdk"}, {new SdkImplNaLan(), "nalan", "mchsdk"},
                {new SdkImplXiongMao(), "xiongmao", "mchsdk"}, {new SdkImplZhongChuang(), "zhongchuang", "mchsdk"},
                {new SdkImplLingMi(), "lingmi", "mchsdk"}, {new SdkImplYouXiYa(), "youxiya", "mchsdk"},
                {new SdkImplPiZiShouYou(), "pizishouyou", "mchsdk"},
                {new SdkImplPingShuiHuYu(), "pingshuihuyu", "mchsdk"},
                {new SdkImplKuaiLeXingLian(), "kuailexinglian", "mchsdk"}, {new SdkImplLeYou(), "leyou", "mchsdk"},
                {new SdkImplMaoMing(), "maoming", "mchsdk"}, {new SdkImplLingXiang(), "lingxiang", "mchsdk"},
                {new SdkImplHuYu(), "huyu", "mchsdk"}, {new SdkImplHongMao(), "hongmao", "mchsdk"},
                {new SdkImplLeDong(), "ledong", "mchsdk"}, {new SdkImplLingChong(), "lingchong", "mchsdk"},
                {new SdkImplYunLing(), "yunling", "mchsdk"}, {new SdkImplLianYunXingYi(), "lianyunxingyi", "mchsdk"},
                {new SdkImplHaoYu(), "haoyu", "mchsdk"}, {new SdkImplM(), "m", "mchsdk"},
                {new SdkImplHuYu2(), "huyu2", "mchsdk"}, {new SdkImplYouXiYou(), "youxiyou", "mchsdk"},
                {new SdkImplLIZI(), "lizi", "mchsdk"}, {new SdkImplYouYi(), "youyi", "youyi"},
        };
        Activity activity = ChannelJobs.activity();
        for (Object[] channel : channels) {
            CommonInterface adapter = (CommonInterface) channel[0];
            assertEquals(channel[1], adapter.getChannelName());
            ChannelJobs game = new ChannelJobs();
            Accounts.logout((String) channel[2]);
            adapter.init(activity, ChannelJobs.initModel(), game);
            adapter.login(activity, null);
            Map<?, ?> login = (Map<?, ?>) game.take(CallbackCode.CallBack_Login);
            assertEquals(channel[1] + "", Accounts.current((String) channel[2]).uid, login.get("uid"));
        }
    }
}
