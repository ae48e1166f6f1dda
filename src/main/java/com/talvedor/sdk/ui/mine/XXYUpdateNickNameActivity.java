package com.talvedor.sdk.ui.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.UpdateNickNamePresenter;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.UpdateNickNamView;

/**
 * 修改昵称
 */
public class XXYUpdateNickNameActivity extends BaseActivity<UpdateNickNamePresenter, XXYSdkModel> implements UpdateNickNamView {

    private ImageView xxy_update_nickname_back;
    private EditText xxy_update_nickname_edit;
    private TextView xxy_update_nickname_sure;

    private String nickName;

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_update_nickname");
    }

    @Override
    protected void initView() {
        xxy_update_nickname_back = findViewById(MResource.getViewId("xxy_update_nickname_back"));
        xxy_update_nickname_edit = findViewById(MResource.getViewId("xxy_update_nickname_edit"));
        xxy_update_nickname_sure = findViewById(MResource.getViewId("xxy_update_nickname_sure"));

        xxy_update_nickname_back.setOnClickListener(this);
        xxy_update_nickname_sure.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE, true);
        xxy_update_nickname_edit.setText(AppConfig.getNickName());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == MResource.getViewId("xxy_update_nickname_back")) {
            finish();
        } else if (viewId == MResource.getViewId("xxy_update_nickname_sure")) {
            nickName = xxy_update_nickname_edit.getText().toString().trim();
            if (MyUtil.isEmpty(nickName)) {
                ToastUtils.showToast(mContext, "请输入昵称");
            } else {
                mPresenter.updateUserInfo(AppConfig.getHeaderImg(), nickName);
            }
        }
    }

    @Override
    public void updateUserInfoSuccess(Object result) {
        AppConfig.setNickName(nickName);
        ToastUtils.showToast(mContext, "昵称修改成功");
        finish();
    }

    @Override
    public void updateUserInfoFail(String error) {
        ToastUtils.showToast(mContext, error);
    }
}
