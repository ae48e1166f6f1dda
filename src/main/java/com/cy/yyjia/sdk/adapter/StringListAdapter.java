package com.cy.yyjia.sdk.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.sdk.util.ResourceUtil;

import java.util.List;

/**
 * 字符串列表适配器
 */
public class StringListAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;

    public StringListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StringListViewHolder holder;
        if (convertView == null) {
            holder = new StringListViewHolder();
            convertView = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "yyj_sdk_item_spinner_list"), parent, false);
            holder.nameText = convertView.findViewById(ResourceUtil.getId(context, "tv_name"));
            holder.deleteButton = convertView.findViewById(ResourceUtil.getId(context, "iv_delete"));
            convertView.setTag(holder);
        } else {
            holder = (StringListViewHolder) convertView.getTag();
        }
        holder.nameText.setText(items.get(position));
        // 不显示删除按钮
        if (position == items.size() - 1) {
            holder.nameText.setGravity(Gravity.CENTER);
            holder.nameText.setTextSize(14);
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.nameText.setGravity(Gravity.CENTER_VERTICAL);
            holder.nameText.setTextSize(16);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(v, position);
            }
        });
        return convertView;
    }

    private class StringListViewHolder {
        TextView nameText;
        ImageView deleteButton;
    }

    private OnDeleteClickListener listener;

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.listener = listener;
    }

    /**
     * 删除按钮点击监听事件
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(View v, int position);
    }
}
