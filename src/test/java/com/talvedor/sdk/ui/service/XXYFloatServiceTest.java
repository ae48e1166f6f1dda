package com.talvedor.sdk.ui.service;

import android.app.Application;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.talvedor.sdk.XXYApplication;
import com.talvedor.sdk.XXYSdk;
import com.talvedor.sdk.XXYTest;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.ui.XXYCustomerActivity;
import com.talvedor.sdk.ui.mine.XXYMineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import static com.talvedor.sdk.XXYScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = XXYApplication.class)
public class XXYFloatServiceTest {

    @Test
    public void floatBallMenuReachesTheScreens() throws Exception {
        signedIn("float01", false);
        AppConfig.setIsOpenHome(true);
        AppConfig.setIsOpenCustomer(true);
        ShadowSettings.setCanDrawOverlays(true);
        Application app = RuntimeEnvironment.getApplication();

        XXYSdk.getInstance().showGameTool();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(XXYFloatService.class.getName(), start.getComponent().getClassName());
        ServiceController<XXYFloatService> ball = Robolectric.buildService(XXYFloatService.class, start).create().startCommand(0, 1);
        inWindow("xxy_float_ball_image").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("float01", ((TextView) inWindow("xxy_float_nickName")).getText().toString());

        GridView menu = inWindow("xxy_float_gridView");
        clickRow(menu, "我的");
        Intent mine = shadowOf(app).getNextStartedActivity();
        assertEquals(XXYMineActivity.class.getName(), mine.getComponent().getClassName());
        clickRow(menu, "客服");
        XXYCustomerActivity customer = open(XXYCustomerActivity.class, shadowOf(app).getNextStartedActivity());
        XXYTest.waitFor(() -> text(customer, "xxy_customer_qq").equals("800000000"));
        assertEquals("9:00-21:00", text(customer, "xxy_customer_service_time"));

        click(customer, "xxy_customer_back");
        assertTrue(customer.isFinishing());
        Intent again = shadowOf(app).getNextStartedService();
        assertTrue(again.getBooleanExtra("isShow", false));
        XXYSdk.getInstance().hideGameTool();
        assertEquals(XXYFloatService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        ball.destroy();
    }
}
