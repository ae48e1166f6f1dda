/*
 * Shows a login-in-progress dialog with a spinning icon, the account name and a switch-account
 * button. The owner passes the name to the constructor and registers a SwitchAccountListener. A
 * tap on the button only forwards to that listener, and the owner decides what switching does.
 */
package com.cy.yyjia.sdk.dialog;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.sdk.util.ResourceUtil;

/**
 * 登录中提示框，可切换账号
 */
public class LoginLoadingDialog extends BaseDialog implements View.OnClickListener {

    private String accountName;
    private TextView messageView;
    private Button switchButton;
    private ImageView loadingIcon;
    /**
     * Must be set before the switch button can be tapped, because onClick calls it directly.
     */
    private SwitchAccountListener switchListener;

    public interface SwitchAccountListener {
        void switchAccount();
    }

    @Override
    protected String inflateLayoutName() {
        return "yyj_sdk_dialog_login_loading";
    }

    /**
     * Leaves accountName null, so the message view shows no name.
     */
    public LoginLoadingDialog() {
        super();
    }

    public LoginLoadingDialog(String accountName) {
        super();
        this.accountName = accountName;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == ResourceUtil.getId(mActivity, "btn_change")) {
            // 切换账号
            switchListener.switchAccount();
        }
    }

    @Override
    protected void initView(View layoutView) {
        switchButton = (Button) layoutView.findViewById(ResourceUtil.getId(mActivity, "btn_change"));
        messageView = layoutView
                .findViewById(ResourceUtil.getId(mActivity, "tv_loading_tip"));
        loadingIcon = layoutView
                .findViewById(ResourceUtil.getId(mActivity, "iv_loading"));
        // The rotate animation is looked up by name among the anim resources and starts as soon as
        // the view is built.
        Animation loadingAnimation = AnimationUtils.loadAnimation(mActivity,
                ResourceUtil.getResourceId(mActivity, "anim", "yyj_sdk_loading_rotate"));
        // 播放加载的动画
        loadingIcon.startAnimation(loadingAnimation);
        messageView.setText(accountName);

        switchButton.setOnClickListener(this);
    }

    public void setSwitchAccountListener(SwitchAccountListener switchListener) {
        this.switchListener = switchListener;
    }
}
