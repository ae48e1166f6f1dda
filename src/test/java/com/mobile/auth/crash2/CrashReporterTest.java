package com.mobile.auth.crash2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
        String log = "";
        for (int i = 0; i < 500 && !log.contains("uuid: u-1"); i++) {   // the SDK writes the log on its own thread
            Thread.sleep(10);
            File[] logs = dir.listFiles();
            log = logs == null || logs.length == 0 ? "" : new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        }
        assertTrue(log, log.contains("IllegalStateException: 网关应答解析失败") && log.contains("uuid: u-1"));
    }

    @Test
    public void mainThreadCrashInTheSdkIsKeptAndOthersPassedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PhoneNumberAuthHelper.getInstance(app, null);
        final List<Throwable> passedOn = new ArrayList<>();
        CrashReporter.getInstance().reporter.defaultHandler = (thread, e) -> passedOn.add(e);
        Thread main = Looper.getMainLooper().getThread();

        CrashReporter.getInstance().reporter.uncaughtException(main, crash("com.mobile.auth.token.TokenRequest"));
        Throwable foreign = crash("com.example.game.MainActivity");
        CrashReporter.getInstance().reporter.uncaughtException(main, foreign);

        assertEquals(Collections.singletonList(foreign), passedOn);
        String[] logs = new File(app.getFilesDir(), "crashsdk/logs").list();
        assertTrue(logs.length == 1 && logs[0].startsWith("crash_"));
    }

    private static Throwable crash(String className) {
        Throwable e = new IllegalStateException("crash");
        e.setStackTrace(new StackTraceElement[]{new StackTraceElement(className, "run", "X.java", 1)});
        return e;
    }
}
