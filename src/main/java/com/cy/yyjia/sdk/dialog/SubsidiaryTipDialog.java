/*
 * A short explanation popup about sub-accounts: its button dismisses it, and each time it resumes
 * it dims the content behind it.
 */
package com.cy.yyjia.sdk.dialog;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.cy.yyjia.sdk.util.ResourceUtil;

public class SubsidiaryTipDialog extends BaseDialog {
    private Button closeButton;

    @Override
    protected String inflateLayoutName() {
        return "yyj_sdk_dialog_subsidiary_tip";
    }

    @Override
    protected void initView(View view) {
        closeButton = (Button) view.findViewById(ResourceUtil.getId(mActivity, "btn_close"));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 使对话框背后的内容变暗
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A dimAmount of 0.5 gives half-strength dimming. FLAG_DIM_BEHIND turns the dim on, and
        // setAttributes applies the changed parameters to the window.
        params.dimAmount = 0.5f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
    }

}
