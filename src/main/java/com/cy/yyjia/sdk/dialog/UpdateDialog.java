/*
 * A prompt that offers an app update. OK closes the dialog and downloads apkUrl to DOWNLOAD_DIR
 * under the app name with ".apk" appended, showing a spinner meanwhile; when the download ends it
 * installs the file, or reports failure. Cancel just closes the dialog.
 */
package com.cy.yyjia.sdk.dialog;

import android.view.View;
import android.widget.Button;

import com.cy.yyjia.sdk.config.SdkConstants;
import com.cy.yyjia.sdk.callback.DialogActionCallback;
import com.cy.yyjia.sdk.http.DownloadManager;
import com.cy.yyjia.sdk.util.AppUtils;
import com.cy.yyjia.sdk.util.LogUtils;
import com.cy.yyjia.sdk.util.ResourceUtil;
import com.cy.yyjia.sdk.util.ToastUtils2;

public class UpdateDialog extends BaseDialog implements View.OnClickListener{
    private Button okButton, cancelButton;
    private String apkUrl;

    /**
     * This constructor leaves apkUrl null; only the other one sets the URL that OK downloads.
     */
    public UpdateDialog() {
    }

    public UpdateDialog(String apkUrl) {
        super();
        this.apkUrl = apkUrl;
    }


    @Override
    protected void initView(View view) {
        okButton = (Button)view.findViewById(ResourceUtil.getId(mActivity,"btn_ok"));
        cancelButton = (Button)view.findViewById(ResourceUtil.getId(mActivity,"btn_cancel"));
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    protected String inflateLayoutName() {
        return "yyj_sdk_dialog_update";
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Button ids are resolved by resource name, the same way initView found the buttons.
        if(id == ResourceUtil.getId(mActivity,"btn_ok")) {
            dismissDialog();
            downloadApk(apkUrl);
        } else if(id == ResourceUtil.getId(mActivity,"btn_cancel")) {
            dismissDialog();
        }
    }

    public void downloadApk(String url) {
        LoadingDialog.startDialog(mActivity);
        // Example: if app_name resolves to "Game", the file is written to DOWNLOAD_DIR +
        // "Game.apk".
        final String apkPath = SdkConstants.DOWNLOAD_DIR + ResourceUtil.getString(mActivity,"app_name") + ".apk";
        LogUtils.log("" + apkPath);
        DownloadManager.getInstance().download(url, apkPath, new DialogActionCallback() {
            @Override
            public void onConfirm() {
                LoadingDialog.stopDialog();
                ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity, "yyj_sdk_download_success"));
                AppUtils.installApk(mActivity, apkPath);
            }

            @Override
            public void onCancel() {
                // onCancel marks a failed download: the spinner stops and a failure toast is
                // shown.
                LoadingDialog.stopDialog();
                ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity, "yyj_sdk_download_fail"));
            }
        });
    }
}
