package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 授权页：一键登录按钮，及可隐藏的“切换其他登录方式”
 */
public class LoginAuthActivity extends Activity {
    public static final String TAG_LOGIN = "mobile_auth_login";
    public static final String TAG_SWITCH = "mobile_auth_switch";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.getInstance();
        if (helper == null) {
            finish();
            return;
        }
        AuthUIConfig config = helper.getAuthUIConfig();
        if (config.isStatusBarHidden()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);

        Button login = new Button(this);
        login.setTag(TAG_LOGIN);
        login.setText("本机号码一键登录");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.requestToken();
            }
        });
        root.addView(login);

        TextView switchAcc = new TextView(this);
        switchAcc.setTag(TAG_SWITCH);
        switchAcc.setText("切换其他登录方式");
        switchAcc.setGravity(Gravity.CENTER);
        switchAcc.setVisibility(config.isSwitchAccHidden() ? View.GONE : View.VISIBLE);
        switchAcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.onLoginPageClosed(true);
                finish();
            }
        });
        root.addView(switchAcc);

        setContentView(root);
        helper.attachLoginPage(this);
    }

    @Override
    public void onBackPressed() {
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.getInstance();
        if (helper != null) {
            helper.onLoginPageClosed(false);
        }
        super.onBackPressed();
    }
}
