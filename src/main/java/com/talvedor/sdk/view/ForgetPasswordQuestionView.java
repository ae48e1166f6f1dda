/*
 * Callbacks for four steps: checking secret binding, loading questions, checking the answers and
 * deleting the user.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;
import com.talvedor.sdk.bean.XXYSecretQuestionBean;

import java.util.List;

public interface ForgetPasswordQuestionView extends BaseView {
    void checkIsBindSecretSuccess(Object result);
    void checkIsBindSecretFail(String error);
    /**
     * The question list is the only typed result; the other successes pass Object.
     */
    void getSecretQuestionSuccess(List<XXYSecretQuestionBean> result);
    void getSecretQuestionFail(String error);
    void checkSecretQuestionSuccess(Object result);
    void checkSecretQuestionFail(String error);
    void deleteUserSuccess(Object result);
    void deleteUserFail(String error);
}
