/*
 * A single app-wide loading spinner kept in static fields. startDialog replaces any spinner
 * already shown. stopDialog dismisses it and clears both fields, so at most one spinner is
 * referenced at a time.
 */
package com.cy.yyjia.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.sdk.util.ResourceUtil;

public class LoadingDialog {

    private static Dialog dialog = null;
    private static Activity activity;


    /**
     * 开启弹窗
     */
    public static void startDialog(Activity currActivity) {
        // The old dialog is dismissed before the field is overwritten. Without this, it would stay
        // on screen with nothing left to close it.
        if (dialog != null) {
            dialog.dismiss();
        }
        activity = currActivity;
        createDialog();
        dialog.show();
    }

    /**
     * 关闭弹窗
     */
    public static void stopDialog() {
        // Calling this when no spinner is open just clears the fields.
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = null;
        activity = null;
    }

    private static void createDialog() {
        dialog = new Dialog(activity, ResourceUtil.getStyle(activity,"yyj_sdk_dialog_loading_style"));
        View view = View.inflate(activity, ResourceUtil.getLayout(activity,"yyj_sdk_dialog_loading"), null);

        // Not cancelable, so the back key cannot close the spinner. Only stopDialog closes it.
        dialog.setCancelable(false);
        dialog.setContentView(view);

        ImageView loadingView = view.findViewById(ResourceUtil.getId(activity,"iv_loading"));
        TextView hintView = view.findViewById(ResourceUtil.getId(activity,"tv_loading_hint"));
        // The hint text is always hidden, so only the rotating image shows.
        hintView.setVisibility(View.GONE);

        loadingView.startAnimation(AnimationUtils.loadAnimation(activity, ResourceUtil.getIdentifier(activity, "anim", "yyj_sdk_loading_rotate")));
    }
}
