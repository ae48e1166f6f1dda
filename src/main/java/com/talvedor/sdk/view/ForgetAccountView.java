/*
 * Callback pair for finding an account; success carries a message string.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;

public interface ForgetAccountView extends BaseView {
    void findAccountSuccess(String msg);
    void findAccountFail(String error);
}
