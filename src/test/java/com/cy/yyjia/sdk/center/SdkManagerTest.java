package com.cy.yyjia.sdk.center;

import android.app.Application;

import com.cy.yyjia.sdk.JiaJiaRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.talvedor.sdk.base.util.CallbackCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkManagerTest {

    @Rule
    public JiaJiaRule sdk = new JiaJiaRule();

    @Test
    public void initAnswersStartWithTheServersConfig() {
        assertEquals(Integer.valueOf(CallbackCode.CallBack_Start), sdk.codes.get(0));
        assertNotNull(SdkManager.getInstance().getConfigInfo().getAgreement());
        assertEquals("5", SdkManager.getInstance().getConfigInfo().getCheckInterval());
    }
}
