/*
 * Shows a debug popup listing the stored login session and real-name details as labelled lines in
 * one text view, with a close icon that dismisses it. All values are read from PrefsStore when the
 * view is set up, so the popup shows a snapshot and does not refresh while open.
 */
package com.cy.yyjia.sdk.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.sdk.api.PrefsStore;
import com.cy.yyjia.sdk.util.ResourceUtil;

/**
 * 调试信息弹窗
 */
public class DebugDialog extends BaseDialog {
    private ImageView ivDismiss;
    private TextView tvContent;

    private int dialogWidth = 350;
    private int dialogHeight = 270;


    @Override
    protected String inflateLayoutName() {
        return "yyj_sdk_dialog_debug";
    }

    @Override
    protected void initView(View view) {
        // Both views are found by resource name through ResourceUtil, so the layout named above
        // must define iv_dismiss and tv_content.
        ivDismiss = view.findViewById(ResourceUtil.getId(mActivity, "iv_dismiss"));
        tvContent = view.findViewById(ResourceUtil.getId(mActivity, "tv_content"));
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        // The real-name, ID card, age, real-name flag and phone-binding values are read under the
        // stored user name, which is read again for each call. Booleans print as true or false,
        // and a null value prints as the text null through string concatenation.
        String content = "用户名：" + PrefsStore.getUserName(mActivity) + "" + "\n"
                + "登录状态：" + PrefsStore.isLoggedIn(mActivity) + "\n"
                + "AUTH：" + PrefsStore.getSessionId(mActivity) + "\n"
                + "UID：" + PrefsStore.getAccountId(mActivity) + "\n"
                + "真实姓名：" + PrefsStore.getAuthRealName(mActivity, PrefsStore.getUserName(mActivity)) + "\n"
                + "身份证号：" + PrefsStore.getAuthIdCard(mActivity, PrefsStore.getUserName(mActivity)) + "\n"
                + "年龄：" + PrefsStore.getAuthAge(mActivity, PrefsStore.getUserName(mActivity)) + "\n"
                + "是否实名：" + PrefsStore.isRealNameAuthenticated(mActivity, PrefsStore.getUserName(mActivity)) + "\n"
                + "是否绑定手机号：" + PrefsStore.isPhoneBound(mActivity, PrefsStore.getUserName(mActivity)) + "\n";
        tvContent.setText(content);
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
