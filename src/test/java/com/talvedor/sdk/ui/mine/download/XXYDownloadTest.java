package com.talvedor.sdk.ui.mine.download;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.talvedor.sdk.XXYApplication;
import com.talvedor.sdk.XXYTest;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.db.DownloadFileUtil;
import com.talvedor.sdk.download.FileHelper;
import com.talvedor.sdk.download.aria.core.Aria;
import com.talvedor.sdk.download.aria.core.download.DownloadEntity;
import com.talvedor.sdk.ui.mine.XXYMineActivity;
import com.talvedor.sdk.ui.mine.applist.XXYAppListActivity;
import com.talvedor.sdk.utils.MResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;

import standin.StandInServer;
import standin.XxyApi;

import static com.talvedor.sdk.XXYScreens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = XXYApplication.class)
public class XXYDownloadTest {

    /** What the stand-in's file host serves for a file of this size. */
    private static byte[] served(int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i * 31 + 7);
        }
        return bytes;
    }

    /** Opens the mine center (which hooks the download events up) and signs in. */
    private static XXYMineActivity mine(String account) throws Exception {
        signedIn(account, false);
        AppConfig.setIsOpenAppList(true);
        return open(XXYMineActivity.class, null);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Records a stopped download of the file under the download folder and opens the download manager on it. */
    private static RecyclerView stoppedInTheManager(String url, String name, long size, long progress) throws Exception {
        DownloadEntity stopped = new DownloadEntity();
        stopped.setUserID(AppConfig.getUid());
        stopped.setDownloadUrl(url);
        stopped.setDownloadPath(FileHelper.getFileDefaultPath() + name);
        stopped.setFileName(name);
        stopped.setFileSize(size);
        stopped.setCurrentProgress(progress);
        stopped.setState(2);
        DownloadFileUtil.saveData(stopped);

        XXYDownloadManagerActivity manager = open(XXYDownloadManagerActivity.class, null);
        RecyclerView downloads = view(manager, "xxy_download_view");
        XXYTest.waitFor(() -> downloads.getAdapter() != null && row(downloads, 0) != null);
        return downloads;
    }

    @Test
    public void downloadsAnAppOfTheListAndDeletesIt() throws Exception {
        XXYMineActivity mine = mine("app01");
        final String url = StandInServer.url() + "/xxy-files/300000/star.apk";
        XxyApi.APPS.clear();
        XxyApi.APPS.add(new String[]{"星际", "0", "com.demo.star", url});
        clickRow((GridView) view(mine, "xxy_mine_gridView"), "应用列表");
        XXYAppListActivity apps = next(mine, XXYAppListActivity.class);
        ListView list = view(apps, "xxy_GameList");
        XXYTest.waitFor(() -> list.getAdapter() != null && shows(list.getAdapter().getView(0, null, list), "下载"));

        list.getAdapter().getView(0, null, list).findViewById(MResource.getViewId("xxy_item_game_list_download")).performClick();
        XXYTest.waitForToast("读写权限被拒绝，无法保存下载文件");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        list.getAdapter().getView(0, null, list).findViewById(MResource.getViewId("xxy_item_game_list_download")).performClick();
        XXYDownloadManagerActivity manager = next(apps, XXYDownloadManagerActivity.class);
        File apk = new File(FileHelper.getFileDefaultPath() + "星际");
        RecyclerView downloads = view(manager, "xxy_download_view");
        XXYTest.waitFor(() -> downloads.getAdapter() != null && row(downloads, 0) != null
                && row(downloads, 0).findViewById(MResource.getViewId("xxy_open")).getVisibility() == View.VISIBLE);
        assertArrayEquals(served(300000), Files.readAllBytes(apk.toPath()));
        assertTrue(DownloadFileUtil.query(AppConfig.getUid(), url).isDownloadComplete());
        XXYTest.waitFor(() -> shows(list.getAdapter().getView(0, null, list), "安装"));

        // the file provider's roots are read anew, as in a fresh process: they follow this test's external storage
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<String, Object>());
        // installing asks for the unknown-sources permission first, then hands the file to the installer
        list.getAdapter().getView(0, null, list).findViewById(MResource.getViewId("xxy_item_game_list_download")).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(apps).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(apps).receiveResult(ask.intent, 0, null);
        Intent install = shadowOf(apps).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.demo.launcher.fileprovider/yyj_sdk_download/Download/%E6%98%9F%E9%99%85",
                install.getData().toString());

        row(downloads, 0).findViewById(MResource.getViewId("xxy_dele")).performClick();
        XXYTest.waitForToast("删除成功");
        assertFalse(apk.exists());
        assertNull(DownloadFileUtil.query(AppConfig.getUid(), url));
        assertEquals(0, downloads.getAdapter().getItemCount());
    }

    @Test
    public void aStoppedDownloadGoesOnFromWhereItStopped() throws Exception {
        mine("app02");
        String url = StandInServer.url() + "/xxy-files/50000/moon.apk";
        File apk = new File(FileHelper.getFileDefaultPath() + "moon.apk");
        apk.getParentFile().mkdirs();
        FileOutputStream part = new FileOutputStream(apk);
        part.write(new byte[20000]);
        part.close();
        RecyclerView downloads = stoppedInTheManager(url, "moon.apk", 50000, 20000);
        row(downloads, 0).findViewById(MResource.getViewId("xxy_down_status")).performClick();
        ShadowLooper.idleMainLooper();
        XXYTest.waitFor(() -> DownloadFileUtil.query(AppConfig.getUid(), url).isDownloadComplete());
        // the 20000 bytes already there are kept, only the rest was fetched
        byte[] expected = served(50000);
        java.util.Arrays.fill(expected, 0, 20000, (byte) 0);
        assertArrayEquals(expected, Files.readAllBytes(apk.toPath()));
    }

    private static int status(RecyclerView list) {
        ImageView status = row(list, 0).findViewById(MResource.getViewId("xxy_down_status"));
        return shadowOf(status.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aPausedDownloadShowsItCanGoOn() throws Exception {
        mine("app03");
        String url = StandInServer.url() + "/xxy-files/100000000/sun.apk";
        RecyclerView downloads = stoppedInTheManager(url, "sun.apk", 100000000, 0);
        row(downloads, 0).findViewById(MResource.getViewId("xxy_down_status")).performClick();
        XXYTest.waitFor(() -> status(downloads) == MResource.getDrawableId("xxy_download_player"));
        row(downloads, 0).findViewById(MResource.getViewId("xxy_down_status")).performClick();
        XXYTest.waitFor(() -> status(downloads) == MResource.getDrawableId("xxy_download_stop"));
        assertFalse(Aria.getTask(url).isRunning());
    }
}
