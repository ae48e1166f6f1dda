package com.talvedor.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.bean.XXYMenuItemBean;
import com.talvedor.sdk.imageloader.ImageLoaderUtil;
import com.talvedor.sdk.utils.MResource;

import java.util.List;

/**
 * 功能菜单（图标 + 名称）：有本地图标用本地图标，否则加载网络图标
 */
class XXYMenuAdapter extends BaseAdapter {

    private Context context;
    private List<? extends XXYMenuItemBean> data;

    XXYMenuAdapter(Context context, List<? extends XXYMenuItemBean> data) {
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
            convertView = LayoutInflater.from(context).inflate(MResource.getLayoutId("xxy_item_menu"), parent, false);
        }
        ImageView icon = convertView.findViewById(MResource.getViewId("xxy_item_menu_icon"));
        TextView title = convertView.findViewById(MResource.getViewId("xxy_item_menu_name"));
        XXYMenuItemBean bean = data.get(position);
        title.setText(bean.getName());
        if (bean.getImgRes() != 0) {
            icon.setImageResource(bean.getImgRes());
        } else {
            ImageLoaderUtil.getInstance(context).loadImage(bean.getImg(), icon);
        }
        return convertView;
    }
}
