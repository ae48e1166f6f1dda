package com.talvedor.sdk.ui.small;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvedor.sdk.XXYApplication;
import com.talvedor.sdk.XXYManagerListener;
import com.talvedor.sdk.XXYTest;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.ui.secret.XXYSecretGuardManagerActivity;
import com.talvedor.sdk.utils.MResource;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static com.talvedor.sdk.XXYScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = XXYApplication.class)
public class XXYSmallTest {

    private static JSONArray smalls() throws Exception {
        return new JSONObject(XXYTest.post("small/list", "uid", AppConfig.getUid(), "token", AppConfig.getToken()))
                .getJSONArray("data");
    }

    /** Types the name into the small-account dialog and presses its button. */
    private static void dialog(String name, String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (name != null) {
            ((TextView) dialog.findViewById(MResource.getViewId("xxy_editSmall"))).setText(name);
        }
        dialog.findViewById(MResource.getViewId(button)).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void clickInRow(ListView list, int position, String id) {
        list.getAdapter().getView(position, null, list).findViewById(MResource.getViewId(id)).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void managesSmallAccountsAndChangesToOne() throws Exception {
        signedIn("small01", true);
        final List<String> changed = new ArrayList<String>();
        XXYManagerListener.getInstance().setChangeSmallListener(new XXYManagerListener.ChangeSmallListener() {
            @Override
            public void changeSmallSuccess(String openId, String sign) {
                changed.add(sign);
            }

            @Override
            public void changeSmallFail(String message) {
                changed.add(message);
            }
        });
        XXYSmallManagerActivity manager = open(XXYSmallManagerActivity.class, null);
        ListView list = view(manager, "xxy_smallList");
        click(manager, "xxy_addSmall");
        dialog("", "xxy_createSmall");
        XXYTest.waitForToast("请输入小号名称");
        click(manager, "xxy_addSmall");
        dialog("一号", "xxy_createSmall");
        XXYTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        click(manager, "xxy_addSmall");
        dialog("二号", "xxy_createSmall");
        XXYTest.waitFor(() -> list.getAdapter().getCount() == 2);

        clickInRow(list, 0, "xxy_smallEdit");
        dialog("老大", "xxy_createSmall");
        XXYTest.waitFor(() -> shows(list.getAdapter().getView(0, null, list), "老大"));
        list.performItemClick(null, 1, 1);
        XXYTest.waitFor(() -> smalls().getJSONObject(1).getBoolean("isDefault"));
        clickInRow(list, 0, "xxy_small_del");
        dialog(null, "xxy_delete");
        XXYTest.waitFor(() -> list.getAdapter().getCount() == 1);

        String mUid = smalls().getJSONObject(0).getString("mUid");
        clickInRow(list, 0, "xxy_switchAccount");
        XXYTest.waitFor(manager::isFinishing);
        assertEquals("[" + mUid + "]", changed.toString());
        assertEquals(mUid, AppConfig.getmUid());
    }

    @Test
    public void entersTheGameWithASmallAccountAfterTheSecretGuard() throws Exception {
        signedIn("small02", true);
        XXYTest.post("small/create", "uid", AppConfig.getUid(), "token", AppConfig.getToken(), "mName", "三号");
        final List<String> entered = new ArrayList<String>();
        XXYManagerListener.getInstance().setSmallToGameListener(new XXYManagerListener.SmallToGameListener() {
            @Override
            public void smallToGameSuccess(String openId, String sign) {
                entered.add(sign);
            }

            @Override
            public void smallToGameFail(String message) {
                entered.add(message);
            }
        });
        AppConfig.setIsNeedBindSecret(true);
        AppConfig.setRegSettingSecret(0);
        AppConfig.setIsOpenSecretManager(true);
        XXYSmallToGameActivity toGame = open(XXYSmallToGameActivity.class, null);
        ListView list = view(toGame, "xxy_smallList");
        waitForRows(list);
        View big = list.getAdapter().getView(0, null, list);
        assertTrue(shows(big, "small02") && shows(big, "大号"));
        clickRow(list, "三号");
        XXYSecretGuardManagerActivity guard = next(toGame, XXYSecretGuardManagerActivity.class);
        assertEquals(View.VISIBLE, view(guard, "xxy_secret_manager_finish").getVisibility());
        click(guard, "xxy_secret_manager_finish");
        returnTo(toGame, guard);
        String mUid = smalls().getJSONObject(0).getString("mUid");
        assertEquals("[" + mUid + "]", entered.toString());
        assertEquals(mUid, AppConfig.getmUid());
        assertTrue(toGame.isFinishing());
    }
}
