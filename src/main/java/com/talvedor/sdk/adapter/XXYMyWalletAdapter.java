/*
 * Lists currency entries in a ListView, one row per currency with its name, amount and three
 * action buttons. The transfer button opens XXYTransferAccountsActivity, and the two recharge
 * buttons open XXYRechargePlatformActivity, each passing the currency's id and name. Every button
 * first checks the entry's support flag and shows a toast instead when it is off. The two recharge
 * buttons differ only in the isMySelf extra: false for the replace-recharge button and true for
 * the plain recharge button.
 */
package com.talvedor.sdk.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvedor.sdk.bean.XXYMyWalletBean;
import com.talvedor.sdk.ui.mine.wallet.XXYRechargePlatformActivity;
import com.talvedor.sdk.ui.mine.wallet.XXYTransferAccountsActivity;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.ToastUtils;

import java.util.List;

public class XXYMyWalletAdapter extends BaseAdapter{

    private Context context;
    /**
     * Stored by reference; rows and click handlers read the caller's list each time.
     */
    private List<XXYMyWalletBean> data;

    public XXYMyWalletAdapter(Context context, List<XXYMyWalletBean> data) {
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
        // The position is used as the id, so ids do not stay attached to an entry when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; the tag keeps the holder so
        // reused rows skip the lookups.
        if (convertView == null) {
            // A null root means the row is not attached here; ListView adds it.
            convertView = LayoutInflater.from(context).inflate(MResource.getLayoutId("xxy_item_my_wallet"), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.xxy_item_platformCurrency.setText(data.get(position).getCurrencyName());
        // String.valueOf turns the amount into text, because setText given an int treats it as a
        // string resource id.
        holder.xxy_item_platformAmt.setText(String.valueOf(data.get(position).getCurrencyAmt()));
        // Listeners are replaced on every getView call because rows are recycled, and each
        // captures this call's position.
        holder.xxy_item_platformTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The support flag is checked when tapped, using the entry at that position in the
                // list at that moment.
                if (data.get(position).isSupportTransfer()) {
                    Intent intent = new Intent(context, XXYTransferAccountsActivity.class);
                    // The extras go under these exact key names, which the receiving activity
                    // reads back.
                    intent.putExtra("currencyId",data.get(position).getCurrencyId());
                    intent.putExtra("currencyName",data.get(position).getCurrencyName());
                    // Only the transfer screen is given the amount; neither recharge path sends
                    // it.
                    intent.putExtra("currencyAmt",data.get(position).getCurrencyAmt());
                    context.startActivity(intent);
                } else {
                    ToastUtils.showToast(context, "该币种暂不支持转账");
                }
            }
        });
        // Guarded by isSupportRecharge, the same flag as the plain recharge button below, so one
        // flag turns both recharge buttons on or off together.
        holder.xxy_item_platformReplaceRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.get(position).isSupportRecharge()) {
                    Intent intent = new Intent(context, XXYRechargePlatformActivity.class);
                    intent.putExtra("currencyId",data.get(position).getCurrencyId());
                    intent.putExtra("currencyName",data.get(position).getCurrencyName());
                    intent.putExtra("isMySelf",false);
                    context.startActivity(intent);
                } else {
                    ToastUtils.showToast(context, "该币种暂不支持充值");
                }
            }
        });
        holder.xxy_item_platformRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.get(position).isSupportRecharge()) {
                    Intent intent = new Intent(context, XXYRechargePlatformActivity.class);
                    intent.putExtra("currencyId",data.get(position).getCurrencyId());
                    intent.putExtra("currencyName",data.get(position).getCurrencyName());
                    intent.putExtra("isMySelf",true);
                    context.startActivity(intent);
                } else {
                    ToastUtils.showToast(context, "该币种暂不支持充值");
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the five row views, found once through MResource by name; the item layout must define
     * each of them.
     */
    class ViewHolder {
        TextView xxy_item_platformCurrency;
        TextView xxy_item_platformAmt;
        TextView xxy_item_platformTransfer;
        TextView xxy_item_platformReplaceRecharge;
        TextView xxy_item_platformRecharge;
        public ViewHolder(View view) {
            xxy_item_platformCurrency = view.findViewById(MResource.getViewId("xxy_item_platformCurrency"));
            xxy_item_platformAmt = view.findViewById(MResource.getViewId("xxy_item_platformAmt"));
            xxy_item_platformTransfer = view.findViewById(MResource.getViewId("xxy_item_platformTransfer"));
            xxy_item_platformReplaceRecharge = view.findViewById(MResource.getViewId("xxy_item_platformReplaceRecharge"));
            xxy_item_platformRecharge = view.findViewById(MResource.getViewId("xxy_item_platformRecharge"));
        }
    }

}
