package com.talvedor.sdk.adapter;

import android.content.Context;

import com.talvedor.sdk.bean.XXYMineBean;

import java.util.List;

/**
 * 个人中心功能菜单
 */
public class XXYMineAdapter extends XXYMenuAdapter {

    public XXYMineAdapter(Context context, List<XXYMineBean> data) {
        super(context, data);
    }
}
