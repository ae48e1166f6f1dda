/*
 * Callback pair for a transfer, with an untyped result.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;

public interface TransferAccountsView extends BaseView {
    void transferSuccess(Object result);
    void transferFail(String error);
}
