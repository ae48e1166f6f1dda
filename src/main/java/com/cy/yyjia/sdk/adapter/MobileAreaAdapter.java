package com.cy.yyjia.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cy.yyjia.sdk.bean.MobileArea;
import com.cy.yyjia.sdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机区号适配器
 */
public class MobileAreaAdapter extends BaseAdapter {

    private Context context;
    private List<MobileArea> areas;

    public MobileAreaAdapter(Context context, List<MobileArea> areas) {
        this.context = context;
        if (null == areas || areas.size() <= 0) {
            MobileArea mobileArea = new MobileArea();
            mobileArea.setAreaCode(ResourceUtil.getString(this.context, "yyj_sdk_phone_code_86"));
            mobileArea.setAreaName(ResourceUtil.getString(this.context, "yyj_sdk_china_zh"));
            mobileArea.setId("1");
            this.areas = new ArrayList<>();
            this.areas.add(mobileArea);
        } else {
            this.areas = areas;
        }
    }

    @Override
    public int getCount() {
        return areas.size();
    }

    @Override
    public Object getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MobileAreaViewHolder holder;
        if (convertView == null) {
            holder = new MobileAreaViewHolder();
            convertView = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "yyj_sdk_item_area_code"), parent, false);
            holder.nameText = convertView.findViewById(ResourceUtil.getId(context, "tv_name"));
            convertView.setTag(holder);
        } else {
            holder = (MobileAreaViewHolder) convertView.getTag();
        }
        holder.nameText.setText("+" + areas.get(position).getAreaCode());
        return convertView;
    }

    private class MobileAreaViewHolder {
        TextView nameText;
    }
}
