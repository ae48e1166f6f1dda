/*
 * Shows customer-service contact details fetched by the presenter. If a token is stored, opening
 * the screen first uploads a behavior record named by a string resource. It then requests the
 * info: success fills the service-time, phone, QQ, WeChat and email fields, and failure shows the
 * message in a toast. Both the back image and the hardware back key end in onClick, which reopens
 * the game tool if the screen was opened from the float before finishing.
 */
package com.talvedor.sdk.ui;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.XXYSdk;
import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.bean.XXYCustomerInfoBean;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.CustomerPresenter;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.CustomerView;

public class XXYCustomerActivity extends BaseActivity<CustomerPresenter, XXYSdkModel> implements CustomerView {

    private TextView xxy_customer_service_time;
    private TextView xxy_customer_tel;
    private TextView xxy_customer_qq;
    private TextView xxy_customer_weChat;
    private TextView xxy_customer_email;
    private ImageView xxy_customer_back;

    /**
     * Read from the "isFloat" extra, which defaults to false, and decides whether onClick shows
     * the game tool again.
     */
    private boolean isFloat;

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_customer");
    }

    @Override
    protected void initView() {
        xxy_customer_back = findViewById(MResource.getViewId("xxy_customer_back"));
        xxy_customer_service_time = findViewById(MResource.getViewId("xxy_customer_service_time"));
        xxy_customer_tel = findViewById(MResource.getViewId("xxy_customer_tel"));
        xxy_customer_qq = findViewById(MResource.getViewId("xxy_customer_qq"));
        xxy_customer_weChat = findViewById(MResource.getViewId("xxy_customer_weChat"));
        xxy_customer_email = findViewById(MResource.getViewId("xxy_customer_email"));

        xxy_customer_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE, true);

        isFloat = getIntent().getBooleanExtra("isFloat",false);

        // The behavior is uploaded only when AppConfig holds a non-empty token, meaning a session
        // exists.
        if (!MyUtil.isEmpty(AppConfig.getToken())){
            XXYSdk.getInstance().uploadUserBehavior(getString(MResource.getStringId("xxy_mine_customer")));
        }

        mPresenter.getCustomerInfo();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the back image registers this listener here, so every click leads to finish().
        if (isFloat){
            XXYSdk.getInstance().showGameTool();
        }
        finish();
    }

    @Override
    public void getCustomerInfoSuccess(XXYCustomerInfoBean xxyCustomerInfoBean) {
        xxy_customer_service_time.setText(xxyCustomerInfoBean.getServiceTime());
        xxy_customer_tel.setText(xxyCustomerInfoBean.getServiceTel());
        xxy_customer_qq.setText(xxyCustomerInfoBean.getServiceQQ());
        xxy_customer_weChat.setText(xxyCustomerInfoBean.getServiceWeChat());
        xxy_customer_email.setText(xxyCustomerInfoBean.getServiceMail());
    }

    @Override
    public void getCustomerInfoFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sends the hardware back key through the back button's handler so the isFloat check
            // still runs. Returning true consumes the event, so the default back handling does not
            // also run.
            xxy_customer_back.callOnClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
