/*
 * Sends the secret-guard requests of the guard-question screen through the shared model and
 * reports each outcome back to the view. Each method subscribes to one model call and hands the
 * resulting Disposable to the inherited mRxManager. It then routes the emitted result to a
 * matching Success method, or the error's message to a matching Fail method. mModel, mView and
 * mRxManager all come from BasePresenter, so they must be set before any method here runs.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.bean.XXYSecretQuestionBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.GuardQuestionView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class GuardQuestionPresenter extends BasePresenter<GuardQuestionView, XXYSdkModel> {
    public void getSecretQuestion(){
        mRxManager.add(mModel.getSecretQuestion().subscribe(new Consumer<List<XXYSecretQuestionBean>>() {
            @Override
            public void accept(List<XXYSecretQuestionBean> beans) throws Exception {
                // The question list is forwarded as emitted, with no filtering here, so an empty
                // list still counts as success.
                mView.getSecretQuestionSuccess(beans);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.getSecretQuestionFail(e.getMessage());
            }
        }));
    }

    /**
     * secretType and every contact or question field are forwarded unchanged. Fields that do not
     * apply to the chosen type are still passed as given, with no checks in this presenter.
     */
    public void bindSecretGuard(final int secretType, String phone, String email, String code, String question, String answer){
        mRxManager.add(mModel.bindSecretGuard(secretType, phone, email, code, question, answer).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.bindSecretGuardSuccess(o);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.bindSecretGuardFail(e.getMessage());
            }
        }));
    }

    /**
     * Takes the same six arguments as bindSecretGuard, in the same order. Only the model call and
     * the view callbacks differ.
     */
    public void unBindSecretGuard(final int secretType, String phone, String email, String code, String question, String answer){
        mRxManager.add(mModel.unBindSecretGuard(secretType, phone, email, code, question, answer).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.unBindSecretGuardSuccess(o);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.unBindSecretGuardFail(e.getMessage());
            }
        }));
    }
}
