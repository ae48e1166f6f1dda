/*
 * Submits a password change through XXYSdkModel and reports to UpdatePasswordView through
 * updatePasswordSuccess, or through updatePasswordFail with the error message.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.UpdatePasswordView;

import io.reactivex.functions.Consumer;

public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordView, XXYSdkModel> {

    /**
     * Both passwords are passed as given, with no comparison or strength check here, so a mismatch
     * or a rejected password comes back only through updatePasswordFail.
     */
    public void updatePassword(String oldPassword, String newPassword) {
        mRxManager.add(mModel
                .updatePassword(oldPassword, newPassword)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {
                        mView.updatePasswordSuccess(response);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.updatePasswordFail(throwable.getMessage());
                    }
                }));
    }
}
