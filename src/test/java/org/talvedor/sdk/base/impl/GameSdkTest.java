package org.talvedor.sdk.base.impl;

import android.os.Looper;

import org.junit.Test;
import org.talvedor.sdk.base.util.CallbackCode;

import java.util.Map;

import standin.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The adapter on the Huo game SDK 7 (com.game.sdk): SdkImpl9Wan. */
public class GameSdkTest extends HuoWancmsCase {

    @Test
    public void logsInWithTheSdkAccountAndItsRealNameRecord() {
        Map<String, String> login = login(init(new SdkImpl9Wan()), "game.sdk", "mem_id", "user_token");
        assertTrue(login.get("authInfo").contains(Accounts.current("game.sdk").uid));
    }

    @Test
    public void switchOfAccountLogsInAgain() {
        SdkImpl9Wan nineWan = init(new SdkImpl9Wan());
        String token = login(nineWan, "game.sdk", "mem_id", "user_token").get("user_token");
        nineWan.reLogin(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CallbackCode.CallBack_Login, lastCode());
        assertNotEquals(token, ((Map<?, ?>) last()).get("user_token"));
    }

    @Test
    public void rolesAndPayReachTheSdk() throws Exception {
        SdkImpl9Wan nineWan = init(new SdkImpl9Wan());
        signIn(nineWan);
        roles(nineWan, "game.sdk");
        assertFalse(charge(nineWan, "game.sdk").paid);
        assertFalse(nineWan.hasExitView());
    }
}
