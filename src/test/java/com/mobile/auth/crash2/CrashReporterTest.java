package com.mobile.auth.crash2;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashReporterTest {

    @Test
    public void reportedExceptionReachesTheCrashSdk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PhoneNumberAuthHelper.getInstance(app, null);

        CrashReporter.getInstance().reportException(Thread.currentThread(),
                new IllegalStateException("网关应答解析失败"), Collections.singletonMap("uuid", "u-1"));

        File dir = new File(app.getFilesDir(), "crashsdk/logs");
        for (int i = 0; i < 500 && (dir.list() == null || dir.list().length == 0); i++) {
            Thread.sleep(10);
        }
        String log = new String(Files.readAllBytes(dir.listFiles()[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.contains("IllegalStateException: 网关应答解析失败") && log.contains("uuid: u-1"));
    }
}
