package com.cy.yyjia.sdk.floatball;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cy.yyjia.sdk.JiaJiaRule;
import com.cy.yyjia.sdk.activity.WebViewActivity;
import com.cy.yyjia.sdk.callback.BaseCallback;
import com.cy.yyjia.sdk.center.SdkManager;
import com.cy.yyjia.sdk.config.ApiPath;
import com.cy.yyjia.sdk.dialog.LogoutDialog;
import com.cy.yyjia.sdk.dialog.WebViewPortraitDialog;
import com.cy.yyjia.sdk.js.SdkJs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.talvedor.sdk.base.util.CallbackCode;

import java.time.Duration;

import static com.cy.yyjia.sdk.JiaJiaRule.find;
import static com.cy.yyjia.sdk.JiaJiaRule.loaded;
import static com.cy.yyjia.sdk.JiaJiaRule.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatBallTest {

    @Rule
    public JiaJiaRule sdk = new JiaJiaRule();

    @Test
    public void floatBallShowsHidesAndOpensTheAccountCenter() {
        sdk.loggedIn();
        sdk.adapter.controlFlow(sdk.activity, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FloatBall ball = FloatBall.getInstance(sdk.activity);
        assertEquals(View.VISIBLE, ball.getVisibility());

        find(ball, "fl_float_view").performClick();
        sdk.idle();
        View page = find(shown(sdk.activity, WebViewPortraitDialog.class).getView(), "web_view");
        assertEquals(ApiPath.floatUrl + SdkManager.getInstance().getGameId(), loaded(page));

        sdk.adapter.controlFlow(sdk.activity, false);
        assertEquals(View.GONE, ball.getVisibility());

        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page).getView();
        ((SdkJs) shadowOf(web).getJavascriptInterface("SDK")).logout();
        sdk.idle();
        assertEquals(CallbackCode.CallBack_LoginExit, sdk.last());
    }

    @Test
    public void menuOpensItsPagesAndTheLogout() {
        sdk.loggedIn();
        FloatMenuBar menu = new FloatMenuBar(sdk.activity, new BaseCallback() {
        });
        assertEquals(6, menu.getChildCount());
        View center = menu.findViewWithTag("float_personal_center");
        assertEquals("个人中心", ((TextView) find(center, "tv_name")).getText().toString());
        center.performClick();
        Intent intent = shadowOf(sdk.activity).getNextStartedActivity();
        assertEquals(SdkManager.getInstance().getConfigInfo().getFloatConfig().getCenterUrl(), intent.getStringExtra("url"));
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("个人中心", ((TextView) find(screen.getWindow().getDecorView(), "tv_title")).getText().toString());
        assertEquals(intent.getStringExtra("url"), loaded(find(screen.getWindow().getDecorView(), "web_view")));

        menu.findViewWithTag("float_logout").performClick();
        sdk.idle();
        assertNotNull(shown(sdk.activity, LogoutDialog.class));
    }
}
