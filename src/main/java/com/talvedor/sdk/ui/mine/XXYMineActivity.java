/*
 * Builds the personal-center screen. initView looks up views by resource name and sends their
 * clicks to this activity. initData fills the function-tile list from AppConfig switches and
 * server-defined entries, then binds it to the grid. onStart re-reads profile and balance values
 * from AppConfig each time the screen becomes visible. Tile taps are dispatched by each tile's
 * label string, and unknown labels fall through to a web page. The pay-password tile goes through
 * a dialog and a security check started with request 1005, and only result 1006 opens the password
 * screen.
 */
package com.talvedor.sdk.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvedor.sdk.XXYSdk;
import com.talvedor.sdk.adapter.XXYMineAdapter;
import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.bean.XXYMineBean;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.download.MySchedulerListener;
import com.talvedor.sdk.download.aria.core.Aria;
import com.talvedor.sdk.imageloader.ImageLoaderUtil;
import com.talvedor.sdk.ui.XXYCustomerActivity;
import com.talvedor.sdk.ui.XXYWebActivity;
import com.talvedor.sdk.ui.mine.applist.XXYAppListActivity;
import com.talvedor.sdk.ui.mine.download.XXYDownloadManagerActivity;
import com.talvedor.sdk.ui.mine.paypass.XXYPayPasswordActivity;
import com.talvedor.sdk.ui.mine.realname.XXYRealNameAuthActivity;
import com.talvedor.sdk.ui.mine.wallet.XXYMineWalletActivity;
import com.talvedor.sdk.ui.secret.XXYSecretGuardCheckModeActivity;
import com.talvedor.sdk.ui.secret.XXYSecretGuardManagerActivity;
import com.talvedor.sdk.utils.CacheUtil;
import com.talvedor.sdk.utils.DeviceUtil;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.PreferenceUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.widget.CircleImageView;
import com.talvedor.sdk.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */

public class XXYMineActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ImageView xxy_mine_close;
    private CircleImageView xxy_mine_header;
    private TextView xxy_mine_nickName;
    private TextView xxy_mine_vipLevel;
    private TextView xxy_mine_userId;
    private ImageView xxy_mine_switch_account;
    private RelativeLayout xxy_mine_recharge_platform;
    private RelativeLayout xxy_mine_recharge_count;
    private GridView xxy_mine_gridView;
    private TextView xxy_mine_cache;
    private TextView xxy_mine_deleteuser;
    private TextView xxy_mine_logout;
    private ImageView xxy_mine_starVip;
    private TextView xxy_mine_version;
    private TextView xxy_mine_account;
    /**
     * Backing list for the grid. A grid position indexes straight into this list, so tile order is
     * the order of the adds in initData, and onItemClick reads each tile's label from here.
     */
    private List<XXYMineBean> data = new ArrayList<>();
    private XXYMineAdapter adapter;

    private TextView xxy_mine_platform;
    private TextView xxy_mine_integral;
    private TextView xxy_mine_count;

    @Override
    protected int initLayoutId() {
        // The layout and every view below are resolved by name through MResource at runtime, not
        // through generated R constants.
        return MResource.getLayoutId("xxy_activity_mine");
    }

    @Override
    protected void initView() {
        xxy_mine_close = findViewById(MResource.getViewId("xxy_mine_close"));
        xxy_mine_switch_account = findViewById(MResource.getViewId("xxy_mine_switch_account"));
        xxy_mine_header = findViewById(MResource.getViewId("xxy_mine_header"));
        xxy_mine_nickName = findViewById(MResource.getViewId("xxy_mine_nickName"));
        xxy_mine_vipLevel = findViewById(MResource.getViewId("xxy_mine_vipLevel"));
        xxy_mine_starVip = findViewById(MResource.getViewId("xxy_mine_starVip"));
        xxy_mine_account = findViewById(MResource.getViewId("xxy_mine_account"));
        xxy_mine_userId = findViewById(MResource.getViewId("xxy_mine_userId"));

        xxy_mine_recharge_platform = findViewById(MResource.getViewId("xxy_mine_recharge_platform"));
        xxy_mine_recharge_count = findViewById(MResource.getViewId("xxy_mine_recharge_count"));

        xxy_mine_platform = findViewById(MResource.getViewId("xxy_mine_platform"));
        xxy_mine_integral = findViewById(MResource.getViewId("xxy_mine_integral"));
        xxy_mine_count = findViewById(MResource.getViewId("xxy_mine_count"));

        xxy_mine_gridView = findViewById(MResource.getViewId("xxy_mine_gridView"));
        xxy_mine_cache = findViewById(MResource.getViewId("xxy_mine_cache"));
        xxy_mine_deleteuser = findViewById(MResource.getViewId("xxy_mine_deleteuser"));
        xxy_mine_logout = findViewById(MResource.getViewId("xxy_mine_logout"));
        xxy_mine_version = findViewById(MResource.getViewId("xxy_mine_version"));

        // Each listener is this activity, and onClick tells the views apart by comparing ids
        // against the same name lookups. The VIP, star, account, ID, version and balance text
        // views get no listener, so they are display-only.
        xxy_mine_gridView.setOnItemClickListener(this);
        xxy_mine_close.setOnClickListener(this);
        xxy_mine_switch_account.setOnClickListener(this);
        xxy_mine_header.setOnClickListener(this);
        xxy_mine_nickName.setOnClickListener(this);
        xxy_mine_recharge_platform.setOnClickListener(this);
        xxy_mine_recharge_count.setOnClickListener(this);
        xxy_mine_cache.setOnClickListener(this);
        xxy_mine_deleteuser.setOnClickListener(this);
        xxy_mine_logout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // After setting the status bar, a MySchedulerListener bound to this activity is registered
        // on Aria's download scheduler before the tiles are built.
        initStatusColor(Color.WHITE, true);

        //注册Aria广播
        Aria.download(this)
                .addSchedulerListener(new MySchedulerListener(this));
        // Only realName and openBox are added unconditionally. For example, with just the
        // secret-manager and customer switches on, the tiles are secretManager, realName, openBox
        // and contactCustomer, followed by any custom entries.
        if (AppConfig.isIsOpenSecretManager())
            data.add(new XXYMineBean("secretManager", "密保管理", MResource.getDrawableId("xxy_icon_secret_manager")));
        data.add(new XXYMineBean("realName", "实名认证", MResource.getDrawableId("xxy_icon_real_name")));
        data.add(new XXYMineBean("openBox", "打开游戏盒子", MResource.getDrawableId("xxy_icon_open_box")));
        if (AppConfig.isIsOpenPayPassword())
            data.add(new XXYMineBean("payPassword", "支付密码", MResource.getDrawableId("xxy_icon_pay_password")));
        if (AppConfig.isIsOpenUpdatePassword())
            data.add(new XXYMineBean("loginPassword", "修改登录密码", MResource.getDrawableId("xxy_icon_login_password")));
        if (AppConfig.isIsOpenCustomer())
            data.add(new XXYMineBean("contactCustomer", "联系客服", MResource.getDrawableId("xxy_icon_customer")));
        if (AppConfig.isIsOpenDownloadManager())
            data.add(new XXYMineBean("downloadManager", "下载管理", MResource.getDrawableId("xxy_icon_download_manager")));
        if (AppConfig.isIsOpenAppList())
            data.add(new XXYMineBean("appList", "应用列表", MResource.getDrawableId("xxy_mine_game_list")));

        // Custom entries get the labels customFunc0, customFunc1 and so on. These match no case in
        // onItemClick, so they reach its default branch and open their url in the web screen. A
        // null or empty list adds nothing.
        if (AppConfig.getHomeFunc() != null && AppConfig.getHomeFunc().size() > 0) {
            for (int i = 0; i < AppConfig.getHomeFunc().size(); i++) {
                data.add(new XXYMineBean("customFunc" + i, AppConfig.getHomeFunc().get(i).getName(), AppConfig.getHomeFunc().get(i).getImg(), AppConfig.getHomeFunc().get(i).getUrl()));
            }
        }
        // The adapter is created once around the shared list. If one already exists, it is only
        // notified that the same list changed.
        if (null == adapter) {
            adapter = new XXYMineAdapter(mContext, data);
            xxy_mine_gridView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Reports a visit to this page, using the localized page-name string.
        XXYSdk.getInstance().uploadUserBehavior(getString(MResource.getStringId("xxy_mine_home")));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs in onStart, which fires each time the activity becomes visible. Returning from
        // the avatar, nickname, switch-account or wallet screens therefore shows the AppConfig
        // values as they are now.
        ImageLoaderUtil.getInstance(mContext).loadImage(AppConfig.getHeaderImg(), xxy_mine_header);
        xxy_mine_nickName.setText(AppConfig.getNickName());
        xxy_mine_vipLevel.setText(String.valueOf(AppConfig.getVipLevel()));
        if (AppConfig.isIsStarVip()) {
            xxy_mine_starVip.setVisibility(View.VISIBLE);
        } else {
            xxy_mine_starVip.setVisibility(View.GONE);
        }
        String account = PreferenceUtil.getString(mContext, "account");
        // The account text is set either way, but it is only visible when the stored account is
        // non-empty.
        xxy_mine_account.setVisibility(!MyUtil.isEmpty(account) ? View.VISIBLE : View.GONE);
        xxy_mine_account.setText(String.format("账号：%s", account));
        xxy_mine_userId.setText(String.format("ID：%s", AppConfig.getUid()));

        xxy_mine_platform.setText(String.valueOf(AppConfig.getCoin()));
        xxy_mine_integral.setText(String.valueOf(AppConfig.getIntegral()));
        xxy_mine_count.setText(String.valueOf(AppConfig.getCount()));

        // The version name gets a "v" prefix, so "1.2.0" displays as "v1.2.0".
        xxy_mine_version.setText(String.format("v%s", DeviceUtil.getVersionName()));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches on the tile's label rather than its position, because the position of a tile
        // shifts as the AppConfig switches add or omit tiles.
        switch (data.get(position).getLabel()) {
            case "secretManager":
                //密保管理
                readyGo(XXYSecretGuardManagerActivity.class);
                break;
            case "realName":
                //实名认证
                readyGo(XXYRealNameAuthActivity.class);
                break;
            case "openBox":
                //打开游戏盒子
                if (MyUtil.isEmpty(AppConfig.getPackageBox())) {
                    ToastUtils.showToast(mContext, "您还没有配置盒子包名哦!");
                    return;
                }
                //本地是否安装了
                if (MyUtil.isAppInstalled(mContext, AppConfig.getPackageBox())) {
                    Intent intent = getPackageManager().getLaunchIntentForPackage(AppConfig.getPackageBox());
                    if (intent != null) {
                        // Starts the box app in its own task, separate from this screen's task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showToast(mContext, "您还没有安装游戏盒子!");
                }
                break;
            case "payPassword":
                //支付密码
                isSetPayPwd();
                break;
            case "loginPassword":
                //修改登录密码
                readyGo(XXYUpdatePasswordActivity.class);
                break;
            case "contactCustomer":
                //联系客服
                readyGo(XXYCustomerActivity.class);
                break;
            case "downloadManager":
                //下载管理
                readyGo(XXYDownloadManagerActivity.class);
                break;
            case "appList":
                //应用列表
                readyGo(XXYAppListActivity.class);
                break;
            default:
                //跳转自定义web页面
                Bundle bundle = new Bundle();
                bundle.putString("title", data.get(position).getName());
                bundle.putString("url", data.get(position).getUrl());
                readyGo(XXYWebActivity.class, bundle);
                break;
        }
    }

    /**
     * 是否设置支付密码
     */
    private void isSetPayPwd() {
        // The dialog ignores outside taps and the back key, so only its cancel and confirm buttons
        // close it. The reminder text depends on whether AppConfig says a pay password is already
        // set.
        CustomDialog customDialog = new CustomDialog(mContext, MResource.getLayoutId("xxy_dialog_is_setting_pay_password"));
        customDialog.show();
        customDialog.setGravity(Gravity.CENTER);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.setBgRadius(10);
        TextView xxy_dialog_is_setting_remind = customDialog.findViewById(MResource.getViewId("xxy_dialog_is_setting_remind"));
        if (AppConfig.isIsPayPwd()) {
            xxy_dialog_is_setting_remind.setText("您已设置密码，如需修改请验证密保");
        } else {
            xxy_dialog_is_setting_remind.setText("您尚未设置密码，请先验证密保");
        }
        customDialog.findViewById(MResource.getViewId("xxy_dialog_is_setting_cancel")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.findViewById(MResource.getViewId("xxy_dialog_is_setting_sure")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                // Request code 1005 is matched in onActivityResult. There, only result 1006 from
                // the security check continues on to the pay-password screen.
                readyGoForResult(XXYSecretGuardCheckModeActivity.class, 1005);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class receives the click first, then this method dispatches on the view id. An
        // id that matches none of the branches is ignored.
        super.onClick(v);
        int id = v.getId();
        if (id == MResource.getViewId("xxy_mine_close")) {
            // Closing shows the game tool and then finishes. The back key reuses this branch
            // through callOnClick.
            XXYSdk.getInstance().showGameTool();
            finish();
        } else if (id == MResource.getViewId("xxy_mine_switch_account")) {
            //用户可以切换游戏中首次登陆，或者是之前登陆
            readyGo(XXYSwitchAccountActivity.class);
        } else if (id == MResource.getViewId("xxy_mine_header")) {
            //修改头像
            readyGo(XXYUpdateHeadActivity.class);
        } else if (id == MResource.getViewId("xxy_mine_nickName")) {
            //修改昵称
            readyGo(XXYUpdateNickNameActivity.class);
        } else if (id == MResource.getViewId("xxy_mine_recharge_platform")) {
            // Both balance cards, platform coin and count, open the same wallet screen.
            readyGo(XXYMineWalletActivity.class);
        } else if (id == MResource.getViewId("xxy_mine_recharge_count")) {
            readyGo(XXYMineWalletActivity.class);
        } else if (id == MResource.getViewId("xxy_mine_cache")) {
            //清除缓存
            CacheUtil.clearAllCache(mContext);
            ToastUtils.showToast(mContext, "缓存清理成功");
        } else if (id == MResource.getViewId("xxy_mine_deleteuser")) {
            //账户注销
            XXYSdk.getInstance().deleteuser(mContext,true);
        } else if (id == MResource.getViewId("xxy_mine_logout")) {
            //退出登录
            XXYSdk.getInstance().logoutLogin(mContext,true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other pairing, such as leaving the security check without result 1006, is ignored
        // and leaves the user on this screen.
        if (requestCode == 1005 && resultCode == 1006) {
            readyGo(XXYPayPasswordActivity.class);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //去拦截back键处理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sends back through the close button's listener, so back also shows the game tool
            // before finishing. Returning true consumes the key so the default back handling does
            // not run as well. Other keys go to the base class.
            xxy_mine_close.callOnClick();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
