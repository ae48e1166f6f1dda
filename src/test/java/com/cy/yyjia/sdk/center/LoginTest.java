package com.cy.yyjia.sdk.center;

import android.app.Application;

import com.cy.yyjia.sdk.JiaJiaRule;
import com.cy.yyjia.sdk.api.PrefsStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.talvedor.sdk.base.util.CallbackCode;

import java.util.Map;

import standin.JiaJiaApi;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginTest {

    @Rule
    public JiaJiaRule sdk = new JiaJiaRule();

    @Test
    public void passwordLoginAnswersLoginWithTheChosenSubAccount() throws Exception {
        sdk.register("player01", "secret1");
        sdk.login("player01", "secret1");
        assertEquals(CallbackCode.CallBack_Login, sdk.last());
        Map<?, ?> result = (Map<?, ?>) sdk.data.get(sdk.data.size() - 1);
        assertEquals(PrefsStore.getAccountId(sdk.activity), result.get("uid"));
        assertEquals(PrefsStore.getSessionId(sdk.activity), result.get("sessionId"));
        assertEquals(JiaJiaApi.user("player01").getString("uid"), PrefsStore.getUid(sdk.activity));
    }
}
