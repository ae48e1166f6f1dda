/*
 * Callbacks for requesting a phone or email code, checking it and deleting the user.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;
import com.talvedor.sdk.bean.XXYSecretCodeBean;

public interface SecretGuardCheckView extends BaseView {
    /**
     * The code request is the only success with a typed bean.
     */
    void getSecretPhoneOrEmailCodeSuccess(XXYSecretCodeBean result);
    void getSecretPhoneOrEmailCodeFail(String error);
    void checkSecretPhoneOrEmailSuccess(Object result);
    void checkSecretPhoneOrEmailFail(String error);
    void deleteUserSuccess(Object result);
    void deleteUserFail(String error);
}
