/*
 * Provides a base for AndroidX DialogFragment dialogs in which subclasses supply a layout resource
 * ID and wire their views in initView. onCreateView inflates the layout and sets up the window:
 * not cancelable, a transparent background, no decor padding, centred, and sized to content. It
 * then installs a key listener that calls the onKeyDown hook when a second key event arrives
 * within 500 ms, and calls initView last. onResume applies the non-cancelable and transparent
 * settings again on every resume and forces the dim to zero.
 */
package com.cy.yyjia.sdk.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {

    protected View parentView;
    protected LayoutInflater inflater;
    protected Context mContext;

    /**
     * Time of the key event that opened the current 500 ms window; it stays 0 until a key event
     * arrives.
     */
    private long lastKeyTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root's XML layout parameters are not
        // applied; the window's WRAP_CONTENT settings below decide the size.
        View v = inflater.inflate(getLayoutResId(), null, false);
        // 窗口透明
        Window window = getDialog().getWindow();
        getDialog().setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Removes the decor view's default padding so the transparent window fits tightly around
        // the content.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity= Gravity.CENTER;
        // LinearLayout.LayoutParams.WRAP_CONTENT is the same inherited constant the window uses,
        // so the window takes the size of its content.
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {

                // Key-up and key-down events both arrive here, so a quick single press can trigger
                // onKeyDown. Example: events at 0 and 200 ms call onKeyDown once; an event at 700
                // ms opens a new window.
                if (System.currentTimeMillis() - lastKeyTime > 500) {
                    lastKeyTime = System.currentTimeMillis();
                } else {
                    onKeyDown();
                }
                return false;
            }
        });

        // initView runs after the window is configured, so subclasses can change these settings
        // there, except for those that onResume sets again.
        initView(v);

        return v;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so a subclass that wants a dim must set it after calling
        // super.onResume.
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

    /**
     * 布局ID获取
     */
    protected abstract int getLayoutResId();


    public void dismissDialog() {
        if (getDialog() != null) {
            this.dismiss();
        }
    }

    public void onKeyDown() {
    }

    /**
     * 控件初始化
     */
    protected abstract void initView(View v);

    protected abstract void attachView();

}
