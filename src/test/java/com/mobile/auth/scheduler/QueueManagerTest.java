package com.mobile.auth.scheduler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.mobile.auth.config.RuleConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelperTest;
import com.mobile.auth.mode.ExecutorMode;
import com.mobile.auth.task2.CoverRequestTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QueueManagerTest {

    @Test
    public void slowTaskGivesTheLatestCoveringSubscriberItsFallback() throws Exception {
        final List<String> results = new ArrayList<>();
        TaskHandler<RuleConfig> slow = new TaskHandler<RuleConfig>() {
            @Override
            public RuleConfig call() throws Exception {
                Thread.sleep(400);
                return new RuleConfig(false);
            }

            @Override
            public RuleConfig getFallbackResult() {
                return new RuleConfig(true);
            }
        };
        for (final String name : new String[]{"first", "second"}) {
            QueueManager.getInstance().submit(new CoverRequestTask(new TaskSubscriber<RuleConfig>(ExecutorMode.THREAD_MAIN, 1000) {
                @Override
                public void onResult(RuleConfig result) {
                    results.add(name + (result.isReady() ? ":fallback" : ":result"));
                }
            }, slow, 100, RuleConfig.class));
        }
        PhoneNumberAuthHelperTest.await(() -> !results.isEmpty());
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> expected = new ArrayList<>();
        expected.add("second:fallback");
        assertEquals(expected, results);
    }
}
