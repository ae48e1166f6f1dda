/*
 * Shows a list of "small" entries fetched through SmallManagerPresenter and lets the user create,
 * rename, delete, set as default, or switch to one. Every successful create, update, delete or
 * set-default calls getSmallList again, and getSmallListSuccess refills the shared data list in
 * place and refreshes the adapter. Row callbacks and dialog buttons read data by position, so they
 * always use the list as it was last loaded. Switching keeps the chosen uid in mUid until
 * smallToGameSuccess writes it to AppConfig, then leaves through the same path as the back button.
 */
package com.talvedor.sdk.ui.small;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvedor.sdk.XXYManagerListener;
import com.talvedor.sdk.XXYSdk;
import com.talvedor.sdk.adapter.XXYSmallManagerAdapter;
import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.bean.XXYSmallListBean;
import com.talvedor.sdk.bean.XXYSmallToGameInfoBean;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.SmallManagerPresenter;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.PreferenceUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.SmallManagerView;
import com.talvedor.sdk.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class XXYSmallManagerActivity extends BaseActivity<SmallManagerPresenter, XXYSdkModel> implements SmallManagerView, AdapterView.OnItemClickListener, XXYSmallManagerAdapter.XXYManagerCall {
    private ImageView xxy_addSmall;
    private ListView xxy_smallList;

    /**
     * The adapter holds this same list instance, so it is only ever cleared and refilled, never
     * reassigned; a new list would leave the adapter showing old rows.
     */
    private List<XXYSmallListBean> data = new ArrayList<>();
    private XXYSmallManagerAdapter managerAdapter;
    private ImageView xxy_back;
    /**
     * Set in onManagerChange before the switch request and read by smallToGameSuccess, which has
     * no other way to know which entry was chosen.
     */
    private String mUid;

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_small_manager");
    }

    @Override
    protected void initView() {
        xxy_addSmall = findViewById(MResource.getViewId("xxy_addSmall"));
        xxy_smallList = findViewById(MResource.getViewId("xxy_smallList"));
        xxy_back = findViewById(MResource.getViewId("xxy_back"));

        // The activity itself is the click listener for both images; onClick tells them apart by
        // resource id.
        xxy_back.setOnClickListener(this);
        xxy_addSmall.setOnClickListener(this);
        xxy_smallList.setOnItemClickListener(this);
    }


    @Override
    protected void initData() {

        initStatusColor(Color.WHITE, true);


        XXYSdk.getInstance().uploadUserBehavior(getString(MResource.getStringId("xxy_small_manager")));
        // The first successful load creates the adapter; later loads only notify it.
        mPresenter.getSmallList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // View ids are looked up by name through MResource at runtime, so they are compared here
        // rather than in a switch on constants.
        if (v.getId() == MResource.getViewId("xxy_back")) {
            // The game tool is shown again before closing; the back key and a successful switch
            // reach this same branch.
            XXYSdk.getInstance().showGameTool();
            finish();
        } else if (v.getId() == MResource.getViewId("xxy_addSmall")) {
            CustomDialog dialog = new CustomDialog(mContext, MResource.getLayoutId("xxy_dialog_small_manager_create_small"));
            dialog.show();
            dialog.setGravity(Gravity.CENTER);
            // Touching outside and the system back key cannot close the dialog, so only its two
            // buttons dismiss it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            EditText xxy_editSmall = dialog.findViewById(MResource.getViewId("xxy_editSmall"));
            TextView xxy_goBack = dialog.findViewById(MResource.getViewId("xxy_goBack"));
            TextView xxy_createSmall = dialog.findViewById(MResource.getViewId("xxy_createSmall"));

            xxy_goBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            xxy_createSmall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Input is trimmed, so an all-space entry reaches the presenter as an empty
                    // string; the second argument is "gid" followed by the app gid, e.g. gid 12
                    // gives "gid12".
                    mPresenter.createSmall(xxy_editSmall.getText().toString().trim(), "gid" + AppConfig.getGid(), false);
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Routing the back key through the back image keeps both exits identical: game tool
            // shown, then finish.
            xxy_back.callOnClick();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Nothing changes locally; the default flag shows only after setDefaultSmallSuccess
        // reloads the list.
        mPresenter.setDefaultSmall(data.get(position).getmUid());
    }

    @Override
    public void onManagerEdit(int position) {
        // The edit layout reuses the create dialog's view ids, so the confirm button is still
        // named xxy_createSmall.
        CustomDialog dialog = new CustomDialog(mContext, MResource.getLayoutId("xxy_dialog_small_manager_edit_small"));
        dialog.show();
        dialog.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        EditText xxy_editSmall = dialog.findViewById(MResource.getViewId("xxy_editSmall"));
        TextView xxy_goBack = dialog.findViewById(MResource.getViewId("xxy_goBack"));
        TextView xxy_createSmall = dialog.findViewById(MResource.getViewId("xxy_createSmall"));

        // Pre-fills the current name so the user edits it rather than typing from scratch.
        xxy_editSmall.setText(data.get(position).getmName());

        xxy_goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        xxy_createSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Position is resolved against data when the button is pressed, not when the
                // dialog opened.
                mPresenter.updateSmall(data.get(position).getmUid(), xxy_editSmall.getText().toString().trim());
            }
        });
    }

    @Override
    public void onManagerDel(int position) {
        CustomDialog dialog = new CustomDialog(mContext, MResource.getLayoutId("xxy_dialog_del_small"));
        dialog.show();
        dialog.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView xxy_small_name = dialog.findViewById(MResource.getViewId("xxy_small_name"));
        TextView xxy_back = dialog.findViewById(MResource.getViewId("xxy_back"));
        TextView xxy_delete = dialog.findViewById(MResource.getViewId("xxy_delete"));

        // The prompt text is built from the entry name of the row being deleted.
        xxy_small_name.setText(String.format("即将删除  %s", data.get(position).getmName()));

        xxy_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        xxy_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mPresenter.deleteSmall(data.get(position).getmUid());
            }
        });
    }


    @Override
    public void onManagerChange(int position) {
        mUid = data.get(position).getmUid();

        mPresenter.smallToGame(mUid);
    }

    @Override
    public void createSmallSuccess(Object data) {
        // Create, update, delete and set-default successes all just reload the list; the server
        // copy is the only source for the rows.
        mPresenter.getSmallList();
    }

    @Override
    public void createSmallFail(String fail) {
        ToastUtils.showToast(mContext, fail);
    }

    @Override
    public void updateSmallSuccess(Object data) {
        mPresenter.getSmallList();
    }

    @Override
    public void updateSmallFail(String fail) {
        ToastUtils.showToast(mContext, fail);
    }

    @Override
    public void deleteSmallSuccess(Object data) {
        mPresenter.getSmallList();
    }

    @Override
    public void deleteSmallFail(String fail) {
        ToastUtils.showToast(mContext, fail);
    }

    @Override
    public void getSmallListSuccess(List<XXYSmallListBean> data) {
        this.data.clear();
        this.data.addAll(data);

        for (int i = 0; i < this.data.size(); i++) {
            // Marks only the entry whose uid equals the stored current uid; e.g. with stored "u2"
            // and rows u1, u2, u3, only u2 is flagged, and a null stored uid flags none.
            this.data.get(i).setCurrentLogin(AppConfig.getmUid() != null && TextUtils.equals(AppConfig.getmUid(), data.get(i).getmUid()));
        }


        // The adapter is built once around this.data; afterwards a notify is enough because the
        // list was changed in place.
        if (managerAdapter == null) {
            managerAdapter = new XXYSmallManagerAdapter(mContext, this.data, this);
            xxy_smallList.setAdapter(managerAdapter);
        } else
            managerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSmallListFail(String fail) {
        ToastUtils.showToast(mContext, fail);
    }

    @Override
    public void smallToGameSuccess(XXYSmallToGameInfoBean data) {

        AppConfig.setmUid(mUid);
        // The flag is turned into text so only a value of exactly 1 counts; e.g. 0 stores
        // "isrealname" as "4" and opens real-name auth instead of notifying the change listener.
        if (!"1".equals("" + data.isFcmTwo())) {
            PreferenceUtil.putString(this, "isrealname", "4");
            XXYSdk.getInstance().showRealNameAuth();
        } else
            XXYManagerListener.getInstance().getChangeSmallListener().changeSmallSuccess(AppConfig.getUid(), mUid);
        // Runs in both branches, so the activity always closes and the game tool reappears after a
        // switch.
        xxy_back.callOnClick();
    }

    @Override
    public void smallToGameFail(String fail) {
        // The failure goes to the change listener as well as the toast; mUid is left as it was.
        XXYManagerListener.getInstance().getChangeSmallListener().changeSmallFail(fail);
        ToastUtils.showToast(mContext, fail);
    }

    @Override
    public void setDefaultSmallSuccess(Object data) {
        mPresenter.getSmallList();
    }

    @Override
    public void setDefaultSmallFail(String fail) {
        ToastUtils.showToast(mContext, fail);
    }
}
