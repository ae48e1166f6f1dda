package com.talvedor.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvedor.sdk.bean.XXYMineBean;

import java.util.List;

/**
 * 个人中心功能菜单
 */
public class XXYMineAdapter extends BaseAdapter {

    private Context context;
    private List<XXYMineBean> data;

    public XXYMineAdapter(Context context, List<XXYMineBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        XXYMineBean bean = data.get(position);
        return XXYFloatAdapter.menuItem(context, convertView, parent, bean.getName(), bean.getImgRes(), bean.getImg());
    }
}
