package com.cy.yyjia.sdk.dialog;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.cy.yyjia.sdk.JiaJiaRule;
import com.cy.yyjia.sdk.activity.LoginActivity;
import com.cy.yyjia.sdk.center.SdkManager;
import com.cy.yyjia.sdk.config.SdkConstants;
import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Callable;

import standin.JiaJiaApi;
import standin.StandInServer;

import static com.cy.yyjia.sdk.JiaJiaRule.filled;
import static com.cy.yyjia.sdk.JiaJiaRule.find;
import static com.cy.yyjia.sdk.JiaJiaRule.loaded;
import static com.cy.yyjia.sdk.JiaJiaRule.showing;
import static com.cy.yyjia.sdk.JiaJiaRule.shown;
import static com.cy.yyjia.sdk.JiaJiaRule.tab;
import static com.cy.yyjia.sdk.JiaJiaRule.toast;
import static com.cy.yyjia.sdk.JiaJiaRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebPagesTest {

    @Rule
    public JiaJiaRule sdk = new JiaJiaRule();

    @Test
    public void loginDialogTabsFollowThePages() {
        LoginActivity login = sdk.openLogin();
        View dialog = login.getSupportFragmentManager().findFragmentByTag("LoginDialog").getView();
        SlidingTabLayout tabs = (SlidingTabLayout) find(dialog, "yyjia_sdk_loginTablayout");
        ViewPager pager = (ViewPager) find(dialog, "yyjia_sdk_loginViewPage");
        String[] titles = {"快速登录", "手机登录", "密码登录", "注册"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
        }
        assertEquals(1, pager.getCurrentItem());
        ((View) tabs.getTitleView(3).getParent()).performClick();
        sdk.idle();
        assertEquals(3, pager.getCurrentItem());
        assertNull(((View) tabs.getTitleView(3).getParent()).getBackground());
        assertNotNull(((View) tabs.getTitleView(1).getParent()).getBackground());
        EditText account = (EditText) find(tab(login, QuickRegisterDialog.class), "et_account");
        waitFor(filled(account));
        assertNull(JiaJiaApi.user(account.getText().toString()));
    }

    @Test
    public void noticePageLoadsTheGamesNoticeAndClosesByItsLink() {
        sdk.loggedIn();
        NoticeDialog notice = shown(sdk.activity, NoticeDialog.class);
        WebView web = (WebView) find(notice.getView(), "web_view");
        assertEquals(SdkManager.getInstance().getConfigInfo().getNoticeUrl(), loaded(web));
        assertTrue(loaded(web).endsWith("ac=notice&gameId=" + SdkManager.getInstance().getGameId()));
        android.webkit.WebView page = (android.webkit.WebView) web.getView();
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, SdkConstants.apiBaseUrl + "index.php?ac=dismiss");
        sdk.idle();
        assertFalse(notice.isAdded());
    }

    @Test
    public void couponTipShowsItsPictureAndOpensTheCouponPage() {
        sdk.loggedIn();
        waitFor(showing(sdk.activity, CouponTipDialog.class));
        View tip = shown(sdk.activity, CouponTipDialog.class).getView();
        final ImageView picture = (ImageView) find(tip, "iv_coupon_bg");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return picture.getDrawable() != null;
            }
        });
        assertEquals(300, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        find(tip, "iv_get_coupon").performClick();
        sdk.idle();
        View page = shown(sdk.activity, WebViewPortraitDialog.class).getView();
        assertTrue(loaded(find(page, "web_view")).contains("index.php?ac=coupon&uid="));
    }

    @Test
    public void updateDownloadsTheNewPackageAndInstallsIt() throws Exception {
        // the SDK took its download folder from the first external storage this process saw
        ShadowEnvironment.setExternalStorageDirectory(new File(SdkConstants.externalStorageDir).toPath());
        // the file provider's roots are read anew, as in a fresh process: they follow this test's external storage
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<String, Object>());
        JiaJiaApi.set("latestVersionCode", "5");
        try {
            SdkManager.getInstance().init(sdk.activity);
            waitFor(showing(sdk.activity, UpdateDialog.class));
        } finally {
            JiaJiaApi.set("latestVersionCode", "0");
        }
        find(shown(sdk.activity, UpdateDialog.class).getView(), "btn_ok").performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(sdk.activity.getApplication()).peekNextStartedActivity() != null;
            }
        });
        Intent install = shadowOf(sdk.activity.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(SdkConstants.DOWNLOAD_DIR + "Security Demo.apk");
        assertTrue(apk.length() > 0);

        // an address that answers with an error status is a failed download, not a package to install
        new UpdateDialog(StandInServer.url() + "/jiajia/img/none.apk").showDialog(sdk.activity);
        sdk.idle();
        find(shown(sdk.activity, UpdateDialog.class).getView(), "btn_ok").performClick();
        waitFor(toast("下载失败"));
        assertNull(shadowOf(sdk.activity.getApplication()).getNextStartedActivity());
    }
}
