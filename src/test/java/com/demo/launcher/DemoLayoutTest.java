package com.demo.launcher;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DemoLayoutTest {

    @Test
    public void demoLayoutHoldsEachButtonUnderItsPinnedId() {
        Context context = RuntimeEnvironment.getApplication();
        int layout = context.getResources().getIdentifier("activity_demo_main", "layout", context.getPackageName());
        View root = LayoutInflater.from(context).inflate(layout, null);
        String[] names = {"port_exit", "port_real_name", "port_user_create_role", "port_user_hide_float",
                "port_user_login", "port_user_logout", "port_user_pay", "port_user_role_level_up",
                "port_user_role_login", "port_user_show_float", "port_user_switch"};
        for (int i = 0; i < names.length; i++) {
            int pinned = 2131230916 + i;
            assertEquals(names[i], pinned, context.getResources().getIdentifier(names[i], "id", context.getPackageName()));
            assertNotNull(names[i], root.findViewById(pinned));
        }
    }
}
