/*
 * Callbacks for two requests: loading the app list and querying download entities, each reporting
 * a result list or a failure message.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;
import com.talvedor.sdk.bean.XXYAppListBean;
import com.talvedor.sdk.download.aria.core.download.DownloadEntity;

import java.util.List;

public interface AppListView extends BaseView {
    void getAppListSuccess(List<XXYAppListBean> result);
    void getAppListFail(String message);
    /**
     * Gets download records as DownloadEntity items rather than app beans.
     */
    void querySuccess(List<DownloadEntity> result);
    void queryFail(String message);
}
