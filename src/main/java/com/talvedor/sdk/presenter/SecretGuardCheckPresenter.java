/*
 * Lets a SecretGuardCheckView request a secret-guard code, verify it, and delete the user, by
 * forwarding each request to XXYSdkModel and routing the outcome back to the view. Every method
 * subscribes to the stream the model returns. It passes the emitted value unchanged to a success
 * callback and passes only the throwable's message to the matching fail callback. The Disposable
 * that subscribe returns is handed to the inherited mRxManager, so the request's lifetime follows
 * that manager rather than this call.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.bean.XXYSecretCodeBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.SecretGuardCheckView;

import io.reactivex.functions.Consumer;

public class SecretGuardCheckPresenter extends BasePresenter<SecretGuardCheckView,XXYSdkModel> {
    /**
     * account and secretType reach the model unchanged, with no validation here, so an empty
     * account or an out-of-range type is left for the model or server to reject.
     */
    public void getSecretPhoneOrEmailCode(String account,int secretType) {
        mRxManager.add(mModel.
                getSecretPhoneOrEmailCode(account,secretType).
                subscribe(new Consumer<XXYSecretCodeBean>() {
                    @Override
                    public void accept(XXYSecretCodeBean xxySecretCodeBean) throws Exception {
                        mView.getSecretPhoneOrEmailCodeSuccess(xxySecretCodeBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Throwable.getMessage can return null when the error was built without a
                        // message, so the view's fail callback must cope with a null string.
                        mView.getSecretPhoneOrEmailCodeFail(throwable.getMessage());
                    }
                }));
    }

    /**
     * Takes the same account and secretType as the code request plus the code the user entered,
     * but nothing here enforces that getSecretPhoneOrEmailCode ran first.
     */
    public void checkSecretPhoneOrEmail(String account, int secretType, String code) {

        mRxManager.add(mModel.
                checkSecretPhoneOrEmail(account,secretType,code).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {
                        mView.checkSecretPhoneOrEmailSuccess(response);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.checkSecretPhoneOrEmailFail(throwable.getMessage());
                    }
                }));
    }

    /**
     * No argument identifies the user, so which account is deleted is resolved inside the model
     * call.
     */
    public void deleteUser() {
        mRxManager.add(mModel.
                deleteUser().
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {
                        mView.deleteUserSuccess(response);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.deleteUserFail(throwable.getMessage());
                    }
                }));
    }
}
