/*
 * Binds saved accounts to rows showing the account text, a status icon and a delete button. The
 * row's look is chosen by whether the account is logged in. Delete taps go to DeleteCallback and
 * icon taps go to SwitchAccountCallback, each with only the row position. Rows are recycled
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

import com.talvedor.sdk.bean.XXYSwitchAccountBean;
import com.talvedor.sdk.callback.DeleteCallback;
import com.talvedor.sdk.callback.SwitchAccountCallback;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;

import java.util.List;

public class XXYSwitchAccountAdapter extends BaseAdapter{
    private Context context;
    private List<XXYSwitchAccountBean> data;
    private DeleteCallback deleteCallback;
    private SwitchAccountCallback switchAccountCallback;

    public XXYSwitchAccountAdapter(Context context, List<XXYSwitchAccountBean> data, DeleteCallback deleteCallback, SwitchAccountCallback switchAccountCallback) {
        this.context = context;
        this.data = data;
        this.deleteCallback = deleteCallback;
        this.switchAccountCallback = switchAccountCallback;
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
            convertView = LayoutInflater.from(context).inflate(MResource.getLayoutId("xxy_item_switch_account"),null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.xxy_item_switch_account.setText(data.get(position).getAccount());
        // Both branches set the delete button and the icon, so a recycled row is fully reset; the
        // logged-in row drops its delete button with GONE.
        if(data.get(position).isLogin()){
            holder.xxy_item_switch_account_delete.setVisibility(View.GONE);
            holder.xxy_item_switch_account_isLogin.setImageResource(MResource.getDrawableId("xxy_icon_current_login"));
        }else{
            holder.xxy_item_switch_account_delete.setVisibility(View.VISIBLE);
            holder.xxy_item_switch_account_isLogin.setImageResource(MResource.getDrawableId("xxy_icon_change_account"));
        }
        // Login state is not checked at click time; the button is GONE on the logged-in row, so it
        // cannot be tapped there.
        holder.xxy_item_switch_account_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCallback.onDelete(position);
            }
        });
        holder.xxy_item_switch_account_isLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-read at click time, so tapping the icon of the logged-in account does
                // nothing. A switch needs both this check and MyUtil.isFastClick() returning true.
                if(!data.get(position).isLogin()){
                    if(MyUtil.isFastClick())
                        switchAccountCallback.onSwitchAccount(position);
                }
            }
        });
        return convertView;
    }
    class ViewHolder{
        /**
         * Looked up once per inflated row and reused on every later bind of that row.
         */
        TextView xxy_item_switch_account;
        ImageView xxy_item_switch_account_delete;
        ImageView xxy_item_switch_account_isLogin;

        public ViewHolder(View view){
            xxy_item_switch_account = (TextView) view.findViewById(MResource.getViewId("xxy_item_switch_account"));
            xxy_item_switch_account_delete = (ImageView) view.findViewById(MResource.getViewId("xxy_item_switch_account_delete"));
            xxy_item_switch_account_isLogin  = (ImageView) view.findViewById(MResource.getViewId("xxy_item_switch_account_isLogin"));

        }
    }
}
