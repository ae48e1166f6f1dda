/*
 * Callback pair for updating user info, with an untyped result.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;

public interface UpdateNickNamView extends BaseView {
    void updateUserInfoSuccess(Object result);
    void updateUserInfoFail(String error);
}
