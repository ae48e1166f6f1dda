/*
 * Backs a screen with four independent model requests: checkIsBindSecret, the list of secret
 * questions, deleteUser and checkSecretQuestion. Each call subscribes once, registers its
 * Disposable with mRxManager, and routes the result to its own success callback on
 * ForgetPasswordQuestionView, or the throwable's message to the matching failure callback. No
 * state is kept between the calls and nothing orders them, so any sequence is left to the view.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.bean.XXYSecretQuestionBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.ForgetPasswordQuestionView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ForgetPasswordQuestionPresenter extends BasePresenter<ForgetPasswordQuestionView, XXYSdkModel> {


    public void checkIsBindSecret(String tradeNo, int secretType) {
        mRxManager.add(mModel.checkIsBindSecret(tradeNo,secretType).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.checkIsBindSecretSuccess(o);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.checkIsBindSecretFail(throwable.getMessage());
            }
        }));
    }

    public void getSecretQuestion() {
        // The question list is passed on as received; an empty list reaches
        // getSecretQuestionSuccess like any other.
        mRxManager.add(mModel.getSecretQuestion().subscribe(new Consumer<List<XXYSecretQuestionBean>>() {
            @Override
            public void accept(List<XXYSecretQuestionBean> xxySecretQuestionBeans) throws Exception {
                mView.getSecretQuestionSuccess(xxySecretQuestionBeans);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.getSecretQuestionFail(throwable.getMessage());
            }
        }));

    }

    public void deleteUser() {
        // deleteUser takes no arguments, so which user is affected is decided inside the model.
        mRxManager.add(mModel.deleteUser().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.deleteUserSuccess(o);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.deleteUserFail(throwable.getMessage());
            }
        }));

    }

    public void checkSecretQuestion(String account, String questionId, String answer) {
        // account, questionId and answer are forwarded unchanged, and the result object is not
        // inspected here.
        mRxManager.add(mModel.checkSecretQuestion(account,questionId,answer).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.checkSecretQuestionSuccess(o);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.checkSecretQuestionFail(throwable.getMessage());
            }
        }));
    }
}
