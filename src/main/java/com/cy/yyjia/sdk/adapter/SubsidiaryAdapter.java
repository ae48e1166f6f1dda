package com.cy.yyjia.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.sdk.api.PrefsStore;
import com.cy.yyjia.sdk.bean.SubsidiaryInfo;
import com.cy.yyjia.sdk.callback.SubsidiaryCallback;
import com.cy.yyjia.sdk.center.SdkCenter;
import com.cy.yyjia.sdk.dialog.ModifySubsidiaryDialog;
import com.cy.yyjia.sdk.util.ResourceUtil;

import java.util.List;

/**
 * 小号适配器
 */
public class SubsidiaryAdapter extends BaseAdapter {

    private Context context;
    private List<SubsidiaryInfo> subsidiaries;
    private SubsidiaryCallback accountManager;

    public SubsidiaryAdapter(Context context, List<SubsidiaryInfo> subsidiaries,
                             SubsidiaryCallback accountManager) {
        this.context = context;
        this.subsidiaries = subsidiaries;
        this.accountManager = accountManager;
    }

    @Override
    public int getCount() {
        return subsidiaries.size();
    }

    @Override
    public Object getItem(int position) {
        return subsidiaries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SubsidiaryViewHolder holder;
        if (convertView == null) {
            holder = new SubsidiaryViewHolder();
            convertView = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "yyj_sdk_item_subsidiary_account"), parent, false);
            holder.nameText = convertView.findViewById(ResourceUtil.getId(context, "tv_name"));
            holder.modifyText = convertView.findViewById(ResourceUtil.getId(context, "tv_modify"));
            holder.goText = convertView.findViewById(ResourceUtil.getId(context, "tv_go"));
            holder.arrowImage = convertView.findViewById(ResourceUtil.getId(context, "iv_arrow"));
            convertView.setTag(holder);
        } else {
            holder = (SubsidiaryViewHolder) convertView.getTag();
        }
        if(subsidiaries.get(position).getStatus().equals("no")){
            if(subsidiaries.get(position).getNickname().equals("")){
                holder.nameText.setText("小号"+(position+1));
            }else{
                holder.nameText.setText(subsidiaries.get(position).getNickname());
            }

            holder.modifyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ModifySubsidiaryDialog dialog = new ModifySubsidiaryDialog(holder.nameText.getText().toString()
                            ,subsidiaries.get(position).getSubsidiaryId());
                    dialog.setAccountMgr(accountManager);
                    dialog.showDialog((Activity) context);
                }
            });
            holder.goText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 未登录时跳转至登录页
                    if(PrefsStore.isLoggedIn(context)){
                        String yt_index = subsidiaries.get(position).getSubsidiaryId();
                        PrefsStore.setAccountId(context, yt_index);
                        SdkCenter.getInstance().getLoginListener().onSuccess();
                        accountManager.closeDialog();
                        SdkCenter.getInstance().loadPopupConfig();
                        SdkCenter.getInstance().startHeartbeat();

                    }else{
                        accountManager.closeDialog();
                        SdkCenter.getInstance().openLogin();
                    }

                }
            });

            holder.arrowImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(PrefsStore.isLoggedIn(context)){
                        String yt_index = subsidiaries.get(position).getSubsidiaryId();
                        PrefsStore.setAccountId(context, yt_index);
                        SdkCenter.getInstance().getLoginListener().onSuccess();
                        accountManager.closeDialog();
                        SdkCenter.getInstance().loadPopupConfig();
                        SdkCenter.getInstance().startHeartbeat();

                    }else{
                        accountManager.closeDialog();
                        SdkCenter.getInstance().openLogin();
                    }
                }
            });
        }else{
            holder.nameText.setText("");
            holder.modifyText.setOnClickListener(null);
            holder.goText.setOnClickListener(null);
            holder.arrowImage.setOnClickListener(null);
        }

        return convertView;
    }

    private class SubsidiaryViewHolder {
        TextView nameText;
        TextView modifyText;
        TextView goText;
        ImageView arrowImage;
    }
}
