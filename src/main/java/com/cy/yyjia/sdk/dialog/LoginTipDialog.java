/*
 * Shows the login warning layout with no views wired up.
 */
package com.cy.yyjia.sdk.dialog;

import android.view.View;

/**
 * 登录警告框
 */
public class LoginTipDialog extends BaseDialog {
    @Override
    protected String inflateLayoutName() {
        return "yyj_sdk_dialog_login_tip";
    }

    @Override
    protected void initView(View layoutView) {

    }
}
