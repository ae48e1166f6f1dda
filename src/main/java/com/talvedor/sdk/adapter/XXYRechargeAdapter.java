package com.talvedor.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvedor.sdk.bean.XXYRechargePlatformBean;
import com.talvedor.sdk.utils.MResource;

import java.util.List;

/**
 * 充值金额选项（单选）
 */
public class XXYRechargeAdapter extends BaseAdapter {
    private Context context;
    private List<XXYRechargePlatformBean> data;

    public XXYRechargeAdapter(Context context, List<XXYRechargePlatformBean> data) {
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
        TextView amt;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(MResource.getLayoutId("xxy_item_recharge_amt"), parent, false);
        }
        amt = convertView.findViewById(MResource.getViewId("xxy_item_recharge_amt"));
        amt.setText(String.format("%s元", data.get(position).getPrice()));
        amt.setSelected(data.get(position).isSelected());
        return convertView;
    }
}
