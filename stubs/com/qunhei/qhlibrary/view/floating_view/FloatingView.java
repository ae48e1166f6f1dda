// Stand-in for the QunHei channel SDK (com.qunhei.qhlibrary), which can't be had here.
package com.qunhei.qhlibrary.view.floating_view;

import android.app.Activity;

import standin.FloatBall;

public class FloatingView {

    private static final FloatingView INSTANCE = new FloatingView();

    public static FloatingView get() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        FloatBall.show(activity, "qunhei");
    }

    public void detach(Activity activity) {
        FloatBall.hide(activity, "qunhei");
    }
}
