/*
 * Lists the accounts previously logged in on this device and switches to or deletes them through
 * SwitchAccountPresenter. The record list is requested on entry, the current user's row is
 * flagged, and the adapter reports switch and delete taps back by position. A successful switch
 * copies the returned login into AppConfig, stores the account name, and then hands off to the
 * game or to real-name checks. A new account made on the register screen is switched to on return.
 */
package com.talvedor.sdk.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.talvedor.sdk.XXYManagerListener;
import com.talvedor.sdk.XXYSdk;
import com.talvedor.sdk.adapter.XXYSwitchAccountAdapter;
import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.bean.XXYLoginBean;
import com.talvedor.sdk.bean.XXYSwitchAccountBean;
import com.talvedor.sdk.callback.DeleteCallback;
import com.talvedor.sdk.callback.SwitchAccountCallback;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.SwitchAccountPresenter;
import com.talvedor.sdk.ui.login.XXYRegisterActivity;
import com.talvedor.sdk.ui.small.XXYSmallToGameActivity;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.PreferenceUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.SwitchAccountView;
import com.talvedor.sdk.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换账号
 */
public class XXYSwitchAccountActivity extends BaseActivity<SwitchAccountPresenter, XXYSdkModel>
        implements SwitchAccountView, DeleteCallback, SwitchAccountCallback {

    //切换账号账号
    private String currentAccount;
    //当前删除的账号位置
    private int currentPosition;
    //返回
    private ImageView xxy_switch_account_back;
    //创建小号
    private ImageView xxy_switch_account_create;
    //切换账号列表
    private ListView xxy_switch_account_listView;
    //切换账号适配器
    private XXYSwitchAccountAdapter adapter;
    //切换账号数据
    private List<XXYSwitchAccountBean> data = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_switch_account");
    }

    @Override
    protected void initView() {
        xxy_switch_account_back = findViewById(MResource.getViewId("xxy_switch_account_back"));
        xxy_switch_account_listView = findViewById(MResource.getViewId("xxy_switch_account_listView"));
        xxy_switch_account_create = findViewById(MResource.getViewId("xxy_switch_account_create"));

        xxy_switch_account_back.setOnClickListener(this);
        xxy_switch_account_create.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE, true);
        XXYSdk.getInstance().uploadUserBehavior(getString(MResource.getStringId("xxy_switch_account")));
        // The loading dialog is dismissed in both getDeviceLoginRecordSuccess and
        // getDeviceLoginRecordFail.
        LoadingDialog.showLoading(mContext);
        mPresenter.getDeviceLoginRecord();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == MResource.getViewId("xxy_switch_account_back")) {
            finish();
        } else if (id == MResource.getViewId("xxy_switch_account_create")) {
            // Request code 1002 is matched in onActivityResult, where result 1003 means a new
            // account was created.
            readyGoForResult(XXYRegisterActivity.class, 1002);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && resultCode == 1003) {
            //切换新创建的小号
            currentAccount = PreferenceUtil.getString(mContext, "account", "");
            String uid = AppConfig.getUid();
            String token = AppConfig.getToken();
            mPresenter.switchAccount(currentAccount, uid, token);
        }
    }

    @Override
    public void onDelete(int position) {
        // The position is remembered because the delete result arrives asynchronously.
        // deleteAccountSuccess then removes this index.
        currentPosition = position;
        mPresenter.deleteAccount(data.get(position).getAccount(), data.get(position).getUid());
    }

    @Override
    public void onSwitchAccount(int position) {
        // Stored before the request so that switchAccountSuccess can persist the chosen account
        // name.
        currentAccount = data.get(position).getAccount();
        mPresenter.switchAccount(currentAccount, data.get(position).getUid(), data.get(position).getToken());
    }

    @Override
    public void getDeviceLoginRecordSuccess(List<XXYSwitchAccountBean> xxySwitchAccountBeans) {
        LoadingDialog.dismissLoading();
        // Each record is copied into a new bean, and only the row whose uid equals the current
        // AppConfig uid is flagged true. For example, with current uid A and records A and B, the
        // flags come out true and false.
        for (int i = 0; i < xxySwitchAccountBeans.size(); i++) {
            if (xxySwitchAccountBeans.get(i).getUid().equals(AppConfig.getUid())) {
                data.add(new XXYSwitchAccountBean(xxySwitchAccountBeans.get(i).getAccount(), xxySwitchAccountBeans.get(i).getToken(), xxySwitchAccountBeans.get(i).getUid(), true));
            } else {
                data.add(new XXYSwitchAccountBean(xxySwitchAccountBeans.get(i).getAccount(), xxySwitchAccountBeans.get(i).getToken(), xxySwitchAccountBeans.get(i).getUid(), false));
            }
        }
        if (null == adapter) {
            // This activity is passed as both the delete callback and the switch callback, so taps
            // come back through onDelete and onSwitchAccount.
            adapter = new XXYSwitchAccountAdapter(mContext, data, this, this);
            xxy_switch_account_listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDeviceLoginRecordFail(String message) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void switchAccountSuccess(XXYLoginBean xxyLoginBean) {
        // The account name is saved first, then every field of the returned login replaces the
        // current user's AppConfig values before the next step is chosen.
        PreferenceUtil.putString(mContext, "account", currentAccount);
        AppConfig.setToken(xxyLoginBean.getToken());
        AppConfig.setUid(xxyLoginBean.getUid());
        AppConfig.setNickName(xxyLoginBean.getNickName());
        AppConfig.setHeaderImg(xxyLoginBean.getHeadUrl());
        AppConfig.setCity(xxyLoginBean.getCity());
        AppConfig.setAddress(xxyLoginBean.getAddress());
        AppConfig.setSex(xxyLoginBean.getSex());
        AppConfig.setAge(xxyLoginBean.getAge());
        AppConfig.setPhone(xxyLoginBean.getPhone());
        AppConfig.setEmail(xxyLoginBean.getMail());
        AppConfig.setWeChat(xxyLoginBean.getWeixin());
        AppConfig.setQq(xxyLoginBean.getQq());
        AppConfig.setVipLevel(xxyLoginBean.getVip());
        AppConfig.setCoin(xxyLoginBean.getCurrency());
        AppConfig.setIntegral(xxyLoginBean.getIntegral());
        AppConfig.setCount(xxyLoginBean.getPoints());
        AppConfig.setIsFcm(xxyLoginBean.isFcmTwo());
        AppConfig.setIsStarVip(xxyLoginBean.isSvip());
        AppConfig.setIsPayPwd(xxyLoginBean.isPay());
        toOpenSmall();
    }

    private void toOpenSmall() {
        // With the to-game switch on, only an empty getmUid leads on: it stores isrealname "2",
        // opens the small-to-game screen and finishes. Otherwise the screen stays open. With the
        // switch off, the string form of isIsFcm() must equal "1" to notify the change listener,
        // show the game tool and upload online status. Any other value stores "2" and starts
        // real-name auth. This branch finishes either way.
        if (AppConfig.isIsOpenToGame()) {
            if (MyUtil.isEmpty(AppConfig.getmUid())) {
                //没有游客
                PreferenceUtil.putString(this, "isrealname", "2");
                readyGo(XXYSmallToGameActivity.class);
                finish();
            }
        } else {
            if (!"1".equals(AppConfig.isIsFcm() + "")) {
                //未实名认证
                PreferenceUtil.putString(this, "isrealname", "2");
                //调用实名认证
                XXYSdk.getInstance().showRealNameAuth();
            } else {
                //回调
                XXYManagerListener.getInstance().getChangeAccountListener().changeAccountSuccess(AppConfig.getUid(), currentAccount);
                //打开游戏
                XXYSdk.getInstance().showGameTool();
                XXYSdk.getInstance().uploadOnline();
            }
            finish();
        }
    }

    @Override
    public void switchAccountFail(String message) {
        // A failure is reported to the change-account listener as well as shown in a toast, and
        // the list stays open.
        XXYManagerListener.getInstance().getChangeAccountListener().changeAccountFail(message);
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void deleteAccountSuccess(Object o) {
        ToastUtils.showToast(mContext, "删除账号记录成功");
        // Removes the row at the position saved in onDelete, then refreshes the list.
        data.remove(currentPosition);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteAccountFail(String message) {
        ToastUtils.showToast(mContext, message);
    }
}
