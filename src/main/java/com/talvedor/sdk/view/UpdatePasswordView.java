/*
 * Callback pair for updating a password, with an untyped result.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;

public interface UpdatePasswordView extends BaseView {
    void updatePasswordSuccess(Object result);
    void updatePasswordFail(String error);
}
