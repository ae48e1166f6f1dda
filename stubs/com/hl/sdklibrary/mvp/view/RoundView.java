// Stand-in for the HunLuo channel SDK (com.hl.sdklibrary), which can't be had here: its float ball.
package com.hl.sdklibrary.mvp.view;

import android.app.Activity;

import standin.FloatBall;

public class RoundView {

    private static final RoundView INSTANCE = new RoundView();

    public static RoundView getInstance() {
        return INSTANCE;
    }

    public void showRoundView(Activity activity) {
        FloatBall.show(activity, "hl");
    }
}
