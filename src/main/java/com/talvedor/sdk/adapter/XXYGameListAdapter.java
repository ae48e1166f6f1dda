/*
 * Fills a ListView with app entries, each row showing an icon, name, intro, a type label and one
 * action button whose text, background and click behaviour follow the entry's status. Rows are
 * recycled through convertView, with a ViewHolder stored as the view's tag. A tap on the button
 * reads the status again and calls one of the five OnDownloadClickListener methods with the row
 * position. The caller then updates the status in the list and refreshes the adapter to change
 * what the button shows and does.
 */
package com.talvedor.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.bean.XXYAppListBean;
import com.talvedor.sdk.imageloader.ImageLoaderUtil;
import com.talvedor.sdk.utils.MResource;

import java.util.List;

public class XXYGameListAdapter extends BaseAdapter{

    private Context context;
    /**
     * Stored by reference; getCount, getItem and getView always read the caller's list.
     */
    private List<XXYAppListBean> data;
    private OnDownloadClickListener listener;

    public XXYGameListAdapter(Context context, List<XXYAppListBean> gameListBeans, OnDownloadClickListener listener) {
        this.context = context;
        this.data = gameListBeans;
        this.listener = listener;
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
        // The position is used as the id, so ids follow list order and do not stay attached to an
        // entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; the holder saved as the tag
        // lets later calls skip the view lookups.
        if (convertView == null) {
            // Inflated with a null root, so the row is not attached here and ListView places it
            // itself.
            convertView = LayoutInflater.from(context).inflate(MResource.getLayoutId("xxy_game_list_item"), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.xxy_item_game_list_appName.setText(data.get(position).getAppName());
        ImageLoaderUtil.getInstance(context).loadImage(data.get(position).getAppIcon(),holder.xxy_item_game_list_gameLog);
        holder.xxy_item_game_list_intro.setText(data.get(position).getAppIntro());
        // App types 0, 1 and 2 each set their own label; any other value sets no label.
        if (data.get(position).getAppType() == 0) {
            holder.xxy_item_game_list_gameType.setText("游戏");
        } else if (data.get(position).getAppType() == 1) {
            holder.xxy_item_game_list_gameType.setText("推荐");
        } else if (data.get(position).getAppType() == 2) {
            holder.xxy_item_game_list_gameType.setText("应用");
        }
        // Statuses 0 to 2 share one background and differ only in text; 3 and 4 switch to their
        // own install and open backgrounds.
        if(data.get(position).getStatus() == 0){
            holder.xxy_item_game_list_download.setText("下载");
            holder.xxy_item_game_list_download.setBackgroundResource(MResource.getDrawableId("xxy_app_list_download"));
        }else if(data.get(position).getStatus() == 1){
            holder.xxy_item_game_list_download.setText("暂停");
            holder.xxy_item_game_list_download.setBackgroundResource(MResource.getDrawableId("xxy_app_list_download"));
        }else if(data.get(position).getStatus() == 2){
            holder.xxy_item_game_list_download.setText("继续");
            holder.xxy_item_game_list_download.setBackgroundResource(MResource.getDrawableId("xxy_app_list_download"));
        }else if(data.get(position).getStatus() == 3){
            holder.xxy_item_game_list_download.setText("安装");
            holder.xxy_item_game_list_download.setBackgroundResource(MResource.getDrawableId("xxy_app_list_install_apk"));
        }else if(data.get(position).getStatus() == 4){
            holder.xxy_item_game_list_download.setText("打开");
            holder.xxy_item_game_list_download.setBackgroundResource(MResource.getDrawableId("xxy_app_list_open_apk"));
        }
        holder.xxy_item_game_list_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read from the list at tap time rather than captured at bind time,
                // so the call follows whatever entry is at that position when tapped.
                if (data.get(position).getStatus() == 0) {
                    listener.startDownload(position);
                } else if (data.get(position).getStatus() == 1) {
                    listener.pauseDownload(position);
                } else if (data.get(position).getStatus() == 2) {
                    listener.resumeDownload(position);
                } else if (data.get(position).getStatus() == 3) {
                    listener.installApk(position);
                } else if (data.get(position).getStatus() == 4) {
                    listener.openApk(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the five row views, looked up once by name through MResource when the row is inflated.
     */
    class ViewHolder {
        ImageView xxy_item_game_list_gameLog;
        TextView xxy_item_game_list_appName;
        TextView xxy_item_game_list_gameType;
        TextView xxy_item_game_list_intro;
        TextView xxy_item_game_list_download;
        public ViewHolder(View view) {
            xxy_item_game_list_gameLog = view.findViewById(MResource.getViewId("xxy_item_game_list_gameLog"));
            xxy_item_game_list_appName = view.findViewById(MResource.getViewId("xxy_item_game_list_appName"));
            xxy_item_game_list_gameType = view.findViewById(MResource.getViewId("xxy_item_game_list_gameType"));
            xxy_item_game_list_intro = view.findViewById(MResource.getViewId("xxy_item_game_list_intro"));
            xxy_item_game_list_download = view.findViewById(MResource.getViewId("xxy_item_game_list_download"));
        }
    }

    /**
     * Each method receives the list position; statuses 0 to 4 map to these methods in the order
     * they are declared here.
     */
    public interface OnDownloadClickListener{
        void startDownload(int position);
        void pauseDownload(int position);
        void resumeDownload(int position);
        void installApk(int position);
        void openApk(int position);
    }
}
