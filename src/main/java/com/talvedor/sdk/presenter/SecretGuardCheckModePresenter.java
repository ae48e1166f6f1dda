/*
 * Asks the model whether an account has a secret guard of a given type bound, and reports the
 * untyped result or the error message to the view.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.SecretGuardCheckModeView;

import io.reactivex.functions.Consumer;

public class SecretGuardCheckModePresenter extends BasePresenter<SecretGuardCheckModeView, XXYSdkModel> {
    /**
     * secretType selects which guard kind to check. It is forwarded unchanged, and reading the
     * untyped result is left to the view.
     */
    public void checkIsBindSecret(String account, final  int secretType){
        mRxManager.add(mModel.checkIsBindSecret(account, secretType).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object bean) throws Exception {
                mView.checkIsBindSecretSuccess(bean);
            }
        }, new RxServerError() {

            @Override
            public void onError(Throwable e) {
                mView.checkIsBindSecretFail(e.getMessage());
            }
        }));
    }
}
