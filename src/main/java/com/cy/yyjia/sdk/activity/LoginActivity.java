package com.cy.yyjia.sdk.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.cy.yyjia.sdk.dialog.LoginDialog;

/**
 * 登录页：透明页面上显示登录弹窗
 */
public class LoginActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            new LoginDialog(this).show(getSupportFragmentManager(), "LoginDialog");
        }
    }
}
