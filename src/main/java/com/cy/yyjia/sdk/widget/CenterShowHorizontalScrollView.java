/*
 * Wraps a horizontal RadioGroup in a horizontal scroll view. On construction the group is created
 * with its children centred vertically, then added as this view's child filling it, so radio
 * buttons added to the group scroll sideways.
 */
package com.cy.yyjia.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

public class CenterShowHorizontalScrollView extends HorizontalScrollView {
    private RadioGroup radioGroup;
    private Context context;

    public CenterShowHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        radioGroup = new RadioGroup(context);
        radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        // FrameLayout parameters are used because HorizontalScrollView is a FrameLayout subclass.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        radioGroup.setGravity(Gravity.CENTER_VERTICAL);
        addView(radioGroup, layoutParams);
    }
}
