/*
 * Sends an image URL and nickname through XXYSdkModel.updateUserInfo and reports the result to
 * UpdateNickNamView. The Disposable goes to the inherited mRxManager.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.UpdateNickNamView;

import io.reactivex.functions.Consumer;

public class UpdateNickNamePresenter extends BasePresenter<UpdateNickNamView,XXYSdkModel> {
    /**
     * Both arguments are forwarded unchanged; nothing here checks that the nickname is non-empty
     * or differs from the current one.
     */
    public void updateUserInfo(String imgUrl,String nickName) {
        mRxManager.add(mModel.
                updateUserInfo(imgUrl,nickName).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {
                        mView.updateUserInfoSuccess(response);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.updateUserInfoFail(throwable.getMessage());
                    }
                }));
    }
}
