package org.talvedor.sdk.base.impl;

import org.junit.Test;

import standin.Accounts;

import static org.junit.Assert.assertEquals;
import static org.talvedor.sdk.base.util.CallbackCode.*;

/** com.zhongtui.sdk: SdkImplZhongHeng (18), app id and client key from the server, else from meta-data. */
public class ZhongTuiSdkTest extends ChannelTestBase {

    @Test
    public void zhongHeng() throws Exception {
        SdkImplZhongHeng impl = new SdkImplZhongHeng();
        init(impl, "appid", "a18", "clientkey", "c18");
        last(CallBack_Start);
        impl.login(activity, null);
        assertEquals(Accounts.current("zhongtui").uid, last(CallBack_Login, "userID"));
        impl.reLogin(activity, null);
        assertEquals(Accounts.current("zhongtui").token, last(CallBack_Login, "token"));
        impl.roleCreate(activity, role());
        assertEquals("支付未完成", pay(impl, CallBack_PayFail));
    }

    @Test
    public void keysMissingFromTheServerComeFromMetaData() {
        init(new SdkImplZhongHeng(), "appid", "a18");
        last(CallBack_StartFail);
        meta("AppID", "a18");
        meta("ClientKey", "c18");
        init(new SdkImplZhongHeng(), "appid", "a18");
        last(CallBack_Start);
    }
}
