/*
 * Callbacks for querying download entities and for uninstalling an APK.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;
import com.talvedor.sdk.download.aria.core.download.DownloadEntity;

import java.util.List;

public interface DownloadManagerView extends BaseView {
    void querySuccess(List<DownloadEntity> result);
    void queryFail(String message);
    /**
     * Takes no result; only the failure side carries a message.
     */
    void unInstallApkSuccess();
    void unInstallApkFailed(String message);
}
