/*
 * Provides the common base for dialogs built on the framework DialogFragment: subclasses name a
 * layout and wire its views, and the base inflates, styles and shows the dialog. onCreateView sets
 * mActivity, resolves the layout by name through ResourceUtil, and then calls initView. It also
 * installs a key listener that calls the onKeyDown hook when a second key event arrives within 500
 * ms. onResume makes the dialog non-cancelable, transparent and undimmed, so a subclass that
 * changes window settings must do so after calling super.onResume. showDialog either adds the
 * fragment through a transaction that allows state loss or goes through show.
 */
package com.cy.yyjia.sdk.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cy.yyjia.sdk.util.ResourceUtil;

/**
 * Dialog 基类
 */
public abstract class BaseDialog extends DialogFragment {

    /**
     * Assigned in onCreateView before initView runs, so subclasses can use it for resource lookups
     * inside initView.
     */
    protected Activity mActivity;
    /**
     * Time of the key event that opened the current 500 ms window; it stays 0 until a key event
     * arrives.
     */
    private long lastKeyTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mActivity = this.getActivity();
        View v = inflater.inflate(ResourceUtil.getLayoutId(mActivity,inflateLayoutName()), null);
        initView(v);
        // Requested here, before DialogFragment sets the returned view as the dialog's content,
        // because window features must be requested before any content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {

                // Both key-down and key-up events reach this listener, so one quick press can
                // count as two events. Example: an event at 1000 ms opens the window and an event
                // at 1300 ms calls onKeyDown without moving the window. An event at 1600 ms is 600
                // ms after 1000, so it opens a new window.
                if (System.currentTimeMillis() - lastKeyTime>500){
                    lastKeyTime=System.currentTimeMillis();
                } else {
                    onKeyDown();
                }
                // Returning false leaves the key to the dialog's normal handling; because onResume
                // makes the dialog non-cancelable, back does not dismiss it.
                return false;
            }
        });
        return v;
    }

    /**
     * 布局名称获取
     */
    protected abstract String inflateLayoutName();

    /**
     * 控件初始化
     */
    protected abstract void initView(View v);


    @Override
    public void onResume(){
        super.onResume();
        // 不可取消
        getDialog().setCancelable(false);

        // 窗口透明
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);
    }

    public void showDialog(Activity activity) {
        // The tag is this.toString(), so each instance gets its own tag. commitAllowingStateLoss
        // lets the dialog be shown even after the activity has saved its state.
        activity.getFragmentManager().beginTransaction().add(this, this.toString()).commitAllowingStateLoss();
    }

    public void showDialog(FragmentManager fragmentManager) {
        this.show(fragmentManager, this.toString());
    }

    /**
     * 关闭对话框
     */
    public void dismissDialog() {
        // getDialog is null before the dialog is created and after it is torn down; in those cases
        // the call does nothing.
        if (getDialog() != null) {
            this.dismiss();
        }
    }

    public void onKeyDown() {
    }
}
