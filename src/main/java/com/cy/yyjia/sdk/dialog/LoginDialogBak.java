/*
 * Shows the account login dialog, fills it from saved preferences, and sends a username/password
 * login through SdkApi. The constructor may start an automatic login before the dialog appears.
 * initView copies the server's login-type config into static Constants flags, and the register
 * button reads those flags later. onActivityCreated fills the fields and the saved-account
 * dropdown. Every password login goes through login(), which checks the input, shows a
 * LoginLoadingDialog and, on success, stores the session, cookies and user state in PrefsStore
 * before finishing the host activity; the WeChat button instead hands off to an external mediator
 * app, installing it from a bundled APK if it is absent.
 */
package com.cy.yyjia.sdk.dialog;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.cy.yyjia.sdk.adapter.StringListAdapter;
import com.cy.yyjia.sdk.api.PrefsStore;
import com.cy.yyjia.sdk.api.SdkApi;
import com.cy.yyjia.sdk.config.Constants;
import com.cy.yyjia.sdk.config.SdkConstants;
import com.cy.yyjia.sdk.bean.CookiesInfo;
import com.cy.yyjia.sdk.bean.LoginType;
import com.cy.yyjia.sdk.c.response.DataResponseHandler;
import com.cy.yyjia.sdk.center.SdkCenter;
import com.cy.yyjia.sdk.center.SdkManager;
import com.cy.yyjia.sdk.util.AppUtils;
import com.cy.yyjia.sdk.util.HashUtil;
import com.cy.yyjia.sdk.util.JsonUtils;
import com.cy.yyjia.sdk.util.ResourceUtil;
import com.cy.yyjia.sdk.util.ToastUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginDialogBak extends BaseDialog implements View.OnClickListener {

    /**
     * Updated only by onKeyDown; holds the time in milliseconds of the last key press that came
     * more than 100 ms after the previous recorded one.
     */
    private long lastClickTime = 0;// 记录上一次点击事件

    private EditText accountInput;
    private ImageView accountListIcon;
    private EditText passwordInput;
    private ImageView showPasswordIcon;
    private TextView forgetPasswordView;
    private ImageView autoLoginIcon;
    private LinearLayout touristLoginLayout;
    private LinearLayout wxLoginLayout;
    private LinearLayout qqLoginLayout;
    private LinearLayout sinaLoginLayout;
    private ListView accountListView;
    /**
     * Saved account names in the order PrefsStore returns them, followed by one extra last entry,
     * the clear-record text; dropdown positions index straight into this list, so the last
     * position means clear all.
     */
    private List<String> accountNames;
    /**
     * Created anew on each login() call; onFailure dismisses the one from the most recent call.
     */
    private LoginLoadingDialog loadingDialog;

    public LoginDialogBak() {
    }

    public LoginDialogBak(Activity activity) {
        super();
        mActivity = activity;
        // Auto-login runs only when the user is marked logged in, chose auto-login and did not log
        // in through a third party; otherwise the logged-in flag is cleared. login() runs before
        // showDialog, so its check toast or loading dialog comes first.
        if (PrefsStore.isLoggedIn(activity) && PrefsStore.isAutoLogin(activity) && !PrefsStore.isThirdLogin(activity)) {
            String username = PrefsStore.getUserName(mActivity);
            String password = PrefsStore.getPassword(mActivity);
            login(username, password);
        } else {
            PrefsStore.setLoggedIn(mActivity, false);
        }
        showDialog(activity);
    }

    @Override
    protected String inflateLayoutName() {
        return "yyj_sdk_dialog_login";
    }

    @Override
    protected void initView(View layoutView) {
        ImageView dismissIcon = layoutView
                .findViewById(ResourceUtil.getId(mActivity, "iv_dismiss"));
        accountInput = layoutView
                .findViewById(ResourceUtil.getId(mActivity, "et_account"));
        accountListIcon = layoutView
                .findViewById(ResourceUtil.getId(mActivity, "iv_account_list"));
        passwordInput = layoutView
                .findViewById(ResourceUtil.getId(mActivity, "et_password"));
        showPasswordIcon = layoutView
                .findViewById(ResourceUtil.getId(mActivity, "iv_show_password"));
        Button loginButton = layoutView
                .findViewById(ResourceUtil.getId(mActivity, "btn_login"));
        forgetPasswordView = layoutView
                .findViewById(ResourceUtil.getId(mActivity, "tv_forget_password"));
        Button goRegisterButton = layoutView
                .findViewById(ResourceUtil.getId(mActivity, "tv_register_now"));
        autoLoginIcon = layoutView
                .findViewById(ResourceUtil.getId(mActivity, "iv_auto_login"));
        touristLoginLayout = layoutView
                .findViewById(ResourceUtil.getId(mActivity, "ll_tourist_login"));
        wxLoginLayout = layoutView
                .findViewById(ResourceUtil.getId(mActivity, "ll_wx_login"));
        qqLoginLayout = layoutView
                .findViewById(ResourceUtil.getId(mActivity, "ll_qq_login"));
        sinaLoginLayout = layoutView
                .findViewById(ResourceUtil.getId(mActivity, "ll_sina_login"));
        accountListView = layoutView
                .findViewById(ResourceUtil.getId(mActivity, "lv_account_list"));


        dismissIcon.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);
        goRegisterButton.setOnClickListener(this);
        showPasswordIcon.setOnClickListener(this);
        touristLoginLayout.setOnClickListener(this);
        wxLoginLayout.setOnClickListener(this);
        qqLoginLayout.setOnClickListener(this);
        sinaLoginLayout.setOnClickListener(this);
        accountListIcon.setOnClickListener(this);
        autoLoginIcon.setOnClickListener(this);

        // Each configured login type is matched case-insensitively, and the matched string itself
        // is copied into Constants; for example, weixinType is later passed to the mediator app.
        // The loop only sets flags to true or makes layouts visible, so a type missing from the
        // config leaves whatever Constants held before.
        if (SdkManager.getInstance().getConfigInfo() != null
                && SdkManager.getInstance().getConfigInfo().getLoginTypes() != null) {
            for (int i = 0; i < SdkManager.getInstance().getConfigInfo().getLoginTypes().size(); i++) {
                if (SdkManager.getInstance().getConfigInfo().getLoginTypes().get(i).getType().equalsIgnoreCase("phone")) {
                    Constants.phoneType = SdkManager.getInstance().getConfigInfo().getLoginTypes().get(i).getType();
                    Constants.phoneEnabled = true;
                }
                if (SdkManager.getInstance().getConfigInfo().getLoginTypes().get(i).getType().equalsIgnoreCase("account")) {
                    Constants.accountType = SdkManager.getInstance().getConfigInfo().getLoginTypes().get(i).getType();
                    Constants.accountEnabled = true;
                }
                // The try and qq types only record their strings; no layout is made visible for
                // them here.
                if (SdkManager.getInstance().getConfigInfo().getLoginTypes().get(i).getType().equalsIgnoreCase("try")) {
                    Constants.tryType = SdkManager.getInstance().getConfigInfo().getLoginTypes().get(i).getType();
                }

                if (SdkManager.getInstance().getConfigInfo().getLoginTypes().get(i).getType().equalsIgnoreCase("weixin")) {
                    Constants.weixinType = SdkManager.getInstance().getConfigInfo().getLoginTypes().get(i).getType();
                    wxLoginLayout.setVisibility(View.VISIBLE);
                }
                if (SdkManager.getInstance().getConfigInfo().getLoginTypes().get(i).getType().equalsIgnoreCase("qq")) {
                    Constants.qqType = SdkManager.getInstance().getConfigInfo().getLoginTypes().get(i).getType();
                }
            }
        }

        // Tourist login appears only when the config value is exactly "yes", case-sensitive,
        // unlike the type matching above.
        if (SdkManager.getInstance().getConfigInfo() != null &&
                SdkManager.getInstance().getConfigInfo().getTouristLogin() != null
                && SdkManager.getInstance().getConfigInfo().getTouristLogin().equals("yes")) {
            touristLoginLayout.setVisibility(View.VISIBLE);
        }

        // The checkbox icon mirrors the saved auto-login flag; onClick flips the icon and the flag
        // together.
        if (!PrefsStore.isAutoLogin(mActivity)) {
            autoLoginIcon.setImageResource(ResourceUtil.getDrawableId(mActivity, "yyj_sdk_ic_uncheck"));
        } else {
            autoLoginIcon.setImageResource(ResourceUtil.getDrawableId(mActivity, "yyj_sdk_ic_check"));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Saved credentials prefill the fields only for account logins, not after a third-party
        // login.
        if (!TextUtils.isEmpty(PrefsStore.getUserName(mActivity)) && !PrefsStore.isThirdLogin(mActivity)) {
            accountInput.setText(PrefsStore.getUserName(mActivity));
        }
        if (!TextUtils.isEmpty(PrefsStore.getPassword(mActivity)) && !PrefsStore.isThirdLogin(mActivity)) {
            passwordInput.setText(PrefsStore.getPassword(mActivity));
        }

        accountNames = new ArrayList<>();
        // Keys are usernames and values are their saved passwords; item clicks look up passwords
        // in this same map instance, captured here.
        final LinkedHashMap<String, String> accountMap = PrefsStore.getLoginUserMap(mActivity);
        Set<Map.Entry<String, String>> entrySet = accountMap.entrySet();//通过entrySet()方法获取到Set<Map.Entry<K,V>>
        for (Map.Entry<String, String> entry : entrySet) {
            accountNames.add(entry.getKey());
        }
        // The clear-record label goes last so onItemClick can treat the final position as the
        // clear-all action.
        accountNames.add(ResourceUtil.getStringId(mActivity, "yyj_sdk_clear_record"));
        final StringListAdapter adapter = new StringListAdapter(mActivity, accountNames);
        accountListView.setAdapter(adapter);
        adapter.setOnDeleteClickListener(new StringListAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(View view, int position) {
                // Deleting an entry removes the preference key built from its list position. If
                // the deleted name is the one in the account field, the fields and the saved
                // current username and password are cleared too.
                PrefsStore.removeValue(mActivity, "username_" + position);
                if (accountNames.get(position).equals(accountInput.getText().toString())) {
                    accountInput.setText("");
                    passwordInput.setText("");
                    PrefsStore.clearUserName(mActivity);
                    PrefsStore.clearPassword(mActivity);
                }
                // The name is removed from the backing list and the dropdown is hidden.
                accountNames.remove(position);
                accountListView.setVisibility(View.GONE);
            }
        });
        accountListView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: with two saved accounts the list has three entries, and position 2 is
                // clear record; it wipes every saved user, the current credentials, both fields
                // and the list.
                if (position == (accountNames.size() - 1)) {
                    accountListView.setVisibility(View.GONE);
                    PrefsStore.clearLoginUsers(mActivity);
                    PrefsStore.clearUserName(mActivity);
                    PrefsStore.clearPassword(mActivity);
                    accountInput.setText("");
                    passwordInput.setText("");
                    accountNames.clear();
                    accountListView.setVisibility(View.GONE);
                } else {
                    // Any other row logs in at once with that account's saved password from
                    // accountMap.
                    login(accountNames.get(position), accountMap.get(accountNames.get(position)));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Closing reports a cancel to the SDK login listener and finishes the host activity, not
        // just the dialog.
        if (viewId == ResourceUtil.getId(mActivity, "iv_dismiss")) {
            dismissDialog();
            // 返回登录取消的回调
            SdkCenter.getInstance().getLoginListener().onCancel();
            mActivity.finish();
        } else if (viewId == ResourceUtil.getId(mActivity, "btn_login")) {
            // 执行登录操作
            String username = accountInput.getText().toString();
            String password = passwordInput.getText().toString();
            login(username, password);
        } else if (viewId == ResourceUtil.getId(mActivity, "tv_forget_password")) {
            // 忘记密码
            new ResetPasswordDialog().showDialog(mActivity);
            dismissDialog();
        } else if (viewId == ResourceUtil.getId(mActivity, "tv_register_now")) {
            // 切换到注册界面
            if (Constants.phoneEnabled && Constants.accountEnabled) {
                new TelRegisterDialog().showDialog(mActivity);
                dismissDialog();
            } else {
                if (Constants.accountEnabled) {
                    new CommonRegisterDialog().showDialog(mActivity);
                    dismissDialog();
                } else {
                    new TelRegisterDialog().showDialog(mActivity);
                    dismissDialog();
                }
            }
        } else if (viewId == ResourceUtil.getId(mActivity, "iv_auto_login")) {
            // 勾选和不勾选自动登录
            boolean autoLogin = PrefsStore.isAutoLogin(mActivity);
            if (autoLogin) {
                autoLoginIcon.setImageResource(ResourceUtil.getDrawableId(mActivity, "yyj_sdk_ic_uncheck"));
            } else {
                autoLoginIcon.setImageResource(ResourceUtil.getDrawableId(mActivity, "yyj_sdk_ic_check"));
            }
            PrefsStore.setAutoLogin(mActivity, !autoLogin);
        } else if (viewId == ResourceUtil.getId(mActivity, "iv_show_password")) {
            // 切换密码的明文和密文显示
            if (passwordInput.getInputType() == 129) {
                passwordInput.setInputType(144);
                showPasswordIcon.setImageResource(ResourceUtil.getDrawableId(mActivity, "yyj_sdk_ic_show_password"));
            } else {
                passwordInput.setInputType(129);
                showPasswordIcon.setImageResource(ResourceUtil.getDrawableId(mActivity, "yyj_sdk_ic_hide_password"));
            }
        } else if (viewId == ResourceUtil.getId(mActivity, "ll_tourist_login")) {
            // 试玩登录
            new OneRegisterDialog().showDialog(mActivity);
            dismissDialog();
        } else if (viewId == ResourceUtil.getId(mActivity, "ll_wx_login")) {
            // 微信登录
            launchSdkActivity(Constants.weixinType);
        } else if (viewId == ResourceUtil.getId(mActivity, "ll_qq_login")) {
            // QQ登录

        } else if (viewId == ResourceUtil.getId(mActivity, "ll_sina_login")) {
            // 新浪登录

        } else if (viewId == ResourceUtil.getId(mActivity, "iv_account_list")) {
            // 展开或收起账号列表
            if (accountListView.getVisibility() == View.VISIBLE) {
                accountListView.setVisibility(View.GONE);
            } else {
                accountListView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 登录方法
     *
     * @param username 用户名
     * @param password 密码
     */
    private void login(final String username, final String password) {
        // getUserNameError returns a non-empty message for an invalid name; both checks stop with
        // a toast before any network call.
        if (!TextUtils.isEmpty(AppUtils.getUserNameError(mActivity, username))) {
            ToastUtils2.showToast(mActivity, ResourceUtil.getStringId(mActivity, "yyj_sdk_user_name_is_empty"));
            return;
        }
        if (!AppUtils.isValidPassword(password)) {
            ToastUtils2.showToast(mActivity, ResourceUtil.getStringId(mActivity, "yyj_sdk_password_input_tip"));
            return;
        }

        // The loading dialog's switch-account button cuts this flow short: it closes the login
        // dialog, finishes the activity and logs out through SdkManager.
        loadingDialog = new LoginLoadingDialog(username);
        loadingDialog.setSwitchAccountListener(new LoginLoadingDialog.SwitchAccountListener() {
            @Override
            public void switchAccount() {
                dismissDialog();
                mActivity.finish();
                SdkManager.getInstance().logout();
            }
        });
        loadingDialog.showDialog(mActivity);
        // The login type is "account", and the six string arguments after it are passed empty.
        SdkApi.userLogin(mActivity, username, password, "account", "", "", "", "", "", new DataResponseHandler() {

            @Override
            public void onSuccess(String response) {
                // This stops the static LoadingDialog, not the loadingDialog field.
                LoadingDialog.stopDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Cookies arrive as a JSON array of name/value objects, and each is appended
                    // as name=value;& so cookies a=1 and auth_t=x become "a=1;&auth_t=x;&". Any
                    // cookie whose name contains auth also becomes the session id, and if several
                    // match, the last one wins.
                    String cookiesStr = jsonObject.getString("cookies");
                    List<CookiesInfo> infoList = JsonUtils.fromJsonList(cookiesStr, CookiesInfo.class);
                    String cookies = "";
                    for (CookiesInfo info : infoList) {
                        if (info.getName().contains("auth")) {
                            PrefsStore.setSessionId(mActivity, info.getValue());
                        }
                        cookies = cookies + info.getName() + "=" + info.getValue() + ";&";
                    }
                    PrefsStore.setCookies(mActivity, cookies);
                    final String info = jsonObject.getString("userInfo");
                    JSONObject infoObject = new JSONObject(info);
                    // getString throws JSONException if any of these keys is missing, which sends
                    // control to the catch branch; by then the cookies and session id are already
                    // stored.
                    String uid = infoObject.getString("uid");
                    String realName = infoObject.getString("realName");
                    String idCard = infoObject.getString("idCard");
                    String age = infoObject.getString("age");
                    String telphone = infoObject.getString("telphone");

                    // 登录成功之后，保存登录成功的状态，下一次再进入设备直接登录
                    PrefsStore.setUid(mActivity, uid);
                    // Username and password are stored both as the current login and in the
                    // saved-account map that the dropdown reads.
                    PrefsStore.setUserName(mActivity, username);
                    PrefsStore.setPassword(mActivity, password);
                    PrefsStore.setLoggedIn(mActivity, true);
                    PrefsStore.setThirdLogin(mActivity, false);
                    PrefsStore.saveLoginUser(mActivity, username, password);
                    // Phone binding and real-name status depend only on whether telphone and
                    // idCard are empty. All auth values are keyed by the username just saved.
                    if (TextUtils.isEmpty(telphone)) {
                        PrefsStore.setPhoneBound(mActivity, false, PrefsStore.getUserName(mActivity));
                    } else {
                        PrefsStore.setPhoneBound(mActivity, true, PrefsStore.getUserName(mActivity));
                    }
                    if (TextUtils.isEmpty(idCard)) {
                        PrefsStore.setRealNameAuthenticated(mActivity, false, PrefsStore.getUserName(mActivity));
                    } else {
                        PrefsStore.setRealNameAuthenticated(mActivity, true, PrefsStore.getUserName(mActivity));
                    }
                    PrefsStore.setAuthRealName(mActivity, realName, PrefsStore.getUserName(mActivity));
                    PrefsStore.setAuthIdCard(mActivity, idCard, PrefsStore.getUserName(mActivity));
                    PrefsStore.setAuthAge(mActivity, age, PrefsStore.getUserName(mActivity));

                    // 登录成功设置悬浮窗可用
                    SdkCenter.getInstance().floatEnabled = true;

                    // The dialog is dismissed now and again after 2000 ms, when the activity is
                    // finished and the account manager is shown.
                    dismissDialog();

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            dismissDialog();
                            mActivity.finish();
                            SdkCenter.getInstance().showAccountManager();
                        }
                    }, 2000);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure ends the flow: the dialog is closed, the activity is
                    // finished and the error text goes to the login listener.
                    dismissDialog();
                    mActivity.finish();
                    SdkCenter.getInstance().getLoginListener().onError(e.toString());
                }
            }

            @Override
            public void onFailure(int code, String errMsg, Exception e) {
                // Failure reports the server message and dismisses the loading dialog. It then
                // undoes the login state: cookies, session id, the logged-in flag and the floating
                // view are all cleared or disabled.
                SdkCenter.getInstance().getLoginListener().onError(errMsg);
                ToastUtils2.showToast(mActivity, errMsg);
                loadingDialog.dismissDialog();
                AppUtils.clearCookies(mActivity);
                // 登录失败
                PrefsStore.setLoggedIn(mActivity, false);
                // hide float view
                SdkManager.getInstance().hideFloatView(mActivity);
                // clear cache
                PrefsStore.setCookies(mActivity, "");
                PrefsStore.setSessionId(mActivity, "");
                SdkCenter.getInstance().floatEnabled = false;
            }
        });
    }

    /**
     * 已安装中间应用时启动其登录页面，否则释放内置安装包并发起安装
     */
    private void launchSdkActivity(String way) {
        LoadingDialog.stopDialog();
        // With the mediator installed, its MainActivity is started explicitly with a sign extra
        // and the login way, under request code 1000, so the result comes back to the host
        // activity's onActivityResult. A loading spinner starts before the switch, and this dialog
        // is dismissed after it.
        if (AppUtils.isPackageInstalled(mActivity, SdkConstants.mediatorPackage)) {
            final String className = SdkConstants.mediatorPackage + ".MainActivity";
            ComponentName componentName = new ComponentName(SdkConstants.mediatorPackage, className);
            Intent intent = new Intent();
            intent.setComponent(componentName);
            intent.putExtra("sign", HashUtil.hash("yyjiasdk"));
            intent.putExtra("way", way);
            LoadingDialog.startDialog(mActivity);
            mActivity.startActivityForResult(intent, 1000);
            dismissDialog();
        } else {
            try {
                // Otherwise the bundled APK is read from the classpath assets and copied in 1 KB
                // chunks into the app's files directory. Below API 24 the file is written
                // world-readable so the installer can open it through a file URI; from API 24 on
                // it stays private, and FileProvider grants access instead.
                InputStream inputStream = mActivity.getClass().getResourceAsStream("/assets/MediatorSDK.apk");
                FileOutputStream fileOutputStream = null;
                if (Build.VERSION.SDK_INT >= 24) {
                    fileOutputStream = mActivity.openFileOutput("MediatorSDK.apk", Context.MODE_PRIVATE);
                } else {
                    fileOutputStream = mActivity.openFileOutput("MediatorSDK.apk", Context.MODE_WORLD_READABLE);
                }
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, count);
                }
                fileOutputStream.flush();
                inputStream.close();
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The install is attempted even if copying threw, because the exception is only
            // logged.
            installApk(new File(mActivity.getFilesDir().getPath() + "/MediatorSDK.apk"), mActivity.getPackageName());
        }
    }

    /**
     * Opens the system installer for the APK. From API 24 a content URI is built with the
     * authority package name + ".fileprovider", which must match the FileProvider declared in the
     * manifest, and read/write access is granted to every activity that can handle the intent;
     * older versions use a plain file URI. Any exception is logged and the install is skipped.
     */
    private void installApk(File file, String authorities) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data;
            // 判断版本大于等于7.0
            if (Build.VERSION.SDK_INT >= 24) {
                // 包名 + ".fileprovider" 对应清单文件中配置的authorities
                data = FileProvider.getUriForFile(mActivity, authorities + ".fileprovider", file);
                // 给目标文件临时授权
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                List<ResolveInfo> resInfoList = mActivity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    mActivity.grantUriPermission(packageName, data, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            } else {
                data = Uri.fromFile(file);
            }
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onKeyDown() {
        super.onKeyDown();
        // 记录最近一次按键的时间
        if (System.currentTimeMillis() - lastClickTime > 100) {
            lastClickTime = System.currentTimeMillis();
        }
    }

}
