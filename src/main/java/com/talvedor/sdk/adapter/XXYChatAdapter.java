/*
 * Shows chat messages in a RecyclerView, with one of two row layouts per message chosen by the
 * bean's own type value. getItemViewType returns that value, onCreateViewHolder inflates the
 * "msgfrom" layout for 0 and the "msgto" layout for 1, and onBindViewHolder casts the holder by
 * the same value before filling avatar, nickname and text. The list is stored by reference, so the
 * caller changes it and then calls the adapter's notify methods.
 */
package com.talvedor.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvedor.sdk.bean.XXYChatMessageBean;
import com.talvedor.sdk.imageloader.ImageLoaderUtil;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.widget.CircleImageView;

import java.util.List;

public class XXYChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Not copied: getItemCount, getItemViewType and onBindViewHolder all read the caller's list
     * directly.
     */
    private List<XXYChatMessageBean> msgList;

    public XXYChatAdapter(Context context, List<XXYChatMessageBean> msgList) {
        this.context = context;
        this.msgList = msgList;
    }

    @Override
    public int getItemCount() {
        return msgList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(MResource.getLayoutId("xxy_chat_layout_msgfrom_list_item"), parent, false);
                viewHolder = new FromUserMsgViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(MResource.getLayoutId("xxy_chat_layout_msgto_list_item"), parent, false);
                viewHolder = new ToUserMsgViewHolder(view);
                break;
        }
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        XXYChatMessageBean chatMsgBean = msgList.get(position);
        // Re-reading the type for the position matches the holder class that onCreateViewHolder
        // built for that same type, which keeps the casts below valid.
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                fromMsgUserLayout(((FromUserMsgViewHolder) holder), chatMsgBean);
                break;
            case 1:
                toMsgUserLayout(((ToUserMsgViewHolder) holder), chatMsgBean);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return msgList.get(position).getType();
    }

    private void fromMsgUserLayout(FromUserMsgViewHolder holder, XXYChatMessageBean chatMsgBean) {
        // Loads the sender's image into the round header view, passing the default header drawable
        // id as the third argument; nickname and text follow from the same bean.
        ImageLoaderUtil.getInstance(context).loadImage(chatMsgBean.getSendImg(), holder.xxy_chat_header,MResource.getDrawableId("xxy_icon_float_default_header"));
        holder.xxy_chat_nickName.setText(chatMsgBean.getSendName());
        holder.xxy_chat_msg.setText(chatMsgBean.getMessage());
    }

    /**
     * Same binding as fromMsgUserLayout; the two rows differ only in the layout they were inflated
     * from.
     */
    private void toMsgUserLayout(ToUserMsgViewHolder holder, XXYChatMessageBean chatMsgBean) {
        ImageLoaderUtil.getInstance(context).loadImage(chatMsgBean.getSendImg(), holder.xxy_chat_header,MResource.getDrawableId("xxy_icon_float_default_header"));
        holder.xxy_chat_nickName.setText(chatMsgBean.getSendName());
        holder.xxy_chat_msg.setText(chatMsgBean.getMessage());
    }

    /**
     * Looks up its three views once, when the row is inflated, so binding only sets values; both
     * holders use the same view names, so both layouts must define all three.
     */
    class FromUserMsgViewHolder extends RecyclerView.ViewHolder {
        private TextView xxy_chat_nickName;
        private CircleImageView xxy_chat_header;
        private TextView xxy_chat_msg;
        public FromUserMsgViewHolder(View view) {
            super(view);
            xxy_chat_nickName = view.findViewById(MResource.getViewId("xxy_chat_nickName"));
            xxy_chat_header = view.findViewById(MResource.getViewId("xxy_chat_header"));
            xxy_chat_msg = view.findViewById(MResource.getViewId("xxy_chat_msg"));
        }
    }

    class ToUserMsgViewHolder extends RecyclerView.ViewHolder {
        private TextView xxy_chat_nickName;
        private CircleImageView xxy_chat_header;
        private TextView xxy_chat_msg;
        public ToUserMsgViewHolder(View view) {
            super(view);
            xxy_chat_nickName = view.findViewById(MResource.getViewId("xxy_chat_nickName"));
            xxy_chat_header = view.findViewById(MResource.getViewId("xxy_chat_header"));
            xxy_chat_msg = view.findViewById(MResource.getViewId("xxy_chat_msg"));
        }
    }
}
