package com.talvedor.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.bean.XXYFloatBean;
import com.talvedor.sdk.imageloader.ImageLoaderUtil;
import com.talvedor.sdk.utils.MResource;

import java.util.List;

/**
 * 悬浮窗菜单（图标 + 名称）
 */
public class XXYFloatAdapter extends BaseAdapter {

    private Context context;
    private List<XXYFloatBean> data;

    public XXYFloatAdapter(Context context, List<XXYFloatBean> data) {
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
        XXYFloatBean bean = data.get(position);
        return menuItem(context, convertView, parent, bean.getName(), bean.getImgRes(), bean.getImg());
    }

    /**
     * 菜单项：有本地图标用本地图标，否则加载网络图标
     */
    static View menuItem(Context context, View convertView, ViewGroup parent, String name, int imgRes, String img) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(MResource.getLayoutId("xxy_item_menu"), parent, false);
        }
        ImageView icon = convertView.findViewById(MResource.getViewId("xxy_item_menu_icon"));
        TextView title = convertView.findViewById(MResource.getViewId("xxy_item_menu_name"));
        title.setText(name);
        if (imgRes != 0) {
            icon.setImageResource(imgRes);
        } else {
            ImageLoaderUtil.getInstance(context).loadImage(img, icon);
        }
        return convertView;
    }
}
