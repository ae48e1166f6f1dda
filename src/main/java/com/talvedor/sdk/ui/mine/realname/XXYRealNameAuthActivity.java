/*
 * Shows a real-name verification form. It either displays an existing record masked and read-only,
 * or collects a name and ID number and submits them. The mode is chosen in initData from
 * AppConfig.isIsFcm(). Submit results are forwarded to the listener held by XXYManagerListener. A
 * successful save sets the flag to 1, so later openings use the read-only mode.
 */
package com.talvedor.sdk.ui.mine.realname;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.XXYManagerListener;
import com.talvedor.sdk.XXYSdk;
import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.bean.XXYRealNameAuthBean;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.RealNameAuthPresenter;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.RealNameAuthView;

public class XXYRealNameAuthActivity extends BaseActivity <RealNameAuthPresenter, XXYSdkModel> implements RealNameAuthView{
    private ImageView xxy_back;
    private EditText xxy_name,xxy_cardId;
    private TextView xxy_submit,xxy_noSure;
    private String userName,cardId;


    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_real_name_auth");
    }

    @Override
    protected void initView() {
        xxy_back = (ImageView) findViewById(MResource.getViewId("xxy_back"));
        xxy_name = (EditText) findViewById(MResource.getViewId("xxy_name"));
        xxy_cardId = (EditText) findViewById(MResource.getViewId("xxy_cardId"));
        xxy_submit = (TextView) findViewById(MResource.getViewId("xxy_submit"));
        xxy_noSure = (TextView) findViewById(MResource.getViewId("xxy_noSure"));
        xxy_back.setOnClickListener(this);
        xxy_submit.setOnClickListener(this);
        xxy_noSure.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE, true);
        XXYSdk.getInstance().uploadUserBehavior(getString(MResource.getStringId("xxy_real_name_auth")));
        // The flag is compared as text: only a value whose string form is "1" disables the fields
        // and fetches the saved record; any other value leaves the form editable.
        if ("1".equals(""+AppConfig.isIsFcm())){
            xxy_name.setEnabled(false);
            xxy_cardId.setEnabled(false);
            mPresenter.getRealNameAuth();
        }else {
            xxy_name.setEnabled(true);
            xxy_cardId.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == MResource.getViewId("xxy_back")) {
            finish();
        } else if (i == MResource.getViewId("xxy_submit")) {
            // The name and ID number are kept in fields because saveRealNameAuthSuccess passes
            // them to the listener after the presenter answers.
            userName = xxy_name.getText().toString();
            if (TextUtils.isEmpty(userName)){
                ToastUtils.showToast(mContext,"用户名为空");
                return;
            }

            cardId = xxy_cardId.getText().toString();
            // The name is only checked for being non-empty, while the ID number format check is
            // left to MyUtil.isIdCard.
            if (!MyUtil.isIdCard(cardId)) {
                ToastUtils.showToast(mContext,"身份证号格式错误");
                return;
            }

            mPresenter.saveRealNameAuth(userName,cardId);
        } else if (i == MResource.getViewId("xxy_noSure")) {
            finish();
        }
    }

    @Override
    public void getRealNameAuthSuccess(XXYRealNameAuthBean xxyRealNameAuthBean) {
        // The name keeps its first character followed by "**", so "ABC" becomes "A**"; the ID
        // keeps its first six and last four characters around six stars, so "123456789012345678"
        // becomes "123456******5678"; empty values are shown unchanged.
        String name = xxyRealNameAuthBean.getName();
        if (!MyUtil.isEmpty(name)){
            name = name.substring(0, 1)+"**";
        }
        xxy_name.setText(name);

        String idCard = xxyRealNameAuthBean.getIdCard();
        if (!MyUtil.isEmpty(idCard)){
            idCard = idCard.substring(0, 6)+"******"+idCard.substring(idCard.length()-4);
        }
        xxy_cardId.setText(idCard);
        // Both buttons are hidden so the displayed record cannot be submitted again.
        xxy_submit.setVisibility(View.GONE);
        xxy_noSure.setVisibility(View.GONE);
    }

    @Override
    public void getRealNameAuthFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void saveRealNameAuthSuccess(Object data) {
        // The listener receives the unmasked values the user typed, not the masked form.
        XXYManagerListener.getInstance().getRealNameAuthListener().realNameAuthSuccess(userName,cardId);
        AppConfig.setIsFcm(1);
        ToastUtils.showToast(mContext, "实名认证成功");
        finish();
    }

    @Override
    public void saveRealNameAuthFail(String message) {
        // The failure goes to the listener and to a toast, and the screen stays open for another
        // try.
        XXYManagerListener.getInstance().getRealNameAuthListener().realNameAuthFail(message);
        ToastUtils.showToast(mContext, message);
    }
}
