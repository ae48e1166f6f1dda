package com.talvedor.sdk.ui.mine;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.XXYManagerListener;
import com.talvedor.sdk.XXYSdk;
import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.base.BaseAppManager;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.UpdatePasswordPresenter;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.PreferenceUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.UpdatePasswordView;

/**
 * 修改登录密码
 */
public class XXYUpdatePasswordActivity extends BaseActivity<UpdatePasswordPresenter, XXYSdkModel> implements UpdatePasswordView {

    private ImageView xxy_update_password_back;
    private EditText xxy_update_password_old;
    private EditText xxy_update_password_new;
    private EditText xxy_update_password_again;
    private TextView xxy_update_password_sure;

    private String newPassword;

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_update_password");
    }

    @Override
    protected void initView() {
        xxy_update_password_back = findViewById(MResource.getViewId("xxy_update_password_back"));
        xxy_update_password_old = findViewById(MResource.getViewId("xxy_update_password_old"));
        xxy_update_password_new = findViewById(MResource.getViewId("xxy_update_password_new"));
        xxy_update_password_again = findViewById(MResource.getViewId("xxy_update_password_again"));
        xxy_update_password_sure = findViewById(MResource.getViewId("xxy_update_password_sure"));

        xxy_update_password_back.setOnClickListener(this);
        xxy_update_password_sure.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE, true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == MResource.getViewId("xxy_update_password_back")) {
            finish();
        } else if (viewId == MResource.getViewId("xxy_update_password_sure")) {
            String oldPassword = xxy_update_password_old.getText().toString().trim();
            newPassword = xxy_update_password_new.getText().toString().trim();
            String againPassword = xxy_update_password_again.getText().toString().trim();
            if (MyUtil.isEmpty(oldPassword)) {
                ToastUtils.showToast(mContext, "请输入原密码");
            } else if (MyUtil.isEmpty(newPassword)) {
                ToastUtils.showToast(mContext, "请输入新密码");
            } else if (!TextUtils.equals(newPassword, againPassword)) {
                ToastUtils.showToast(mContext, "输入的两次密码不一致");
            } else {
                mPresenter.updatePassword(oldPassword, newPassword);
            }
        }
    }

    @Override
    public void updatePasswordSuccess(Object result) {
        PreferenceUtil.putString(mContext, "password", newPassword);
        ToastUtils.showToast(mContext, "密码修改成功，请重新登录");
        //修改密码后需重新登录：通知游戏，关闭SDK页面和悬浮球
        XXYManagerListener.getInstance().getUpdatePwdListener().updatePwdSuccess(AppConfig.getUid());
        BaseAppManager.getInstance().clear();
        XXYSdk.getInstance().hideGameTool();
    }

    @Override
    public void updatePasswordFail(String error) {
        XXYManagerListener.getInstance().getUpdatePwdListener().updatePwdFail(error);
        ToastUtils.showToast(mContext, error);
    }
}
