package com.demo.launcher;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: the demo app (MainActivity, with JuheApplication, the manifest and the resources) under Robolectric,
 * against the stand-in servers on 127.0.0.1. The player taps the buttons in order and each callback and toast is
 * printed. The channel is the manifest's (0, the XXY SDK), or -Dpoly.channel=N as that channel's build would carry.
 */
public class DemoStart {

    private static final String[] BUTTONS = {"port_user_create_role", "port_user_role_login",
            "port_user_role_level_up", "port_user_pay", "port_user_show_float", "port_user_hide_float",
            "port_real_name", "port_user_login", "port_user_switch", "port_user_logout", "port_exit"};

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(application = DemoApplication.class)
    public static class Run {

        @Test
        public void tapEachButton() throws Exception {
            DemoUser user = DemoUser.start();
            user.echo = System.out;
            System.out.println("== open the demo (init, then login)");
            user.open();
            for (String button : BUTTONS) {
                System.out.println("== " + button);
                if (user.tap(button).isEmpty()) {
                    System.out.println("   (no answer)");
                }
            }
        }
    }
}
