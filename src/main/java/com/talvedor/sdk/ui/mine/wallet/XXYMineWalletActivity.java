/*
 * Shows the user's currency balances in a list and offers a route to the pay-password screen. The
 * list is requested from MineWalletPresenter on every onStart and delivered to
 * getCurrencyListSuccess, which refills one shared list behind an adapter created on first use.
 * The pay-password icon opens a confirmation dialog; confirming starts the secret-guard check for
 * a result. Only result code 1006 for request 1005 goes on to XXYPayPasswordActivity. Back, by
 * button or key, shows the game tool and finishes.
 */
package com.talvedor.sdk.ui.mine.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvedor.sdk.XXYSdk;
import com.talvedor.sdk.adapter.XXYMyWalletAdapter;
import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.bean.XXYMyWalletBean;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.MineWalletPresenter;
import com.talvedor.sdk.ui.mine.paypass.XXYPayPasswordActivity;
import com.talvedor.sdk.ui.secret.XXYSecretGuardCheckModeActivity;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.MineWalletView;
import com.talvedor.sdk.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class XXYMineWalletActivity extends BaseActivity<MineWalletPresenter, XXYSdkModel> implements MineWalletView {
    /**
     * The adapter holds this same list, so it is refilled in place rather than replaced.
     */
    private List<XXYMyWalletBean> data = new ArrayList<>();
    private XXYMyWalletAdapter adapter;

    private ImageView xxy_myWallet_back;
    private ImageView xxy_myWallet_toPayPwd;
    private ListView xxy_myWalletListView;

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_mine_wallet");
    }

    @Override
    protected void initView() {
        xxy_myWallet_back = (ImageView) findViewById(MResource.getViewId("xxy_myWallet_back"));
        xxy_myWallet_toPayPwd = (ImageView) findViewById(MResource.getViewId("xxy_myWallet_toPayPwd"));
        xxy_myWalletListView = (ListView) findViewById(MResource.getViewId("xxy_myWalletListView"));

        xxy_myWallet_back.setOnClickListener(this);
        xxy_myWallet_toPayPwd.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // 沉浸式状态栏
        initStatusColor(Color.WHITE, true);

        // Reports a visit, using the text of the wallet string resource as the behavior name.
        XXYSdk.getInstance().uploadUserBehavior(getString(MResource.getStringId("xxy_mine_wallet")));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every return to the foreground, so balances reload after the secret-guard
        // and pay-password screens close.
        mPresenter.getCurrencyList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == MResource.getViewId("xxy_myWallet_back")) {
            XXYSdk.getInstance().showGameTool();
            finish();
        } else if (id == MResource.getViewId("xxy_myWallet_toPayPwd")) {
            isSetPayPwd();
        }
    }

    private void isSetPayPwd() {
        final CustomDialog customDialog = new CustomDialog(mContext, MResource.getLayoutId("xxy_dialog_is_setting_pay_password"));
        customDialog.show();
        customDialog.setGravity(Gravity.CENTER);
        // With both touch-outside and cancel disabled, the dialog closes only through its cancel
        // or confirm button.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.setBgRadius(10);
        TextView xxy_dialog_is_setting_remind = (TextView) customDialog.findViewById(MResource.getViewId("xxy_dialog_is_setting_remind"));
        // The wording depends on whether a pay password exists, but both cases lead to the same
        // secret-guard check.
        if (AppConfig.isIsPayPwd()) {
            xxy_dialog_is_setting_remind.setText("您已设置密码，如需修改请验证密保");
        } else {
            xxy_dialog_is_setting_remind.setText("您尚未设置密码，请先验证密保");
        }

        customDialog.findViewById(MResource.getViewId("xxy_dialog_is_setting_cancel")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });

        customDialog.findViewById(MResource.getViewId("xxy_dialog_is_setting_sure")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                // Request code 1005 ties this launch to the check in onActivityResult.
                readyGoForResult(XXYSecretGuardCheckModeActivity.class, 1005);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Routes the key through the back button's handler, so the game tool is shown
                // before finishing.
                xxy_myWallet_back.callOnClick();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void getCurrencyListSuccess(List<XXYMyWalletBean> myWalletBean) {
        // Clears and refills the list the adapter already holds; assigning a new list would leave
        // the adapter showing the old entries.
        data.clear();
        data.addAll(myWalletBean);

        // The adapter is created for the first result only; later results just notify it.
        if (adapter == null) {
            adapter = new XXYMyWalletAdapter(mContext, data);
            xxy_myWalletListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCurrencyListFail(String msg) {
        // On failure the previous list stays on screen, because data is left untouched.
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1005) {
            // Only result code 1006 from the secret-guard check opens the pay-password screen; any
            // other code does nothing.
            if (resultCode == 1006) {
                readyGo(XXYPayPasswordActivity.class);
            }
        }
    }
}
