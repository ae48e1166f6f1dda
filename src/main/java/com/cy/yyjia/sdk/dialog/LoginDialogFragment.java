/*
 * A fragment that inflates the same login layout by name but wires up no views, data or clicks,
 * since every hook it overrides is empty.
 */
package com.cy.yyjia.sdk.dialog;

import android.view.View;

import com.cy.yyjia.sdk.util.ResourceUtil;

public class LoginDialogFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public int getLayoutResId() {
        return ResourceUtil.getLayoutId(mContext, "yyj_sdk_dialog_login");
    }

    @Override
    public void attachView() {

    }

    @Override
    public void configViews() {

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void onClick(View v) {

    }

}
