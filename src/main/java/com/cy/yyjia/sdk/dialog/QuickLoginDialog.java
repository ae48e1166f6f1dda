/*
 * Login-choice screen built on BaseFragment with two entry points. configViews binds both buttons.
 * It shows the second button only if the config's login types include "weixin", saving that type
 * into Constants.loginWay. The app button starts a companion app's MainActivity and finishes the
 * host activity, or opens a download URL when that app is missing. The other button calls
 * launchLogin, which starts the mediator package for a result with request code 1000. When the
 * mediator is absent, launchLogin copies MediatorSDK.apk from assets into private storage and
 * hands it to the system installer.
 */
package com.cy.yyjia.sdk.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.cy.yyjia.sdk.bean.LoginType;
import com.cy.yyjia.sdk.center.SdkManager;
import com.cy.yyjia.sdk.config.Constants;
import com.cy.yyjia.sdk.config.SdkConstants;
import com.cy.yyjia.sdk.util.AppUtils;
import com.cy.yyjia.sdk.util.HashUtil;
import com.cy.yyjia.sdk.util.LogUtils;
import com.cy.yyjia.sdk.util.ResourceUtil;
import com.cy.yyjia.sdk.util.ToastUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

public class QuickLoginDialog extends BaseFragment {
    private Button appLoginButton;
    private LinearLayout wechatLoginButton;

    @Override
    public void attachView() {

    }

    @Override
    public int getLayoutResId() {
        return ResourceUtil.getLayout(mContext, "yyj_sdk_dialog_quick_login");
    }

    @Override
    public void configViews() {
        appLoginButton = parentView.findViewById(ResourceUtil.getId(mActivity, "btn_app_login"));
        wechatLoginButton = parentView.findViewById(ResourceUtil.getId(mActivity, "btn_wechat_login"));
        wechatLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchLogin(Constants.loginWay);
            }
        });
        // Hidden by default; the loop below makes it visible only when some login type equals
        // "weixin", ignoring case.
        wechatLoginButton.setVisibility(View.GONE);

        appLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target activity is taken to be appPackageName + ".activity.MainActivity"; if
                // that component cannot be started, openAppAuth's catch shows a toast.
                if(AppUtils.isPackageInstalled(mActivity, SdkConstants.appPackageName)){
                    openAppAuth(mContext, SdkConstants.appPackageName, SdkConstants.appPackageName + ".activity.MainActivity");
                }else{
                    AppUtils.openUrl(mActivity, SdkConstants.appDownloadUrl);
                }
            }
        });
        if(SdkManager.getInstance().getConfigInfo().getLoginTypes()!=null){
            for (int i = 0; i < SdkManager.getInstance().getConfigInfo().getLoginTypes().size(); i++) {
                // The match ignores case, but loginWay keeps the server's spelling, e.g. "WeiXin"
                // is stored as "WeiXin".
                if(((LoginType) SdkManager.getInstance().getConfigInfo().getLoginTypes().get(i)).getType().equalsIgnoreCase("weixin")){
                    Constants.loginWay=((LoginType) SdkManager.getInstance().getConfigInfo().getLoginTypes().get(i)).getType();
                    wechatLoginButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void initDatas() {

    }
    /**
     * Sends this app's package name under the extra "packageName". NEW_TASK is set because the
     * given context need not be an activity. The host activity is finished only after
     * startActivity returns.
     */
    public void openAppAuth(Context context, String packageName, String activityName) {
        try {
            Intent intent = new Intent();
            ComponentName componentName = new ComponentName(packageName, activityName);
            intent.setComponent(componentName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            // 添加参数
            bundle.putString("packageName", context.getPackageName());
            LogUtils.info("QuickLoginDialog  packageName  "+context.getPackageName());
            intent.putExtras(bundle);
            context.startActivity(intent);
            mActivity.finish();
        } catch (Exception e) {
            ToastUtils2.show(context,"安装包有问题,请重新下载");
        }
    }
    private void launchLogin(String way) {
        // Any open loading dialog is closed first. A new one is started just before the mediator
        // launch and is not stopped anywhere in this class.
        LoadingDialog.stopDialog();
        if (AppUtils.isPackageInstalled(mActivity, SdkConstants.mediatorPackage)) {//App已安装

            String activityName = SdkConstants.mediatorPackage + ".MainActivity";
            ComponentName componentName = new ComponentName(SdkConstants.mediatorPackage, activityName);
            Intent intent = new Intent();
            intent.setComponent(componentName);
            // The sign extra is HashUtil.hash of a fixed string, and way carries the login type;
            // the result comes back to the host activity under request code 1000.
            intent.putExtra("sign", HashUtil.hash("yyjiasdk"));
            intent.putExtra("way", way);
            LoadingDialog.startDialog(mActivity);
            mActivity.startActivityForResult(intent, 1000 );
        }else{//App未安装
            try {
                // The bundled APK is read as a classpath resource under /assets. It is copied to
                // getFilesDir()/MediatorSDK.apk, the same path that installApk receives below.
                InputStream inputStream = mActivity.getClass().getResourceAsStream("/assets/MediatorSDK.apk");
                FileOutputStream fos = null;
                // MODE_WORLD_READABLE throws on API 24 and later, so newer versions keep the file
                // private and share it through a FileProvider in installApk.
                if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
                    fos = mActivity.openFileOutput("MediatorSDK.apk", Context.MODE_PRIVATE );
                }else{
                    fos = mActivity.openFileOutput("MediatorSDK.apk", Context.MODE_WORLD_READABLE);
                }
                byte[] buffer = new byte[1024];
                int len;
                while((len = inputStream.read(buffer))!=-1){
                    fos.write(buffer, 0, len);
                }
                fos.flush();
                inputStream.close();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            installApk(new File(mActivity.getFilesDir().getPath() + "/MediatorSDK.apk"), mActivity.getPackageName());
        }
    }

    private void installApk(File apkFile, String pn) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri fileUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority must match the FileProvider declared as pn + ".fileprovider". Each
                // activity that resolves the intent is then granted read and write access to the
                // Uri.
                fileUri = FileProvider.getUriForFile(mActivity, pn + ".fileprovider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                List<ResolveInfo> resInfoList = mActivity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    mActivity.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            } else {
                fileUri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
