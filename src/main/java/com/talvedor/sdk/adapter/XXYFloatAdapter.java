package com.talvedor.sdk.adapter;

import android.content.Context;

import com.talvedor.sdk.bean.XXYFloatBean;

import java.util.List;

/**
 * 悬浮窗菜单
 */
public class XXYFloatAdapter extends XXYMenuAdapter {

    public XXYFloatAdapter(Context context, List<XXYFloatBean> data) {
        super(context, data);
    }
}
