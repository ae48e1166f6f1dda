/*
 * Lists the user's download tasks and lets them start, pause, resume, delete or open each one. On
 * startup the presenter's query fills the list, and querySuccess builds the adapter from its first
 * result. The adapter calls back into the ManagerControlListener methods with a row position.
 * Download control goes through Aria, keyed by download URL. Progress comes back as EventBus
 * events carrying a DownloadTask, and each event is matched to a row by comparing the row's
 * download URL with the task key. Deleting a row stores its position in currentPosition so the
 * presenter's success callback can remove that same row later.
 */
package com.talvedor.sdk.ui.mine.download;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvedor.sdk.XXYSdk;
import com.talvedor.sdk.adapter.XXYDownLoadManagerAdapter;
import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.download.FileHelper;
import com.talvedor.sdk.download.aria.core.Aria;
import com.talvedor.sdk.download.aria.core.download.DownloadEntity;
import com.talvedor.sdk.download.aria.core.download.DownloadTask;
import com.talvedor.sdk.download.utils.Utils;
import com.talvedor.sdk.event.EventBusEvent;
import com.talvedor.sdk.event.EventBusUtils;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.DownloadManagerPresenter;
import com.talvedor.sdk.ui.XXYCustomerActivity;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.DownloadManagerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XXYDownloadManagerActivity extends BaseActivity <DownloadManagerPresenter, XXYSdkModel> implements DownloadManagerView, XXYDownLoadManagerAdapter.ManagerControlListener{
    private XXYDownLoadManagerAdapter managerAdapter;
    private RecyclerView xxy_download_view;
    /**
     * Rows shown by the adapter; the event handler, deleteTask and the presenter callbacks change
     * this list in place and then notify the adapter.
     */
    private List<DownloadEntity> data = new ArrayList<>();
    private ImageView xxy_switch_account_back,xxy_customServer;
    /**
     * Kept between openApk and onActivityResult, so an install after a permission grant uses the
     * file from the most recent openApk call.
     */
    private File apkFile;

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_download_manager");
    }

    @Override
    protected void initView() {
        // Registration here is paired with the unregister in onDestroy; the MAIN thread mode on
        // the handler means the list is only changed on the UI thread.
        EventBusUtils.register(this);
        xxy_switch_account_back = (ImageView) findViewById(MResource.getViewId("xxy_switch_account_back"));
        xxy_customServer = (ImageView) findViewById(MResource.getViewId("xxy_customServer"));
        xxy_download_view = findViewById(MResource.getViewId("xxy_download_view"));
        xxy_download_view.setLayoutManager(new LinearLayoutManager(mContext));
        xxy_switch_account_back.setOnClickListener(this);
        xxy_customServer.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE, true);
        XXYSdk.getInstance().uploadUserBehavior(getString(MResource.getStringId("xxy_download_manager")));

        // The result arrives later through querySuccess or queryFail.
        mPresenter.queryUserAll();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == MResource.getViewId("xxy_switch_account_back")) {
            finish();
        } else if (i == MResource.getViewId("xxy_customServer")) {
            readyGo(XXYCustomerActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressLoading(EventBusEvent<Object> model) {
        // For this code the matching row is removed and the task's current entity is inserted at
        // index 0, so the row moves to the top and the whole list is redrawn.
        if (model.getCode() == 18){
            DownloadTask downloadTask = (DownloadTask) model.getData();
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).getDownloadUrl(), downloadTask.getKey())) {
                    data.remove(i);
                    data.add(0, downloadTask.getDownloadEntity());
                    managerAdapter.notifyDataSetChanged();
                }
            }
        }else if (model.getCode() == 8 || model.getCode() == 9) {
            // For these two codes only the completion flag and the state are copied; the payload 1
            // passed to notifyItemChanged lets the adapter rebind just that row partially.
            DownloadTask downloadTask = (DownloadTask) model.getData();
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).getDownloadUrl(), downloadTask.getKey())) {
                    data.get(i).setIsDownloadComplete(downloadTask.getDownloadEntity().getIsDownloadComplete());
                    data.get(i).setState(downloadTask.getDownloadEntity().getState());
                    managerAdapter.notifyItemChanged(i,1);
                }
            }
        } else if (model.getCode() == 7) {
            DownloadTask downloadTask = (DownloadTask) model.getData();
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).getDownloadUrl(), downloadTask.getKey())) {
                    // Rows already marked complete are skipped, so a late progress event cannot
                    // overwrite a finished row's progress, size or state.
                    if (!data.get(i).getIsDownloadComplete()) {
                        data.get(i).setCurrentProgress(downloadTask.getDownloadEntity().getCurrentProgress());
                        data.get(i).setFileSize(downloadTask.getDownloadEntity().getFileSize());
                        data.get(i).setState(downloadTask.getDownloadEntity().getState());
                        managerAdapter.notifyItemChanged(i,1);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    private int currentPosition;
    @Override
    public void deleteTask(int position) {
        // Saved because the presenter answers later, and unInstallApkSuccess removes the row at
        // this index.
        currentPosition = position;
        // Completed tasks, and unfinished ones in any state other than running, go to the
        // presenter's deleteApk; a running task is cancelled through Aria and its row is removed
        // at once, without waiting for a presenter callback.
        if (data.get(position).isDownloadComplete()){
            mPresenter.deleteApk(data.get(position));
        }else {
            // state 4: task is currently running
            if (data.get(position).getState() == 4){
                Aria.download(this).load(data.get(currentPosition).getDownloadUrl(), data.get(currentPosition).getApkImg(),data.get(currentPosition).getApkPackage()).cancel();
                data.remove(currentPosition);
                managerAdapter.notifyDataSetChanged();
            }else {
                mPresenter.deleteApk(data.get(position));
            }
        }
    }

    @Override
    public void startTask(int position) {
        // The task is identified by URL, image and package, and the file is saved under the
        // default download directory with the entity's file name appended.
        Aria.download(this)
                .load(data.get(position).getDownloadUrl(), data.get(position).getApkImg(),data.get(position).getApkPackage())     //读取下载地址
                .setDownloadPath(FileHelper.getFileDefaultPath() + data.get(position).getFileName())     //设置文件保存的完整路径
                .start();
    }

    @Override
    public void pauseTask(int position) {
        Aria.download(this).load(data.get(position).getDownloadUrl(), data.get(position).getApkImg(),data.get(position).getApkPackage()).pause();
    }

    @Override
    public void resumeTask(int position) {
        Aria.download(this).load(data.get(position).getDownloadUrl(), data.get(position).getApkImg(),data.get(position).getApkPackage()).resume();
    }

    @Override
    public void openApk(int position) {
        // If the package is already installed it is launched through its launch intent; otherwise
        // the downloaded file at the entity's download path is opened instead.
        boolean isAppInstalled = MyUtil.isAppInstalled(mContext, data.get(position).getApkPackage());
        if (isAppInstalled) {
            PackageManager packageManager = getPackageManager();
            if (packageManager != null) {
                Intent until = packageManager.getLaunchIntentForPackage(data.get(position).getApkPackage());
                if (until != null) {
                    // NEW_TASK starts the other app in its own task rather than on this activity's
                    // stack.
                    until.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(until);
                } else {
                    ToastUtils.showToast(mContext,"包名不对");
                }
            }
        } else {
            // Stored in the field so onActivityResult can install this file once permission is
            // granted.
            apkFile = new File(data.get(position).getDownloadPath());
            Utils.openFile(this,apkFile);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: request for the permission to install unknown apps
        if (requestCode == 1004) {
            // canRequestPackageInstalls only exists from Android O onward; on older versions this
            // result is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean isPermissions = mContext.getPackageManager().canRequestPackageInstalls();
                if (isPermissions) {
                    Utils.installAPK(apkFile, mContext);
                }else {
                    ToastUtils.showToast(mContext,"获取权限失败，请手动开启未知应用来源权限");
                }
            }
        }
    }

    @Override
    public void unInstallApkSuccess() {
        ToastUtils.showToast(mContext,"删除成功");
        // Removes the row whose position deleteTask stored last.
        data.remove(currentPosition);
        managerAdapter.notifyDataSetChanged();
    }

    @Override
    public void unInstallApkFailed(String msg) {
        ToastUtils.showToast(mContext,"刪除失败");
    }

    @Override
    public void querySuccess(List<DownloadEntity> downloadEntities) {
        // New entities are appended to the current list, not swapped in; the adapter is created
        // once, on the first result, with this list and this activity as its control listener.
        data.addAll(downloadEntities);
        if (managerAdapter == null) {
            managerAdapter = new XXYDownLoadManagerAdapter(mContext, data, this);
            xxy_download_view.setAdapter(managerAdapter);
        } else {
            managerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void queryFail(String message) {
        ToastUtils.showToast(mContext, message);
    }
}
