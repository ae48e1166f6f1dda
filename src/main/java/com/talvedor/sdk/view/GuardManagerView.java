/*
 * Callback pair that returns the secret guard manager bean or an error.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;
import com.talvedor.sdk.bean.XXYSecretManagerBean;

public interface GuardManagerView extends BaseView {
    void getSecretGuardManagerSuccess(XXYSecretManagerBean result);
    void getSecretGuardManagerFail(String error);
}
