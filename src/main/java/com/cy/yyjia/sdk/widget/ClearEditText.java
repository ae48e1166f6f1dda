/*
 * An EditText that shows a clear icon at its right edge while it has focus and holds text, and
 * empties the text when a touch is released on that icon. The constructor installs the icon and
 * registers the view as its own focus listener and text watcher. Visibility is switched by putting
 * the icon into, or taking it out of, the right compound-drawable slot. onTouchEvent uses whether
 * that slot is filled to decide if a tap can clear.
 */
package com.cy.yyjia.sdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.cy.yyjia.sdk.util.DensityUtil;
import com.cy.yyjia.sdk.util.ResourceUtil;

public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {
    private Context context;
    private Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initClearIcon();
    }

    /**
     * 初始化buttonDrawable
     */
    private void initClearIcon() {
        //得到图片
        clearIcon = getCompoundDrawables()[2];
        // With no right drawable from XML, the yyj_sdk_ic_close drawable is looked up by name
        // instead.
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(context, ResourceUtil.getDrawableId(context, "yyj_sdk_ic_close"));
        }
        // Bounds must be set here because setCompoundDrawables draws using the drawable's own
        // bounds, here a 15dp square.
        clearIcon.setBounds(0, 0, DensityUtil.dp2px(context, 15.0F), DensityUtil.dp2px(context, 15.0F));
        // This replaces any padding given in XML: 10dp on the left, 8dp on the right, none on top
        // or bottom.
        setPadding(DensityUtil.dp2px(context, 10.0F), 0, DensityUtil.dp2px(context, 8.0F), 0);
        //默认不显示
        setClearIconVisible(false);
        //设置焦点改变监听事件
        setOnFocusChangeListener(this);
        //设置编辑框改变监听事件
        addTextChangedListener(this);
    }

    /**
     * EditText中设置drawableRight用于显示图片
     * 因此单纯的清除EditText中内容无法触发点击事件,需要在onTouchEvent()中实现
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //当EditText中有图片时
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit zone is the strip just left of the right padding, one intrinsic icon
                // width wide. For example, width 300, paddingRight 24 and intrinsic width 45 give
                // a hit zone of 231 < x < 276.
                boolean isInnerWidth = event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) &&
                        (event.getX() < ((getWidth() - getPaddingRight())));
                //点击范围为清除点击区域
                if (isInnerWidth) {
                    //清除EditText中内容
                    setText("");
                }
            }
        }
        // The event is still passed on, so cursor placement and keyboard handling happen even when
        // the text was cleared.
        return super.onTouchEvent(event);
    }

    /**
     * 当焦点改变时
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus shows the icon only if there is text. Losing focus always hides it.
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除按钮是否显示
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // The left, top and bottom drawables are read back and kept, so only the right slot
        // changes.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every edit, including the setText("") from a tap on the icon, which hides
        // the icon because the length drops to 0.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
