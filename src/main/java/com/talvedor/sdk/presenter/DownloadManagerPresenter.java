/*
 * Manages the current user's locally recorded downloads. It lists them from the local database,
 * and it deletes one downloaded file together with its record. Both methods build their own
 * Observable instead of going through the model, and neither registers its subscription with
 * mRxManager. Results go to DownloadManagerView's success and failure callbacks.
 */
package com.talvedor.sdk.presenter;

import android.annotation.SuppressLint;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.db.DownloadFileUtil;
import com.talvedor.sdk.download.aria.core.download.DownloadEntity;
import com.talvedor.sdk.download.utils.FileUtils;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.DownloadManagerView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DownloadManagerPresenter extends BasePresenter<DownloadManagerView, XXYSdkModel> {


    /**
     * 查询本地数据库的登录用户的所有下载信息
     */
    @SuppressLint("CheckResult")
    public void queryUserAll() {

        // Same pipeline as AppListPresenter.queryUserAll: the uid lookup and database query run on
        // an io thread, the list is delivered on the main thread, and an exception from the query
        // becomes a queryFail call.
        Observable.create(new ObservableOnSubscribe<List<DownloadEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<DownloadEntity>> observableEmitter) throws Exception {
                List<DownloadEntity> infos = DownloadFileUtil.queryUserAll(AppConfig.getUid());
                observableEmitter.onNext(infos);
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DownloadEntity>>() {
                    @Override
                    public void accept(List<DownloadEntity> downLoadFileInfos) throws Exception {
                        mView.querySuccess(downLoadFileInfos);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.queryFail(throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void deleteApk(final DownloadEntity info) {

        // No subscribeOn is applied, so the file and database deletion run on the thread that
        // calls deleteApk, and the view callback fires on that same thread.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // The file is deleted first; if that fails, the database row keyed by uid and
                // download URL is left in place and the view gets "delete failed".
                boolean isDelete = FileUtils.deleteFile(info.getDownloadPath());
                if (isDelete) {
                    int result = DownloadFileUtil.delete(AppConfig.getUid(), info.getDownloadUrl());
                    // Success requires the delete to report exactly 1; for example, a removed file
                    // whose record delete returns 0 still emits false, so
                    // unInstallApkFailed("delete failed") is called.
                    if(result == 1 ){
                        emitter.onNext(true);
                    }else {
                        emitter.onNext(false);
                    }
                } else {
                    emitter.onNext(false);
                }

            }

        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    mView.unInstallApkSuccess();
                } else {
                    mView.unInstallApkFailed("delete failed");
                }
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.unInstallApkFailed(throwable.getMessage());
            }
        });
    }
}
