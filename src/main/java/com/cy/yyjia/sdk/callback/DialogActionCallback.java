/*
 * Declares a two-method listener for a dialog's confirm and cancel actions.
 */
package com.cy.yyjia.sdk.callback;

/**
 * Dialog 回调动作
 */
public interface DialogActionCallback {

    public void onConfirm();

    public void onCancel();

}
