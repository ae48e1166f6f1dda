package com.talvedor.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvedor.sdk.bean.XXYCouponBean;
import com.talvedor.sdk.utils.MResource;

import java.util.List;

/**
 * 可用代金券列表
 */
public class XXYCouponAdapter extends BaseAdapter {
    private Context context;
    private List<XXYCouponBean> data;

    public XXYCouponAdapter(Context context, List<XXYCouponBean> data) {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(MResource.getLayoutId("xxy_item_coupon"), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.xxy_item_coupon_name.setText(data.get(position).getDiscodeName());
        holder.xxy_item_coupon_money.setText(String.format("￥%s", data.get(position).getDiscodeMoney()));
        return convertView;
    }

    class ViewHolder {
        TextView xxy_item_coupon_name;
        TextView xxy_item_coupon_money;

        ViewHolder(View view) {
            xxy_item_coupon_name = view.findViewById(MResource.getViewId("xxy_item_coupon_name"));
            xxy_item_coupon_money = view.findViewById(MResource.getViewId("xxy_item_coupon_money"));
        }
    }
}
