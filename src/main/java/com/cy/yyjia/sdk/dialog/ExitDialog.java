/*
 * Exit confirmation built on the platform DialogFragment, with three buttons: cancel, confirm exit
 * and logout. show(Activity) keeps the activity that confirm exit later passes to
 * SdkCenter.exitGame. Each button first dismisses the dialog and then reports the choice. Cancel
 * calls the exit listener's onCancel. Confirm runs exitGame and then the listener's onSuccess.
 * Logout goes to SdkManager.logout.
 */
package com.cy.yyjia.sdk.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cy.yyjia.sdk.center.SdkCenter;
import com.cy.yyjia.sdk.center.SdkManager;
import com.cy.yyjia.sdk.util.ResourceUtil;

/**
 * 退出窗
 */
public class ExitDialog extends DialogFragment implements View.OnClickListener {
    private TextView negativeButton;
    private TextView positiveButton;
    private TextView logoutButton;
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root layout params are not applied. The
        // window size is set in onResume instead.
        View dialog = inflater.inflate(ResourceUtil.getLayout(getActivity(), "yyj_sdk_dialog_exit"), null);
        bindViews(dialog);
        // This runs before the returned view is placed in the dialog window, which is the order
        // requestWindowFeature needs to take effect.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The transparent window background and the full-screen size let the inflated layout alone
        // decide what is visible. This is done on every resume.
        getDialog().getWindow().setBackgroundDrawableResource(ResourceUtil.getBackground(getActivity(), "transparent"));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void bindViews(View dialog) {
        negativeButton = (TextView) dialog.findViewById(ResourceUtil.getId(getActivity(), "dialog_negativeButton"));
        positiveButton = (TextView) dialog.findViewById(ResourceUtil.getId(getActivity(), "dialog_positiveButton"));
        logoutButton = (TextView) dialog.findViewById(ResourceUtil.getId(getActivity(), "dialog_logoutButton"));
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
    }

    /**
     * The activity is stored before showing, because onClick uses this field rather than
     * getActivity() when it calls exitGame. The fragment tag comes from this instance's toString.
     */
    public void show(Activity activity) {
        this.activity = activity;
        this.show(activity.getFragmentManager(), this.toString());
    }

    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Each click resolves the three ids by name again and compares them with the clicked
        // view's id. An id that matches none of them is ignored.
        int id = v.getId();
        if (ResourceUtil.getId(getActivity(), "dialog_negativeButton") == id) {
            dismissDialog();
            SdkCenter.getInstance().getExitGameListener().onCancel();
        } else if (ResourceUtil.getId(getActivity(), "dialog_positiveButton") == id) {
            dismissDialog();
            SdkCenter.getInstance().exitGame(this.activity);
            SdkCenter.getInstance().getExitGameListener().onSuccess();
        } else if (ResourceUtil.getId(getActivity(), "dialog_logoutButton") == id) {
            dismissDialog();
            SdkManager.getInstance().logout();
        }
    }
}
