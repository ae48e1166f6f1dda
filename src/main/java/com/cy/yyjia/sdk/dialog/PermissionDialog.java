/*
 * Dialog with one button; tapping it calls SdkCenter's requestPermissions2 and then dismisses the
 * dialog. Its layout is the resource named by inflateLayoutName.
 */
package com.cy.yyjia.sdk.dialog;

import android.view.View;
import android.widget.Button;

import com.cy.yyjia.sdk.center.SdkCenter;
import com.cy.yyjia.sdk.util.ResourceUtil;

public class PermissionDialog extends BaseDialog {
    private Button permissionButton;

    @Override
    protected void initView(View view) {
        permissionButton = view.findViewById(ResourceUtil.getId(mActivity, "btn_permission"));
        permissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SdkCenter.getInstance().requestPermissions2();
                dismissDialog();
            }
        });

    }

    @Override
    protected String inflateLayoutName() {
        return "yyj_sdk_dialog_permission";
    }
}
