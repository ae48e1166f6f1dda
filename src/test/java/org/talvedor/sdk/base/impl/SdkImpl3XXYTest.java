package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.talvedor.sdk.XXYApplication;
import com.talvedor.sdk.XXYTest;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.util.CallbackCode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = XXYApplication.class)
public class SdkImpl3XXYTest {

    private final List<Integer> codes = new ArrayList<Integer>();
    private final List<Object> data = new ArrayList<Object>();
    private Activity activity;
    private SdkImpl3XXY impl;

    @Before
    public void setUp() throws Exception {
        XXYTest.sdk();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        impl = new SdkImpl3XXY();
    }

    private void init() {
        InitModel model = new InitModel();
        model.initMaps = new LinkedHashMap<String, String>();
        model.initMaps.put("pid", "1045");
        model.initMaps.put("gid", "4471");
        impl.init(activity, model, new PolyListener() {
            @Override
            public void onSuccess(int code, Object value) {
                codes.add(code);
                data.add(value);
            }
        });
    }

    private void waitForCode(final int code) throws Exception {
        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return codes.contains(code);
            }
        });
    }

    @Test
    public void initAsksForTheAgreementThenStarts() throws Exception {
        init();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View confirm = dialog.findViewById(MResource.getViewId("xxy_bottom_confirm"));
        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppConfig.getGid() != null;
            }
        });
        assertEquals(0, codes.size());
        confirm.performClick();
        waitForCode(CallbackCode.CallBack_Start);
        assertEquals("1", PreferenceUtil.getString(activity, "agreement"));
        assertEquals("4471", AppConfig.getGid());
        assertEquals(3, AppConfig.getDefaultLoginMode());
    }
}
