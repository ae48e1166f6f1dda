/*
 * Transfers an amount of one wallet currency to another account after checking the inputs and a
 * payment password. The wallet id, name and balance arrive as intent extras and are only displayed
 * or passed on. The presenter's transfer call does the work and answers through transferSuccess or
 * transferFail. When no payment password is set, or the user taps the forgot link, a dialog leads
 * to a security check activity started for a result. A matching result then opens the
 * payment-password screen.
 */
package com.talvedor.sdk.ui.mine.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.TransferAccountsPresenter;
import com.talvedor.sdk.ui.mine.paypass.XXYPayPasswordActivity;
import com.talvedor.sdk.ui.secret.XXYSecretGuardCheckModeActivity;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.TransferAccountsView;
import com.talvedor.sdk.widget.CustomDialog;

public class XXYTransferAccountsActivity extends BaseActivity<TransferAccountsPresenter, XXYSdkModel>
        implements TransferAccountsView {

    private ImageView xxy_platform_transfer_back;
    private TextView xxy_platform_transfer_currencyName;
    private TextView xxy_platform_transfer_currencyAmt;
    private EditText xxy_platform_transfer_account;
    private EditText xxy_platform_transfer_amt;
    private EditText xxy_platform_transfer_payPwd;
    private TextView xxy_platform_transfer_forget_payPwd;
    private TextView xxy_platform_transfer;

    private String currencyId;//钱包Id
    private String currencyName;//钱包名称
    private long currencyAmt;//合计余额

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_transfer_accounts");
    }

    @Override
    protected void initView() {
        xxy_platform_transfer_back = findViewById(MResource.getViewId("xxy_platform_transfer_back"));
        xxy_platform_transfer_currencyName = findViewById(MResource.getViewId("xxy_platform_transfer_currencyName"));
        xxy_platform_transfer_currencyAmt = findViewById(MResource.getViewId("xxy_platform_transfer_currencyAmt"));
        xxy_platform_transfer_account = findViewById(MResource.getViewId("xxy_platform_transfer_account"));
        xxy_platform_transfer_amt = findViewById(MResource.getViewId("xxy_platform_transfer_amt"));
        xxy_platform_transfer_payPwd = findViewById(MResource.getViewId("xxy_platform_transfer_payPwd"));
        xxy_platform_transfer_forget_payPwd = findViewById(MResource.getViewId("xxy_platform_transfer_forget_payPwd"));
        xxy_platform_transfer = findViewById(MResource.getViewId("xxy_platform_transfer"));

        xxy_platform_transfer_back.setOnClickListener(this);
        xxy_platform_transfer_forget_payPwd.setOnClickListener(this);
        xxy_platform_transfer.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE, true);

        currencyId = getIntent().getStringExtra("currencyId");
        currencyName = getIntent().getStringExtra("currencyName");
        // Defaults to 0 when the caller sends no balance.
        currencyAmt = getIntent().getLongExtra("currencyAmt", 0L);

        xxy_platform_transfer_currencyName.setText(currencyName);
        // Example: a currency named X with a balance of 1200 shows "X:1200".
        xxy_platform_transfer_currencyAmt.setText(String.format("%s:%s", currencyName, currencyAmt));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == MResource.getViewId("xxy_platform_transfer_back")) {
            finish();
        } else if (id == MResource.getViewId("xxy_platform_transfer_forget_payPwd")) {
            // The forgot link uses the same dialog as the no-password case; only its text changes
            // with the password flag.
            isSetPayPwd();
        } else if (id == MResource.getViewId("xxy_platform_transfer")) {
            // Checks run in order: account, amount present, amount format, password. The first
            // failure shows a toast and stops.
            String targetAccount = xxy_platform_transfer_account.getText().toString();
            if (TextUtils.isEmpty(targetAccount)) {
                ToastUtils.showToast(mContext, "账号不能为空");
                return;
            }
            String amount = xxy_platform_transfer_amt.getText().toString();
            if (TextUtils.isEmpty(amount)) {
                ToastUtils.showToast(mContext, "请输入转账金额");
                return;
            }
            if (!MyUtil.isAmount(amount)) {
                ToastUtils.showToast(mContext, "输入金额不对");
                return;
            }
            String payPwd = xxy_platform_transfer_payPwd.getText().toString();
            if (TextUtils.isEmpty(payPwd)) {
                ToastUtils.showToast(mContext, "请输入密码");
                return;
            }
            // The flag tells whether a payment password has been set. Without one, the transfer is
            // not sent and the set-up dialog is shown.
            if (AppConfig.isIsPayPwd()) {
                mPresenter.transfer(currencyId, targetAccount, amount, payPwd);
            } else {
                isSetPayPwd();
            }

        }
    }

    @Override
    public void transferSuccess(Object object) {
        ToastUtils.showToast(mContext, "转账成功");
        // Closes the screen after a successful transfer; on failure the screen stays so the user
        // can correct the input.
        finish();
    }

    @Override
    public void transferFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    /**
     * Shows a dialog that cannot be dismissed by touching outside or pressing back, so the user
     * must pick cancel or confirm. Confirm starts the security check with request code 1005, which
     * onActivityResult watches for.
     */
    private void isSetPayPwd() {
        final CustomDialog customDialog = new CustomDialog(mContext, MResource.getLayoutId("xxy_dialog_is_setting_pay_password"));
        customDialog.show();
        customDialog.setGravity(Gravity.CENTER);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.setBgRadius(10);

        TextView xxy_dialog_is_setting_remind = customDialog.findViewById(MResource.getViewId("xxy_dialog_is_setting_remind"));
        if (AppConfig.isIsPayPwd()) {
            xxy_dialog_is_setting_remind.setText("您已设置密码，如需修改请验证密保");
        } else {
            xxy_dialog_is_setting_remind.setText("您尚未设置密码，请先验证密保");
        }

        customDialog.findViewById(MResource.getViewId("xxy_dialog_is_setting_cancel")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.findViewById(MResource.getViewId("xxy_dialog_is_setting_sure")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                readyGoForResult(XXYSecretGuardCheckModeActivity.class, 1005);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1005 together with result 1006 opens the payment-password screen. Any other
        // outcome, such as backing out of the check, does nothing.
        if (requestCode == 1005 && resultCode == 1006) {
            readyGo(XXYPayPasswordActivity.class);
        }
    }
}
