/*
 * Loads one XXYSecretManagerBean from the model's getSecretGuardManager request and passes it, or
 * the throwable's message, to GuardManagerView; the subscription's Disposable is added to
 * mRxManager.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.bean.XXYSecretManagerBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.GuardManagerView;

import io.reactivex.functions.Consumer;

public class GuardManagerPresenter extends BasePresenter<GuardManagerView, XXYSdkModel> {


    public void getSecretGuardManager() {
        // The bean is not inspected here, so whatever the model emits, even with empty fields,
        // goes to the success callback.
        mRxManager.add(mModel.getSecretGuardManager().subscribe(new Consumer<XXYSecretManagerBean>() {
            @Override
            public void accept(XXYSecretManagerBean xxySecretManagerBean) throws Exception {
                mView.getSecretGuardManagerSuccess(xxySecretManagerBean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getSecretGuardManagerFail(throwable.getMessage());
            }
        }));

    }




}
