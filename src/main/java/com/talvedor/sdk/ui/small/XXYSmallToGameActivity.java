/*
 * Lists the current account as the first row followed by the fetched "small" entries, and lets the
 * user pick one to enter the game with or create a new one. Row 0 and the back button share one
 * exit path; other rows call smallToGame with that row's uid. After a successful switch, or on
 * back, the flow may first open XXYSecretGuardManagerActivity with request code 1009, and
 * onActivityResult finishes the same branching when it returns 1010, using the mUid and isFcm
 * saved earlier. Which listener is notified depends on a fcm flag and the stored "isrealname"
 * preference.
 */
package com.talvedor.sdk.ui.small;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvedor.sdk.XXYManagerListener;
import com.talvedor.sdk.XXYSdk;
import com.talvedor.sdk.adapter.XXYSmallToGameAdapter;
import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.bean.XXYSmallListBean;
import com.talvedor.sdk.bean.XXYSmallToGameBean;
import com.talvedor.sdk.bean.XXYSmallToGameInfoBean;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.SmallToGamePresenter;
import com.talvedor.sdk.ui.secret.XXYSecretGuardManagerActivity;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.PreferenceUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.SmallToGameView;
import com.talvedor.sdk.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class XXYSmallToGameActivity extends BaseActivity<SmallToGamePresenter, XXYSdkModel> implements SmallToGameView, AdapterView.OnItemClickListener {
    private ImageView xxy_back;
    private ImageView xxy_createSmall;
    private ListView xxy_smallList;

    /**
     * Index 0 is always the current account row, and every later index is one entry of the fetched
     * list, so list positions map straight onto this list.
     */
    private List<XXYSmallToGameBean> smallToGameBeans = new ArrayList<>();
    private XXYSmallToGameAdapter smallToGameAdapter;
    /**
     * Null means no entry is being switched to; onActivityResult uses that to choose between the
     * switch path and the plain login path.
     */
    private String mUid;

    /**
     * Saved from the switch response so onActivityResult can reuse it after the secret guard
     * screen returns.
     */
    private int isFcm;

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_small_to_game");
    }

    @Override
    protected void initView() {
        xxy_back = findViewById(MResource.getViewId("xxy_back"));
        xxy_createSmall = findViewById(MResource.getViewId("xxy_createSmall"));
        xxy_smallList = findViewById(MResource.getViewId("xxy_smallList"));

        xxy_back.setOnClickListener(this);
        xxy_createSmall.setOnClickListener(this);
        xxy_smallList.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {

        initStatusColor(Color.WHITE, true);



        mPresenter.getSmallList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == MResource.getViewId("xxy_back")) {
            // All three conditions must hold to open the guard screen; the activity stays open and
            // onActivityResult does the rest when result 1010 comes back.
            if (AppConfig.isIsNeedBindSecret() && AppConfig.getRegSettingSecret() != 2 && AppConfig.isIsOpenSecretManager()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isLogin",true);
                readyGoForResult(XXYSecretGuardManagerActivity.class, 1009, bundle);
            } else {
                // Only a flag of exactly 1 notifies a listener; any other value opens real-name
                // auth and reports nothing.
                if (!"1".equals("" + AppConfig.isIsFcm())) {
                    XXYSdk.getInstance().showRealNameAuth();
                }else{
                    // A stored "isrealname" of "2" sends the change-account callback, anything
                    // else, including the empty default, sends the login callback, each with the
                    // uid and stored "account".
                    String isrealname = PreferenceUtil.getString(this, "isrealname", "");
                    if (TextUtils.equals("2",isrealname))
                        XXYManagerListener.getInstance().getChangeAccountListener().changeAccountSuccess(AppConfig.getUid(), PreferenceUtil.getString(mContext,"account"));
                    else
                        XXYManagerListener.getInstance().getLoginListener().loginSuccess(AppConfig.getUid(), PreferenceUtil.getString(mContext,"account"));
                    XXYSdk.getInstance().showGameTool();
                    XXYSdk.getInstance().uploadOnline();
                }
                // Reached in both sub-branches, so this path always closes the activity.
                finish();
            }

        } else if (v.getId() == MResource.getViewId("xxy_createSmall")) {
            CustomDialog dialog = new CustomDialog(mContext, MResource.getLayoutId("xxy_dialog_small_manager_create_small"));
            dialog.show();
            dialog.setGravity(Gravity.CENTER);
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
                    mPresenter.createSmall(xxy_editSmall.getText().toString().trim(), "gid" + AppConfig.getGid(), false);
                }
            });
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is the current account itself, so no switch request is needed and the back path
        // handles login.
        if (position == 0) {
            xxy_back.callOnClick();
        } else {
            // Positions from 1 upward index the combined list directly, skipping the head row.
            mUid = smallToGameBeans.get(position).getmUid();
            mPresenter.smallToGame(mUid);
        }
    }

    @Override
    public void getSmallListSuccess(List<XXYSmallListBean> data) {
        smallToGameBeans.clear();
        // The head row is rebuilt on every load from AppConfig uid and nickname, marked with true;
        // fetched entries get false.
        smallToGameBeans.add(new XXYSmallToGameBean(AppConfig.getUid(), AppConfig.getNickName(), true));
        for (int i = 0; i < data.size(); i++) {
            smallToGameBeans.add(new XXYSmallToGameBean(data.get(i).getmUid(), data.get(i).getmName(), false));
        }
        if (smallToGameAdapter == null) {
            smallToGameAdapter = new XXYSmallToGameAdapter(mContext, smallToGameBeans);
            xxy_smallList.setAdapter(smallToGameAdapter);
        } else
            smallToGameAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSmallListFail(String fail) {
        ToastUtils.showToast(mContext, fail);
    }

    @Override
    public void createSmallSuccess(Object data) {
        mPresenter.getSmallList();
    }

    @Override
    public void createSmallFail(String fail) {
        ToastUtils.showToast(mContext, fail);
    }

    @Override
    public void smallToGameSuccess(XXYSmallToGameInfoBean data) {
        // Stored before branching so the guard path can still read it later.
        isFcm = data.isFcmTwo();
        if (AppConfig.isIsNeedBindSecret() && AppConfig.getRegSettingSecret() != 2 && AppConfig.isIsOpenSecretManager()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isLogin",true);
            readyGoForResult(XXYSecretGuardManagerActivity.class, 1009,bundle);
        } else {
            // The uid is written to AppConfig only on this path; the guard path writes it in
            // onActivityResult.
            AppConfig.setmUid(mUid);
            if (!"1".equals("" + isFcm)) {
                // A stored "2" is kept, any other value becomes "3"; e.g. the empty default "" is
                // written as "3" before real-name auth opens.
                String isrealname = PreferenceUtil.getString(this, "isrealname", "");
                if (TextUtils.equals("2",isrealname))
                    PreferenceUtil.putString(this, "isrealname", "2");
                else
                    PreferenceUtil.putString(this, "isrealname", "3");
                XXYSdk.getInstance().showRealNameAuth();
            } else {
                String isrealname = PreferenceUtil.getString(this, "isrealname", "");
                if (TextUtils.equals("2",isrealname))
                    XXYManagerListener.getInstance().getChangeAccountListener().changeAccountSuccess(AppConfig.getUid(), PreferenceUtil.getString(mContext,"account"));
                else
                    XXYManagerListener.getInstance().getSmallToGameListener().smallToGameSuccess(AppConfig.getUid(), mUid);
                XXYSdk.getInstance().showGameTool();
                XXYSdk.getInstance().uploadOnline();
            }
            finish();
        }
    }

    @Override
    public void smallToGameFail(String fail) {
        // Clearing mUid makes a later guard return take the plain login path instead of the failed
        // entry.
        mUid = null;
        XXYManagerListener.getInstance().getSmallToGameListener().smallToGameFail(fail);
        ToastUtils.showToast(mContext, fail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result leaves the activity open.
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the secret guard screen
        if (requestCode == 1009 && resultCode == 1010) {
            // With an entry chosen this repeats the non-guard part of smallToGameSuccess; with
            // none it repeats the back button's non-guard branch.
            if (mUid != null) {
                AppConfig.setmUid(mUid);
                if (!"1".equals("" + isFcm)) {
                    String isrealname = PreferenceUtil.getString(this, "isrealname", "");
                    if (TextUtils.equals("2",isrealname))
                        PreferenceUtil.putString(this, "isrealname", "2");
                    else
                        PreferenceUtil.putString(this, "isrealname", "3");
                    XXYSdk.getInstance().showRealNameAuth();
                } else {
                    String isrealname = PreferenceUtil.getString(this, "isrealname", "");
                    if (TextUtils.equals("2",isrealname))
                        XXYManagerListener.getInstance().getChangeAccountListener().changeAccountSuccess(AppConfig.getUid(), PreferenceUtil.getString(mContext,"account"));
                    else
                        XXYManagerListener.getInstance().getSmallToGameListener().smallToGameSuccess(AppConfig.getUid(), mUid);
                    XXYSdk.getInstance().showGameTool();
                    XXYSdk.getInstance().uploadOnline();
                }
            } else {
                if (!"1".equals("" + AppConfig.isIsFcm())) {
                    XXYSdk.getInstance().showRealNameAuth();
                }else{
                    String isrealname = PreferenceUtil.getString(this, "isrealname", "");
                    if (TextUtils.equals("2",isrealname))
                        XXYManagerListener.getInstance().getChangeAccountListener().changeAccountSuccess(AppConfig.getUid(), PreferenceUtil.getString(mContext,"account"));
                    else
                        XXYManagerListener.getInstance().getLoginListener().loginSuccess(AppConfig.getUid(), PreferenceUtil.getString(mContext,"account"));
                    XXYSdk.getInstance().showGameTool();
                    XXYSdk.getInstance().uploadOnline();
                }
            }
            // Closes the activity once either branch has run.
            finish();
        }
    }

}
