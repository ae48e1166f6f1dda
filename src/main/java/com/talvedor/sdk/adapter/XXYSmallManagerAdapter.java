/*
 * Binds account entries to rows that show the entry's name, a default or non-default icon, and
 * edit, delete and switch controls. The controls' visibility depends on whether the entry is the
 * one currently logged in. Each control's click passes only the row position to the matching
 * XXYManagerCall method, so positions index the list given to the constructor. Rows are recycled
 * through a ViewHolder kept in the view's tag.
 */
package com.talvedor.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.bean.XXYSmallListBean;
import com.talvedor.sdk.utils.MResource;

import java.util.List;

public class XXYSmallManagerAdapter extends BaseAdapter {
    private Context context;
    private List<XXYSmallListBean> data;
    private XXYManagerCall managerCall;
    public XXYSmallManagerAdapter(Context context, List<XXYSmallListBean> data, XXYManagerCall managerCall) {
        this.context = context;
        this.data = data;
        this.managerCall = managerCall;
    }

    /**
     * All three callbacks receive a position captured at bind time, so the position only points at
     * the intended entry while the list is unchanged since that bind.
     */
    public interface XXYManagerCall{
        void onManagerChange(int i);
        void onManagerEdit(int i);
        void onManagerDel(int i);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(MResource.getLayoutId("xxy_activity_small_manager_item"),null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        //小号名称
        holder.xxy_account.setText(data.get(position).getmName());
        // Every branch sets all three controls, so a recycled row never keeps the previous entry's
        // state. For the current entry, delete becomes INVISIBLE and keeps its space in the
        // layout, while switch becomes GONE and frees its space; other entries get the reverse.
        if (data.get(position).isCurrentLogin()) {//当前小号状态
            holder.xxy_small_del.setVisibility(View.INVISIBLE);
            holder.xxy_currentStatus.setVisibility(View.VISIBLE);
            holder.xxy_switchAccount.setVisibility(View.GONE);
        } else {
            holder.xxy_small_del.setVisibility(View.VISIBLE);
            holder.xxy_currentStatus.setVisibility(View.GONE);
            holder.xxy_switchAccount.setVisibility(View.VISIBLE);
        }
        //小号默认状态
        if(data.get(position).isDefault()){
            // The default flag only swaps the drawable; this adapter sets no click handler on the
            // icon.
            holder.xxy_smallSelect.setImageResource(MResource.getDrawableId("xxy_icon_small_default_normal"));
        }else{
            holder.xxy_smallSelect.setImageResource(MResource.getDrawableId("xxy_icon_small_default_unnormal"));
        }
        //编辑小号
        holder.xxy_smallEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit is wired whatever the login state, so the current entry can be edited too.
                managerCall.onManagerEdit(position);
            }
        });
        //删除小号
        holder.xxy_small_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reachable on rows that are not current, because the current row makes this
                // button INVISIBLE and an invisible view takes no taps.
                managerCall.onManagerDel(position);
            }
        });
        //切换小号
        holder.xxy_switchAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch button is GONE on the current row, so this fires only for other
                // entries; no check runs at click time.
                managerCall.onManagerChange(position);
            }
        });
        return convertView;
    }
    class ViewHolder{
        ImageView xxy_smallSelect;//小号选择
        TextView xxy_account;//小号名称
        ImageView xxy_smallEdit;//小号修改编辑
        ImageView xxy_small_del;//小号删除
        ImageView xxy_switchAccount;//切换小号
        TextView xxy_currentStatus;//当前小号状态


        public ViewHolder(View view){
            xxy_smallSelect = (ImageView) view.findViewById(MResource.getViewId("xxy_smallSelect"));
            xxy_account = (TextView) view.findViewById(MResource.getViewId("xxy_account"));
            xxy_smallEdit = (ImageView) view.findViewById(MResource.getViewId("xxy_smallEdit"));
            xxy_small_del = (ImageView) view.findViewById(MResource.getViewId("xxy_small_del"));
            xxy_switchAccount = (ImageView) view.findViewById(MResource.getViewId("xxy_switchAccount"));
            xxy_currentStatus = (TextView) view.findViewById(MResource.getViewId("xxy_currentStatus"));
        }
    }
}
