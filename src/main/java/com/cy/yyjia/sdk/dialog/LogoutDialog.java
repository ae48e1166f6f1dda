/*
 * Asks the user to confirm logout, cancel, or change account. Each button first dismisses the
 * dialog. Confirm then logs out through SdkManager, and change calls changeSmallAccount on the
 * registered ChangeAccountListener, which must be set before that button is tapped.
 */
package com.cy.yyjia.sdk.dialog;

import android.view.View;
import android.widget.Button;

import com.cy.yyjia.sdk.center.SdkManager;
import com.cy.yyjia.sdk.listener.ChangeAccountListener;
import com.cy.yyjia.sdk.util.ResourceUtil;

public class LogoutDialog extends BaseDialog implements View.OnClickListener {
    private Button okButton;
    private Button cancelButton;
    private Button changeButton;
    private ChangeAccountListener changeAccountListener;

    @Override
    protected String inflateLayoutName() {
        return "yyj_sdk_dialog_logout";
    }

    @Override
    protected void initView(View layoutView) {
        okButton = (Button) layoutView
                .findViewById(ResourceUtil.getId(mActivity, "btn_ok"));
        cancelButton = (Button) layoutView
                .findViewById(ResourceUtil.getId(mActivity, "btn_cancel"));
        changeButton = (Button) layoutView
                .findViewById(ResourceUtil.getId(mActivity, "btn_change"));
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        changeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        // Button ids are looked up by name at click time and compared with the clicked view's id.
        if (viewId==ResourceUtil.getId(mActivity, "btn_ok")) {
            // 确认退出
            dismissDialog();
            SdkManager.getInstance().logout();
        }  else if (viewId==ResourceUtil.getId(mActivity, "btn_cancel")){
            // 取消退出
            dismissDialog();
        } else if (viewId==ResourceUtil.getId(mActivity, "btn_change")) {
            dismissDialog();
            // 切换小号
            changeAccountListener.changeSmallAccount();
        }
    }

    public void setChangeAccountListener(ChangeAccountListener changeAccountListener) {
        this.changeAccountListener = changeAccountListener;
    }
}
