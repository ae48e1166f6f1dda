package com.talvedor.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.bean.XXYPayTypeBean;
import com.talvedor.sdk.imageloader.ImageLoaderUtil;
import com.talvedor.sdk.utils.MResource;

import java.util.List;

/**
 * 第三方支付方式列表（单选）
 */
public class XXYPayTypeAdapter extends BaseAdapter {
    private Context context;
    private List<XXYPayTypeBean.ThirdPayMethodsBean> data;

    public XXYPayTypeAdapter(Context context, List<XXYPayTypeBean.ThirdPayMethodsBean> data) {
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
            convertView = LayoutInflater.from(context).inflate(MResource.getLayoutId("xxy_item_pay_type"), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoaderUtil.getInstance(context).loadImage(data.get(position).getMethodIcon(), holder.xxy_item_pay_type_icon);
        holder.xxy_item_pay_type_name.setText(data.get(position).getMethodName());
        holder.xxy_item_pay_type_selected.setSelected(data.get(position).isSelected());
        return convertView;
    }

    class ViewHolder {
        ImageView xxy_item_pay_type_icon;
        TextView xxy_item_pay_type_name;
        ImageView xxy_item_pay_type_selected;

        ViewHolder(View view) {
            xxy_item_pay_type_icon = view.findViewById(MResource.getViewId("xxy_item_pay_type_icon"));
            xxy_item_pay_type_name = view.findViewById(MResource.getViewId("xxy_item_pay_type_name"));
            xxy_item_pay_type_selected = view.findViewById(MResource.getViewId("xxy_item_pay_type_selected"));
        }
    }
}
