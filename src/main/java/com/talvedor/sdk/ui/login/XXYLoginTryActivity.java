/*
 * Creates a quick trial account and shows its credentials. On start it requests storage permission
 * and, whatever the answer, generates an account name and a random password and registers them as
 * type "quick". Success shows the credentials, saves them to preferences and copies the returned
 * profile into AppConfig. Failure hides the info area and both action buttons. The user can then
 * save a screenshot of the card, continue with result 1003, or close.
 */
package com.talvedor.sdk.ui.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.bean.XXYLoginBean;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.RegisterPresenter;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.PreferenceUtil;
import com.talvedor.sdk.utils.RandomUtils;
import com.talvedor.sdk.utils.ScreenUtils;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.RegisterView;
import com.talvedor.sdk.widget.LoadingDialog;

import io.reactivex.functions.Consumer;

import java.security.SecureRandom;

public class XXYLoginTryActivity extends BaseActivity<RegisterPresenter, XXYSdkModel> implements RegisterView {

    private LinearLayout xxy_login_try,xxy_login_try_info_layout;
    private ImageView xxy_login_try_close;
    private TextView xxy_login_try_account, xxy_login_try_password, xxy_login_try_save_photo;
    private Button xxy_login_try_toGame;

    private String account;
    private String password;

    /**
     * Holds the permission answer, which only the save-photo button checks; registration runs
     * either way.
     */
    private boolean isHavePermission;

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_login_try");
    }

    @Override
    protected void initView() {
        xxy_login_try = findViewById(MResource.getViewId("xxy_login_try"));
        xxy_login_try_info_layout = findViewById(MResource.getViewId("xxy_login_try_info_layout"));
        xxy_login_try_close = findViewById(MResource.getViewId("xxy_login_try_close"));
        xxy_login_try_account = findViewById(MResource.getViewId("xxy_login_try_account"));
        xxy_login_try_password = findViewById(MResource.getViewId("xxy_login_try_password"));
        xxy_login_try_toGame = findViewById(MResource.getViewId("xxy_login_try_toGame"));
        xxy_login_try_save_photo = findViewById(MResource.getViewId("xxy_login_try_save_photo"));

        xxy_login_try_close.setOnClickListener(this);
        xxy_login_try_toGame.setOnClickListener(this);
        xxy_login_try_save_photo.setOnClickListener(this);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        initStatusColor(Color.WHITE, true);

        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single Boolean, true only when every requested permission is
        // granted, and the subscriber then starts registration.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        isHavePermission = granted;
                        // The loading dialog opened here is dismissed in registerSuccess and in
                        // registerFail.
                        LoadingDialog.showLoading(mContext);
                        account = RandomUtils.randomFinalQuick();
                        // The generated pair is kept in fields so that registerSuccess can display
                        // and save the exact values that were sent.
                        password = randomPassword();
                        mPresenter.register(account, password, "quick", null);
                    }
                });
    }

    /**
     * Builds 3 lowercase letters followed by 6 digits, 9 characters in all, for example
     * "kqa482019". nextInt(26) yields 0 to 25, which maps to 'a' to 'z', and nextInt(10) maps to
     * '0' to '9'.
     */
    private static String randomPassword() {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            sb.append((char) ('a' + random.nextInt(26)));
        }
        for (int i = 0; i < 6; i++) {
            sb.append((char) ('0' + random.nextInt(10)));
        }
        return sb.toString();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == MResource.getViewId("xxy_login_try_close")){
            finish();
        }else if (v.getId() == MResource.getViewId("xxy_login_try_toGame")){
            // Returns result 1003 with no intent data; the session was already saved in AppConfig
            // and preferences when registration succeeded.
            setResult(1003);
            finish();
        }else if (v.getId() == MResource.getViewId("xxy_login_try_save_photo")){
            if (isHavePermission){
                // Captures the whole root layout, so the image holds the displayed account and
                // password. The toast that follows is shown without checking the result of the
                // save.
                ScreenUtils.saveScreenshotFromView(xxy_login_try,mContext);
                ToastUtils.showToast(mContext, "账号信息已保存至相册，请前往相册查看");
            }else {
                ToastUtils.showToast(mContext, "读写权限被拒绝，无法保存图片");
            }
        }
    }

    @Override
    public void registerSuccess(XXYLoginBean xxyLoginBean) {
        LoadingDialog.dismissLoading();

        xxy_login_try_account.setText(account);
        xxy_login_try_password.setText(password);

        // Stores the credentials under the "account" and "password" preference keys.
        PreferenceUtil.putString(mContext, "account", account);
        PreferenceUtil.putString(mContext, "password", password);

        // Copies each field of the login result into AppConfig, where other screens read the
        // current session from.
        AppConfig.setToken(xxyLoginBean.getToken());
        AppConfig.setUid(xxyLoginBean.getUid());
        AppConfig.setNickName(xxyLoginBean.getNickName());
        AppConfig.setHeaderImg(xxyLoginBean.getHeadUrl());
        AppConfig.setCity(xxyLoginBean.getCity());
        AppConfig.setAddress(xxyLoginBean.getAddress());
        AppConfig.setSex(xxyLoginBean.getSex());
        AppConfig.setAge(xxyLoginBean.getAge());
        AppConfig.setPhone(xxyLoginBean.getPhone());
        AppConfig.setEmail(xxyLoginBean.getMail());
        AppConfig.setWeChat(xxyLoginBean.getWeixin());
        AppConfig.setQq(xxyLoginBean.getQq());
        AppConfig.setVipLevel(xxyLoginBean.getVip());
        AppConfig.setCoin(xxyLoginBean.getCurrency());
        AppConfig.setIntegral(xxyLoginBean.getIntegral());
        AppConfig.setCount(xxyLoginBean.getPoints());
        AppConfig.setIsFcm(xxyLoginBean.isFcmTwo());
        AppConfig.setIsStarVip(xxyLoginBean.isSvip());
        AppConfig.setIsPayPwd(xxyLoginBean.isPay());
    }

    @Override
    public void registerFail(String message) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(mContext, message);
        // With no account created there is nothing to show or save, so the info area and both
        // buttons are hidden and only the close button remains.
        xxy_login_try_info_layout.setVisibility(View.GONE);
        xxy_login_try_toGame.setVisibility(View.GONE);
        xxy_login_try_save_photo.setVisibility(View.GONE);
    }
}
