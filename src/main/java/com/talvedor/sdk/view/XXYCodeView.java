/*
 * Callback pair for sending a code, with an untyped result.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;

public interface XXYCodeView extends BaseView {

    void sendCodeSuccess(Object result);
    void sendCodeFail(String error);
}
