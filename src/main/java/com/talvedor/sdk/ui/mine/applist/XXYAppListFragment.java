/*
 * Loads one category of the app list through the presenter, merges it with the user's stored
 * download records to set a button status for each row, and acts on that row's download, pause,
 * resume, install and open buttons. Status codes are 4 installed, 3 downloaded, 1 and 2 for tasks
 * that are not yet finished. Event-bus messages feed in both search requests from the hosting
 * activity (codes 23 to 25) and download task callbacks (codes 7, 8, 9 and 18), which update the
 * matching row in place. The list is drawn from data only after querySuccess first builds the
 * adapter.
 */
package com.talvedor.sdk.ui.mine.applist;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.talvedor.sdk.adapter.XXYGameListAdapter;
import com.talvedor.sdk.base.BaseFragment;
import com.talvedor.sdk.bean.XXYAppListBean;
import com.talvedor.sdk.download.FileHelper;
import com.talvedor.sdk.download.aria.core.Aria;
import com.talvedor.sdk.download.aria.core.download.DownloadEntity;
import com.talvedor.sdk.download.aria.core.download.DownloadTask;
import com.talvedor.sdk.download.utils.Utils;
import com.talvedor.sdk.event.EventBusEvent;
import com.talvedor.sdk.event.EventBusUtils;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.AppListPresenter;
import com.talvedor.sdk.ui.mine.download.XXYDownloadManagerActivity;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.AppListView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XXYAppListFragment extends BaseFragment<AppListPresenter, XXYSdkModel> implements AppListView, XXYGameListAdapter.OnDownloadClickListener {

    private ListView xxy_GameList;
    /**
     * One list instance is given to the adapter and changed in place through clear, addAll and
     * setters, then refreshed with notifyDataSetChanged.
     */
    private List<XXYAppListBean> data = new ArrayList<>();
    private XXYGameListAdapter adapter;
    /**
     * Starts from the "type" argument, and a search event overwrites it with 0, 1 or 2 according
     * to its code.
     */
    private int type;
    /**
     * Set by installApk and read again in onActivityResult once the install permission screen
     * returns.
     */
    private File apkFile;

    public static XXYAppListFragment newInstance(int type) {
        XXYAppListFragment fragment = new XXYAppListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_fragment_app_list");
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so search and download events arrive for
        // as long as the fragment exists.
        EventBusUtils.register(this);
        xxy_GameList = (ListView) mView.findViewById(MResource.getViewId("xxy_GameList"));
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start reloads the category with a null keyword, not the last search text.
        mPresenter.getAppList(null,type);
    }

    @Override
    public void getAppListSuccess(List<XXYAppListBean> xxyAppListBeans) {
        // Requests the stored download records, and querySuccess sets row statuses from them and
        // builds or refreshes the adapter.
        mPresenter.queryUserAll();
        data.clear();
        data.addAll(xxyAppListBeans);
    }


    @Override
    public void getAppListFail(String s) {
        ToastUtils.showToast(mContext, s);
    }

    @Override
    public void querySuccess(List<DownloadEntity> downloadEntities) {
        for (int i = 0; i < data.size(); i++) {
            //根据包名判断，app是否已经安装
            boolean isAppInstalled = MyUtil.isAppInstalled(mContext, data.get(i).getApkPackage());

            // An installed app gets 4 whatever its download record says, so it skips the record
            // matching.
            if (isAppInstalled) {
                data.get(i).setStatus(4); //设置按钮状态值
            } else {
                for (int j = 0; j < downloadEntities.size(); j++) {
                    // Rows are matched to records by URL. A row with no matching record keeps the
                    // status it was loaded with, and when several records match, the last one
                    // wins.
                    if (data.get(i).getAndroidUrl().equals(downloadEntities.get(j).getDownloadUrl())) {
                        if (downloadEntities.get(j).isDownloadComplete()) {//判断任务是否下载完成
                            data.get(i).setStatus(3);
                            data.get(i).setDownloadPath(downloadEntities.get(j).getDownloadPath());//本地下载路径
                        } else {
                            // A record in state 4 gives status 1, and any other unfinished state
                            // gives 2, the same values the task events at codes 7 and 8/9 set
                            // below.
                            if (downloadEntities.get(j).getState() == 4) {
                                data.get(i).setStatus(1);
                            } else {
                                data.get(i).setStatus(2);
                            }
                        }
                    }
                }
            }
        }
        // Created on the first successful query and refreshed afterwards. Until then the ListView
        // has no adapter and shows nothing.
        if (adapter == null) {
            adapter = new XXYGameListAdapter(mContext, data, this);
            xxy_GameList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void queryFail(String s) {
        ToastUtils.showToast(mContext, s);
    }

    /**
     * subscribe
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressLoading(EventBusEvent<Object> event) {
        if (event.getCode() == 23) {//游戏
            type=0;
            // The payload is the search text from the activity. It may be empty, but it is never
            // null there, because it comes from EditText.getText().toString().
            String content=(String) event.getData();
            mPresenter.getAppList(content,type);
        } else if (event.getCode() == 24) {//推荐
            type=1;
            String content=(String) event.getData();
            mPresenter.getAppList(content,type);
        } else if (event.getCode() == 25) {//应用
            type=2;
            String content=(String) event.getData();
            mPresenter.getAppList(content,type);

        } else if (event.getCode() == 18) {//调用onComplete回调
            DownloadTask task = (DownloadTask) event.getData();
            for (int i = 0; i < data.size(); i++) {
                // The task key is compared with the row's download URL. TextUtils.equals accepts
                // nulls, and break stops at the first matching row.
                if (TextUtils.equals(data.get(i).getAndroidUrl(), task.getKey())) {
                    data.get(i).setStatus(3);
                    data.get(i).setDownloadPath(task.getDownloadEntity().getDownloadPath());//本地下载路径
                    break;
                }
            }
            // Download events can arrive before the first query has built the adapter, and data
            // still changes in that case.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }else if (event.getCode() == 8 || event.getCode() == 9) {//调用onPre，onTaskStart回调
            DownloadTask task = (DownloadTask) event.getData();
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).getAndroidUrl(), task.getKey())) {
                    data.get(i).setStatus(2);
                    break;
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        } else if (event.getCode() == 7) {//调用onTaskRunning回调
            DownloadTask task = (DownloadTask) event.getData();
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).getAndroidUrl(), task.getKey())) {
                    data.get(i).setStatus(1);
                    break;
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * 开始下载
     *
     * @param position
     */
    @SuppressLint("CheckResult")
    @Override
    public void startDownload(final int position) {
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        // RxPermissions' request emits one Boolean, true only when both storage permissions are
        // granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    // URL, icon and package form the task, and the file goes to the default
                    // directory under the app's name. pause and resume pass the same three values
                    // so they reach the same task.
                    Aria.download(XXYAppListFragment.this)
                            .load(data.get(position).getAndroidUrl(), data.get(position).getAppIcon(), data.get(position).getApkPackage())
                            .setDownloadPath(FileHelper.getFileDefaultPath() + data.get(position).getAppName())//文件保存路径
                            .start();

                    // Opens the download manager at once, without waiting for the task to report
                    // progress.
                    readyGo(XXYDownloadManagerActivity.class);

                } else {
                    ToastUtils.showToast(mContext, "读写权限被拒绝，无法保存下载文件");
                }
            }
        });
    }

    /**
     * 暂停
     *
     * @param position
     */
    @Override
    public void pauseDownload(int position) {
        Aria.download(this)
                .load(data.get(position).getAndroidUrl(), data.get(position).getAppIcon(), data.get(position).getApkPackage())
                .pause();
    }

    /**
     * 恢复
     *
     * @param position
     */
    @Override
    public void resumeDownload(int position) {
        Aria.download(this)
                .load(data.get(position).getAndroidUrl(), data.get(position).getAppIcon(), data.get(position).getApkPackage())
                .resume();
    }

    /**
     * 安装
     *
     * @param position
     */
    @Override
    public void installApk(int position) {
        // Kept in a field because, on API 26 and above, installation may pause for the
        // unknown-sources permission and finish in onActivityResult.
        apkFile = new File(data.get(position).getDownloadPath());
        Utils.openFile(mActivity, apkFile);
    }

    /**
     * 打开
     *
     * @param position
     */
    @Override
    public void openApk(int position) {
        PackageManager manager = mContext.getPackageManager();
        if (manager != null) {
            // Null when the package has no launcher activity or is not installed, which gives the
            // toast below.
            Intent intent = manager.getLaunchIntentForPackage(data.get(position).getApkPackage());
            if (intent != null) {
                // Needed because the intent targets another app's activity and should start in its
                // own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                ToastUtils.showToast(mContext, "包名不对");
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1004 on Android 8.0 and above is handled, where
        // canRequestPackageInstalls reports whether the user allowed installs from this app.
        if (requestCode == 1004 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//安装apk
            boolean isPermissions = mContext.getPackageManager().canRequestPackageInstalls();
            if (isPermissions) {
                // Installs the file saved by the latest installApk call.
                Utils.installAPK(apkFile, mContext);
            }else {
                ToastUtils.showToast(mContext,"获取权限失败，请手动开启未知应用来源权限");
            }

        }
    }

}
