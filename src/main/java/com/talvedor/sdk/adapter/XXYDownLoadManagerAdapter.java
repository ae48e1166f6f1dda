/*
 * Lists download tasks as rows with an icon, name, progress bar, status button, open button and
 * delete button, and passes every tap to a ManagerControlListener as a row position. A full bind
 * sets every field, while a bind with a non-empty payload list skips the icon and name and
 * refreshes only progress, state and click handlers, so a payload notify can update progress
 * without reloading the image. For an unfinished task, state 4 shows the player icon and a tap
 * pauses, state 0 shows the refresh icon and a tap resumes, and any other state shows the stop
 * icon and a tap starts. A finished task hides the status button and shows the open button
 * instead.
 */
package com.talvedor.sdk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvedor.sdk.download.aria.core.download.DownloadEntity;
import com.talvedor.sdk.imageloader.ImageLoaderUtil;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.widget.FlikerProgressBar;

import java.util.List;

public class XXYDownLoadManagerAdapter extends RecyclerView.Adapter<XXYDownLoadManagerAdapter.ViewHolder> {

    private Context context;
    private List<DownloadEntity> data;
    /**
     * Gets the row position for every tap; the adapter never changes data itself, so the listener
     * updates the entities and notifies the adapter.
     */
    private ManagerControlListener listener;

    public XXYDownLoadManagerAdapter(Context context, List<DownloadEntity> data, ManagerControlListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(MResource.getLayoutId("xxy_activity_download_manager_item"), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull XXYDownLoadManagerAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Percentage from the two sizes, for example currentProgress 2,500,000 of fileSize
            // 10,000,000 gives 100 * 2,500,000 / 10,000,000 = 25. Multiplying by 100 first keeps
            // the fraction from being lost when the values are whole numbers.
            int progress = (int) (100 * data.get(position).getCurrentProgress() / data.get(position).getFileSize());
            holder.xxy_progressBar.setProgress(progress);
            // Read once and captured by the status click handler below, so the tap action matches
            // the icon shown at this bind.
            int state = data.get(position).getState();
            if (data.get(position).isDownloadComplete()) {
                holder.xxy_down_status.setVisibility(View.GONE);
                holder.xxy_open.setVisibility(View.VISIBLE);
                // Completed look: with the status button gone, the row offers only open and
                // delete.
                holder.xxy_progressBar.finishLoad();
            } else {
                holder.xxy_down_status.setVisibility(View.VISIBLE);
                holder.xxy_open.setVisibility(View.GONE);
                // Cleared here and set back to true in every branch except state 4, so only state
                // 4 leaves the bar with stop false.
                holder.xxy_progressBar.setStop(false);
                // state 4: running, state 0: failed
                if (state == 4) {
                    holder.xxy_down_status.setImageResource(MResource.getDrawableId("xxy_download_player"));
                } else if (state == 0) {
                    holder.xxy_progressBar.setStop(true);
                    holder.xxy_down_status.setImageResource(MResource.getDrawableId("xxy_download_refresh"));
                } else {
                    holder.xxy_progressBar.setStop(true);
                    holder.xxy_down_status.setImageResource(MResource.getDrawableId("xxy_download_stop"));
                }
            }
            // Handlers are set again on each bind because rows are recycled; each one captures the
            // position of this bind.
            holder.xxy_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.openApk(position);
                }
            });
            holder.xxy_dele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.deleteTask(position);
                }
            });
            holder.xxy_down_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picks the listener call from the captured state, matching the three icon
                    // branches above.
                    if (state == 4) {
                        listener.pauseTask(position);
                    } else if (state == 0) {
                        listener.resumeTask(position);
                    } else {
                        listener.startTask(position);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull XXYDownLoadManagerAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Only the full bind loads the icon and sets the name, which is why progress updates go
        // through the payload overload instead.
        ImageLoaderUtil.getInstance(context).loadImage(data.get(position).getApkImg(), holder.xxy_appLog);
        holder.xxy_app_name.setText(data.get(position).getFileName());
        // A progress of zero or less shows 0 without dividing, for example a task that has not
        // started.
        if (data.get(position).getCurrentProgress() <= 0) {
            holder.xxy_progressBar.setProgress(0);
        } else {
            int progress = (int) (100 * data.get(position).getCurrentProgress() / data.get(position).getFileSize());
            holder.xxy_progressBar.setProgress(progress);
        }
        // Completion and state are handled exactly as in the payload bind, so a full rebind and a
        // partial one leave the row looking the same.
        int state = data.get(position).getState();
        if (data.get(position).isDownloadComplete()) {
            holder.xxy_down_status.setVisibility(View.GONE);
            holder.xxy_open.setVisibility(View.VISIBLE);
            holder.xxy_progressBar.finishLoad();
        } else {
            holder.xxy_down_status.setVisibility(View.VISIBLE);
            holder.xxy_open.setVisibility(View.GONE);
            holder.xxy_progressBar.setStop(false);
            // state 4: running, state 0: failed
            if (state == 4) {
                holder.xxy_down_status.setImageResource(MResource.getDrawableId("xxy_download_player"));
            } else if (state == 0) {
                holder.xxy_progressBar.setStop(true);
                holder.xxy_down_status.setImageResource(MResource.getDrawableId("xxy_download_refresh"));
            } else {
                holder.xxy_progressBar.setStop(true);
                holder.xxy_down_status.setImageResource(MResource.getDrawableId("xxy_download_stop"));
            }
        }
        holder.xxy_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openApk(position);
            }
        });
        holder.xxy_dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.deleteTask(position);
            }
        });
        holder.xxy_down_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == 4) {
                    listener.pauseTask(position);
                } else if (state == 0) {
                    listener.resumeTask(position);
                } else {
                    listener.startTask(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Finds all six views once through MResource by name when the row is inflated; the item layout
     * must define each of them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView xxy_app_name;
        ImageView xxy_appLog;
        ImageView xxy_dele;
        TextView xxy_open;
        ImageView xxy_down_status;
        FlikerProgressBar xxy_progressBar;

        public ViewHolder(View view) {
            super(view);
            xxy_app_name = view.findViewById(MResource.getViewId("xxy_app_name"));
            xxy_appLog = view.findViewById(MResource.getViewId("xxy_appLog"));
            xxy_dele = view.findViewById(MResource.getViewId("xxy_dele"));
            xxy_open = view.findViewById(MResource.getViewId("xxy_open"));
            xxy_down_status = view.findViewById(MResource.getViewId("xxy_down_status"));
            xxy_progressBar = view.findViewById(MResource.getViewId("xxy_progressBar"));
        }
    }

    /**
     * openApk comes from the open button and deleteTask from the delete button; the other three
     * come from the status button, depending on the state captured at bind time.
     */
    public interface ManagerControlListener {
        void openApk(int position);

        void deleteTask(int position);

        void pauseTask(int position);

        void resumeTask(int position);

        void startTask(int position);
    }
}
