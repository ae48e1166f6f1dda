/*
 * Fetches the secret-question list and submits one answer through XXYSdkModel, reporting to
 * SecretGuardCheckQuestionView through paired success and fail callbacks. Failures are reduced to
 * the throwable's message, and each subscription is registered with the inherited mRxManager. No
 * state is kept between the two calls.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.bean.XXYSecretQuestionBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.SecretGuardCheckQuestionView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SecretGuardCheckQuestionPresenter extends BasePresenter<SecretGuardCheckQuestionView,XXYSdkModel> {

    public void getSecretQuestion() {
        mRxManager.add(mModel.
                getSecretQuestion().
                subscribe(new Consumer<List<XXYSecretQuestionBean>>() {
                    @Override
                    public void accept(List<XXYSecretQuestionBean> xxySecretQuestionBeans) throws Exception {
                        // The list is forwarded as the model emits it, so an empty list still
                        // arrives through the success path, not the fail path.
                        mView.getSecretQuestionSuccess(xxySecretQuestionBeans);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.getSecretQuestionFail(throwable.getMessage());
                    }
                }));
    }

    /**
     * question and answer are sent as the exact strings given, with no trimming or case folding
     * here, so any normalisation has to happen before this call or on the model side.
     */
    public void checkSecretQuestion(String account, String question, String answer) {
        mRxManager.add(mModel.
                checkSecretQuestion(account,question,answer).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {
                        mView.checkSecretQuestionSuccess(response);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.checkSecretQuestionFail(throwable.getMessage());
                    }
                }));
    }
}
