/*
 * Binds a SecretGuardSuccessView to XXYSdkModel through BasePresenter and starts no model
 * requests.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.view.SecretGuardSuccessView;

public class SecretGuardSuccessPresenter extends BasePresenter<SecretGuardSuccessView,XXYSdkModel> {

    public void UnBindSuccess() {
    }
}
