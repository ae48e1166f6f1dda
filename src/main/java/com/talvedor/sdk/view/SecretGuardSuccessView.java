/*
 * Declares no callbacks of its own beyond what BaseView declares.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;

public interface SecretGuardSuccessView extends BaseView {
    //仅作为占位用
}
