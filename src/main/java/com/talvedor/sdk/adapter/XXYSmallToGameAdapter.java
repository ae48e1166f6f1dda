package com.talvedor.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvedor.sdk.bean.XXYSmallToGameBean;
import com.talvedor.sdk.utils.MResource;

import java.util.List;

/**
 * 选择进入游戏的账号：第一项为大号，其余为小号
 */
public class XXYSmallToGameAdapter extends BaseAdapter {

    private Context context;
    private List<XXYSmallToGameBean> data;

    public XXYSmallToGameAdapter(Context context, List<XXYSmallToGameBean> data) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(MResource.getLayoutId("xxy_item_small_to_game"), parent, false);
        }
        TextView account = convertView.findViewById(MResource.getViewId("xxy_item_small_account"));
        TextView type = convertView.findViewById(MResource.getViewId("xxy_item_small_type"));
        account.setText(data.get(position).getAccount());
        type.setText(data.get(position).isBigAccount() ? "大号" : "小号");
        return convertView;
    }
}
