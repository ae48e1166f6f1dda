/*
 * Runs a centered, dialog-style activity where the user submits a real name and ID card number
 * through RealNameAuthPresenter, which answers through the RealNameAuthView callbacks below. The
 * layout holds two panels: an input panel and a pending-review panel. They are switched by
 * AppConfig's fcm flag when the dialog opens, by the editor button, and by each server result. A
 * confirmed success, from either the status query or the submit, notifies the SDK listener chosen
 * by the stored "isrealname" preference, sets the flag to 1 and closes. When AppConfig marks
 * real-name auth as mandatory, the close button, back key and outside touches cannot dismiss the
 * dialog.
 */
package com.talvedor.sdk.ui.mine.realname;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.talvedor.sdk.utils.PreferenceUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.RealNameAuthView;

public class XXYRealNameAuthDialog extends BaseActivity<RealNameAuthPresenter, XXYSdkModel> implements RealNameAuthView {
    private TextView xxy_dialog_relename_editor;
    private TextView xxy_dialog_relename_refresh;
    private ImageView xxy_real_name_auth_close;
    private EditText xxy_real_name_auth_name;
    private EditText xxy_real_name_auth_idCard;
    private TextView xxy_real_name_auth_commit;
    private LinearLayout xxy_dialog_relename_line;
    private LinearLayout xxy_dialog_relename_lineing;

    /**
     * Filled from the inputs when commit is tapped, just before each is validated.
     */
    private String userName;
    private String idCard;

    @Override
    protected int initLayoutId() {
        // The layout is resolved by name through MResource rather than through a generated R
        // constant.
        return MResource.getLayoutId("xxy_dialog_real_name_auth");
    }

    private void initWindow() {
        // The width is whatever MyUtil.dip2px returns for 300, and windowDeploy treats any value
        // above 1 as pixels. WRAP_CONTENT is -2, so as a height it reaches the last branch and is
        // written back unchanged.
        windowDeploy(MyUtil.dip2px(mContext, 300), LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /**
     * Each dimension is read three ways. 0 means wrap content. A value in (0, 1] is a fraction of
     * the screen, so 0.8 on a 1080-pixel-wide display gives 864. Anything else is cast to int and
     * used as is, which lets negative LayoutParams constants pass through.
     */
    protected void windowDeploy(float width, float height, int gravity) {
        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (width == 0) {
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        } else if (width > 0 && width <= 1) {
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * width);
        } else {
            params.width = (int) width;
        }

        if (height == 0) {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else if (height > 0 && height <= 1) {
            params.height = (int) (getResources().getDisplayMetrics().heightPixels * height);
        } else {
            params.height = (int) height;
        }

        // The vertical margin is a fraction of the screen height, so this offsets the centered
        // window by a tenth of it.
        params.verticalMargin = -0.1f;
        window.setAttributes(params);
        window.setGravity(gravity);
    }

    @Override
    protected void initView() {
        // Outside touches close the dialog only when real-name auth is optional. initData and
        // onKeyDown apply the same rule to the close button and the back key.
        setFinishOnTouchOutside(!AppConfig.isIsOpenRealNameAuth());

        initWindow();

        xxy_dialog_relename_line = (LinearLayout) findViewById(MResource.getViewId("xxy_dialog_relename_line"));
        xxy_dialog_relename_lineing = (LinearLayout) findViewById(MResource.getViewId("xxy_dialog_relename_lineing"));
        xxy_dialog_relename_editor = (TextView) findViewById(MResource.getViewId("xxy_dialog_relename_editor"));
        xxy_dialog_relename_refresh = (TextView) findViewById(MResource.getViewId("xxy_dialog_relename_refresh"));
        xxy_dialog_relename_editor.setOnClickListener(this);
        xxy_dialog_relename_refresh.setOnClickListener(this);

        xxy_real_name_auth_close = (ImageView) findViewById(MResource.getViewId("xxy_real_name_auth_close"));
        xxy_real_name_auth_name = (EditText) findViewById(MResource.getViewId("xxy_real_name_auth_name"));
        xxy_real_name_auth_idCard = (EditText) findViewById(MResource.getViewId("xxy_real_name_auth_idCard"));
        xxy_real_name_auth_commit = (TextView) findViewById(MResource.getViewId("xxy_real_name_auth_commit"));
        xxy_real_name_auth_close.setOnClickListener(this);
        xxy_real_name_auth_commit.setOnClickListener(this);

        // The flag is turned into a string so it can be compared with "0" and "-1". Any other
        // value leaves both panels as the layout declares them.
        String isFcm = "" + AppConfig.isIsFcm();
        if ("0".equals(isFcm)) {
            // At 0, no submission is pending, so the input panel is shown.
            xxy_dialog_relename_line.setVisibility(View.VISIBLE);
            xxy_dialog_relename_lineing.setVisibility(View.GONE);
        }

        if ("-1".equals(isFcm)) {
            // At -1, as set by saveRealNameAuthFail, a submission is under review, so the pending
            // panel with its editor and refresh buttons is shown.
            xxy_dialog_relename_line.setVisibility(View.GONE);
            xxy_dialog_relename_lineing.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // When auth is mandatory the close button is hidden, so the only way out is a successful
        // verification.
        xxy_real_name_auth_close.setVisibility(AppConfig.isIsOpenRealNameAuth() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first. The branches below compare against IDs resolved by
        // name on each click.
        super.onClick(v);
        int id = v.getId();
        if (id == MResource.getViewId("xxy_real_name_auth_close")) {
            finish();
        } else if (id == MResource.getViewId("xxy_real_name_auth_commit")) {
            userName = xxy_real_name_auth_name.getText().toString();

            // Only emptiness is checked, so a name made only of spaces passes.
            if (TextUtils.isEmpty(userName)) {
                ToastUtils.showToast(mContext, "用户名为空");
                return;
            }

            idCard = xxy_real_name_auth_idCard.getText().toString();

            // The format check runs locally through MyUtil.isIdCard, so a number it rejects never
            // reaches the presenter.
            if (!MyUtil.isIdCard(idCard)) {
                ToastUtils.showToast(mContext, "身份证号格式错误");
                return;
            }

            // The answer arrives in saveRealNameAuthSuccess or saveRealNameAuthFail.
            mPresenter.saveRealNameAuth(userName, idCard);
        } else if (id == MResource.getViewId("xxy_dialog_relename_editor")) {
            // Lets the user leave the pending panel and submit again.
            xxy_dialog_relename_line.setVisibility(View.VISIBLE);
            xxy_dialog_relename_lineing.setVisibility(View.GONE);
        } else if (id == MResource.getViewId("xxy_dialog_relename_refresh")) {
            // Queries the current status, which arrives in getRealNameAuthSuccess or
            // getRealNameAuthFail.
            mPresenter.getRealNameAuth();
        }
    }

    @Override
    public void getRealNameAuthSuccess(XXYRealNameAuthBean xxyRealNameAuthBean) {
        // Status "0" means verified, "1" still pending and "-1" rejected. Any other value falls
        // through every branch and leaves the dialog unchanged.
        String status = xxyRealNameAuthBean.getStatus();
        if ("0".equals(status)) {
            // The "isrealname" preference picks the listener: 1 login, 2 account change, 3
            // small-to-game and 4 small change. Anything else, including the empty default, is
            // reported as a login. Cases 3 and 4 pass AppConfig.getmUid where the others pass the
            // stored account.
            String account = PreferenceUtil.getString(this, "account", "");
            String isrealname = PreferenceUtil.getString(this, "isrealname", "");
            if ("1".equals(isrealname)) {
                XXYManagerListener.getInstance().getLoginListener().loginSuccess(AppConfig.getUid(), account);
            } else if ("2".equals(isrealname)) {
                XXYManagerListener.getInstance().getChangeAccountListener().changeAccountSuccess(AppConfig.getUid(), account);
            } else if ("3".equals(isrealname)) {
                XXYManagerListener.getInstance().getSmallToGameListener().smallToGameSuccess(AppConfig.getUid(), AppConfig.getmUid());
            } else if ("4".equals(isrealname)) {
                XXYManagerListener.getInstance().getChangeSmallListener().changeSmallSuccess(AppConfig.getUid(), AppConfig.getmUid());
            } else {
                XXYManagerListener.getInstance().getLoginListener().loginSuccess(AppConfig.getUid(), account);
            }
            // After the callback, the game tool is shown, online state is uploaded and the flag is
            // set to 1, so neither panel branch in initView applies on a later open.
            XXYSdk.getInstance().showGameTool();
            XXYSdk.getInstance().uploadOnline();
            AppConfig.setIsFcm(1);
            ToastUtils.showToast(mContext, "实名认证成功");
            finish();
        } else if ("1".equals(status)) {
            ToastUtils.showToast(mContext, "实名认证中...");
        } else if ("-1".equals(status)) {
            ToastUtils.showToast(mContext, "实名认证失败");
            // Rejected, so the input panel comes back for a new submission.
            xxy_dialog_relename_line.setVisibility(View.VISIBLE);
            xxy_dialog_relename_lineing.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRealNameAuthFail(String msg) {
        // A failed query also falls back to the input panel.
        ToastUtils.showToast(mContext, msg);
        xxy_dialog_relename_line.setVisibility(View.VISIBLE);
        xxy_dialog_relename_lineing.setVisibility(View.GONE);
    }

    @Override
    public void saveRealNameAuthSuccess(Object o) {
        String account = PreferenceUtil.getString(this, "account", "");
        String isrealname = PreferenceUtil.getString(this, "isrealname", "");
        if ("1".equals(isrealname)) {
            XXYManagerListener.getInstance().getLoginListener().loginSuccess(AppConfig.getUid(), account);
        } else if ("2".equals(isrealname)) {
            XXYManagerListener.getInstance().getChangeAccountListener().changeAccountSuccess(AppConfig.getUid(), account);
        } else if ("3".equals(isrealname)) {
            XXYManagerListener.getInstance().getSmallToGameListener().smallToGameSuccess(AppConfig.getUid(), AppConfig.getmUid());
        } else if ("4".equals(isrealname)) {
            XXYManagerListener.getInstance().getChangeSmallListener().changeSmallSuccess(AppConfig.getUid(), AppConfig.getmUid());
        } else {
            XXYManagerListener.getInstance().getLoginListener().loginSuccess(AppConfig.getUid(), account);
        }
        XXYSdk.getInstance().showGameTool();
        XXYSdk.getInstance().uploadOnline();
        AppConfig.setIsFcm(1);
        ToastUtils.showToast(mContext, "实名认证成功");
        finish();
    }

    @Override
    public void saveRealNameAuthFail(String msg) {
        // The SDK's real-name listener hears of every save failure before the message is
        // inspected.
        XXYManagerListener.getInstance().getRealNameAuthListener().realNameAuthFail(msg);
        // The presenter's message text picks the branch. The in-progress text, the same one
        // toasted for status "1", means the submission is queued. The flag then becomes -1, so the
        // pending panel shows now and again on the next open.
        if ("实名认证中...".equals(msg)) {
            AppConfig.setIsFcm(-1);
            xxy_dialog_relename_line.setVisibility(View.GONE);
            xxy_dialog_relename_lineing.setVisibility(View.VISIBLE);
        }
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back acts as the close button only when auth is optional. Returning true in both
                // cases keeps the default back handling from finishing the activity.
                if (!AppConfig.isIsOpenRealNameAuth()) {
                    xxy_real_name_auth_close.callOnClick();
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
