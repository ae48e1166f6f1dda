/*
 * Shows a confirmation dialog built from the layout named yyj_sdk_dialog_add_subsidiary, with a
 * cancel and an OK button. BaseDialog inflates the layout and then calls initView, which wires
 * both buttons. Cancel only dismisses the dialog. OK starts the shared loading dialog and then
 * dismisses. onResume runs after the base class's window setup and replaces its undimmed
 * background with a half-dimmed one.
 */
package com.cy.yyjia.sdk.dialog;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cy.yyjia.sdk.callback.SubsidiaryCallback;
import com.cy.yyjia.sdk.util.ResourceUtil;

/**
 * 添加小号对话框
 */
public class AddSubsidiaryDialog extends BaseDialog {

    private SubsidiaryCallback accountMgr;
    private TextView cancelView;
    private TextView okView;

    @Override
    protected String inflateLayoutName() {
        return "yyj_sdk_dialog_add_subsidiary";
    }

    @Override
    protected void initView(View v) {
        cancelView = (TextView) v.findViewById(ResourceUtil.getId(mActivity, "tv_cancel"));
        okView = (TextView) v.findViewById(ResourceUtil.getId(mActivity, "tv_ok"));
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 加载框
                LoadingDialog.startDialog(mActivity);
                dismissDialog();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs after super.onResume, so the 0.5 dim replaces the base class's zero dim;
        // FLAG_DIM_BEHIND must be set for dimAmount to have any effect.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);
    }

    public void setAccountMgr(SubsidiaryCallback accountMgr) {
        this.accountMgr = accountMgr;
    }
}
