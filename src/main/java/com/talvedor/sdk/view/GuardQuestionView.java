package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;
import com.talvedor.sdk.bean.XXYSecretQuestionBean;

import java.util.List;

/**
 * Callbacks for binding and unbinding a secret guard and loading the list of secret questions.
 */
public interface GuardQuestionView extends BaseView {
    void bindSecretGuardSuccess(Object result);
    void bindSecretGuardFail(String error);
    /**
     * The only success here with a typed list result.
     */
    void getSecretQuestionSuccess(List<XXYSecretQuestionBean> result);
    void getSecretQuestionFail(String error);
    void unBindSecretGuardSuccess(Object result);
    void unBindSecretGuardFail(String error);
}
