package com.talvedor.sdk.download;

import android.content.Context;

import com.talvedor.sdk.download.aria.core.Aria;
import com.talvedor.sdk.download.aria.core.download.DownloadTask;
import com.talvedor.sdk.event.EventBusEvent;
import com.talvedor.sdk.event.EventBusUtils;
import com.talvedor.sdk.utils.ToastUtils;

/**
 * 下载状态监听，把任务状态通过EventBus发给应用列表和下载管理页面
 */
public class MySchedulerListener extends Aria.DownloadSchedulerListener {

    private Context mContext;

    public MySchedulerListener(Context context) {
        this.mContext = context.getApplicationContext();
    }

    @Override
    public void onPre(DownloadTask task) {
        EventBusUtils.sendEvent(new EventBusEvent<Object>(8, task));
    }

    @Override
    public void onTaskStart(DownloadTask task) {
        EventBusUtils.sendEvent(new EventBusEvent<Object>(9, task));
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        EventBusUtils.sendEvent(new EventBusEvent<Object>(7, task));
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        EventBusUtils.sendEvent(new EventBusEvent<Object>(8, task));
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        EventBusUtils.sendEvent(new EventBusEvent<Object>(18, task));
    }

    @Override
    public void onTaskFail(DownloadTask task) {
        ToastUtils.showToast(mContext, task.getDownloadEntity().getFileName() + " 下载失败");
        EventBusUtils.sendEvent(new EventBusEvent<Object>(8, task));
    }
}
