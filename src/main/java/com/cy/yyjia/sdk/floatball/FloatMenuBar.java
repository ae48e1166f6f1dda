/*
 * Builds the horizontal row of menu items shown beside the floating ball and routes taps on them.
 * At construction it reads the SDK float config and adds one inflated item for each switch equal
 * to "yes", in a fixed order, plus a logout item, each tagged with a string key. A tap matches
 * that key to open the related URL, as an activity in portrait or a web dialog otherwise, or to
 * show the logout dialog, then hides the bar.
 */
package com.cy.yyjia.sdk.floatball;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cy.yyjia.sdk.activity.WebViewActivity;
import com.cy.yyjia.sdk.config.SdkConfig;
import com.cy.yyjia.sdk.callback.BaseCallback;
import com.cy.yyjia.sdk.center.SdkCenter;
import com.cy.yyjia.sdk.center.SdkManager;
import com.cy.yyjia.sdk.dialog.LogoutDialog;
import com.cy.yyjia.sdk.dialog.WebViewDialog;
import com.cy.yyjia.sdk.listener.ChangeAccountListener;
import com.cy.yyjia.sdk.util.AppUtils;
import com.cy.yyjia.sdk.util.LogUtils;
import com.cy.yyjia.sdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class FloatMenuBar extends LinearLayout implements View.OnClickListener {

    private SdkConfig config;
    private BaseCallback listener;
    /**
     * Display names of the added items, in the order they were added.
     */
    private List<String> tags;
    private Activity activity;
    private Context context;

    /**
     * context must be an Activity, since it is cast here for starting activities and showing
     * dialogs; any other Context throws ClassCastException.
     */
    public FloatMenuBar(Context context, BaseCallback listener) {
        super(context);
        this.listener = listener;
        tags = new ArrayList<>();
        activity = (Activity) context;
        init();
    }

    /**
     * Order matters: context and config must be set before addItems reads them.
     */
    private void init() {
        context = getContext();
        config = SdkManager.getInstance().getConfigInfo();
        setOrientation(HORIZONTAL);
        addItems();
    }

    /**
     * Each switch is compared with "yes" only after a null check, so a missing switch hides its
     * item; e.g. gift and center on gives gift, center, logout. If getFloatConfig returns null, no
     * items at all are added, not even logout, but the background and padding still apply.
     */
    private void addItems() {
        if (config.getFloatConfig() != null) {
            if ((config.getFloatConfig().getGiftSwitch() != null) && config.getFloatConfig().getGiftSwitch().equals("yes")) {
                addItem(ResourceUtil.getDrawableId(context, "yyj_sdk_float_view_gift"), ResourceUtil.getString(context, "yyj_sdk_gift"), "float_game_gift");
                tags.add(ResourceUtil.getString(context, "yyj_sdk_gift"));
            }
            if ((config.getFloatConfig().getRechargeSwitch() != null) && config.getFloatConfig().getRechargeSwitch().equals("yes")) {
                addItem(ResourceUtil.getDrawableId(context, "yyj_sdk_float_view_recharge"), ResourceUtil.getString(context, "yyj_sdk_recharge"), "float_pay_log");
                tags.add(ResourceUtil.getString(context, "yyj_sdk_recharge"));
            }
            if ((config.getFloatConfig().getNewsSwitch() != null) && config.getFloatConfig().getNewsSwitch().equals("yes")) {
                addItem(ResourceUtil.getDrawableId(context, "yyj_sdk_float_view_news"), ResourceUtil.getString(context, "yyj_sdk_news"), "float_personal_news");
                tags.add(ResourceUtil.getString(context, "yyj_sdk_news"));
            }
            if ((config.getFloatConfig().getServiceSwitch() != null) && config.getFloatConfig().getServiceSwitch().equals("yes")) {
                addItem(ResourceUtil.getDrawableId(context, "yyj_sdk_float_view_customer_service"), ResourceUtil.getString(context, "yyj_sdk_customer_service"), "float_customer_service");
                tags.add(ResourceUtil.getString(context, "yyj_sdk_customer_service"));
            }
            if ((config.getFloatConfig().getCenterSwitch() != null) && config.getFloatConfig().getCenterSwitch().equals("yes")) {
                addItem(ResourceUtil.getDrawableId(context, "yyj_sdk_float_view_personal_center"), ResourceUtil.getString(context, "yyj_sdk_personal_center"), "float_personal_center");
                tags.add(ResourceUtil.getString(context, "yyj_sdk_personal_center"));
            }
            addItem(ResourceUtil.getDrawableId(context, "yyj_sdk_float_view_logout"), ResourceUtil.getString(context, "yyj_sdk_logout"), "float_logout");
            tags.add(ResourceUtil.getString(context, "yyj_sdk_logout"));
        }

        setBackgroundResource(ResourceUtil.getDrawableId(context, "yyj_sdk_shape_bg_float_view_bar"));
        // 20 dp of padding on the left and right, none on the top and bottom.
        setPadding(AppUtils.dip2px(context, 20), 0,AppUtils.dip2px(context, 20),0);

    }

    /**
     * The tag is the key onClick matches on, so it must stay in step with the strings tested
     * there.
     */
    private void addItem(int icon, String text, String tag) {
        View itemView = LayoutInflater.from(context).inflate(
                ResourceUtil.getLayoutId(context, "yyj_sdk_item_float_view_bar"),
                null);

        ImageView ivIcon = (ImageView) itemView.findViewById(ResourceUtil.getId(context, "iv_icon"));
        TextView tvName = (TextView) itemView.findViewById(ResourceUtil.getId(context, "tv_name"));
        ivIcon.setImageResource(icon);
        tvName.setText(text);
        itemView.setTag(tag);
        itemView.setOnClickListener(this);

        addView(itemView);
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.info("PopupWindow Close");
            }
        };
        // Read on each tap so the orientation matches the current screen.
        Configuration configuration = activity.getResources().getConfiguration();
        if (tag.equals("float_game_gift")) {
            openPage(configuration, config.getFloatConfig().getGiftUrl(), ResourceUtil.getString(context, "yyj_sdk_gift"));
        }

        if (tag.equals("float_customer_service")) {
            openPage(configuration, config.getFloatConfig().getServiceUrl(), ResourceUtil.getString(context, "yyj_sdk_customer_service"));
        }

        if (tag.equals("float_personal_center")) {
            openPage(configuration, config.getFloatConfig().getCenterUrl(), ResourceUtil.getString(context, "yyj_sdk_personal_center"));
        }

        if (tag.equals("float_personal_news")) {
            openPage(configuration, config.getFloatConfig().getNewsUrl(), ResourceUtil.getString(context, "yyj_sdk_news"));
        }

        if (tag.equals("float_pay_log")) {
            openPage(configuration, config.getFloatConfig().getPayLogUrl(), ResourceUtil.getString(context, "yyj_sdk_recharge"));
        }

        if (tag.equals("float_logout")) {
            LogoutDialog logoutDialog = new LogoutDialog();
            // Choosing to switch to a sub-account from the logout dialog opens the account manager
            // through SdkCenter.
            logoutDialog.setChangeAccountListener(new ChangeAccountListener() {
                @Override
                public void changeSmallAccount() {
                    SdkCenter.getInstance().showAccountManager();
                }
            });
            logoutDialog.showDialog(activity);
        }

        this.setVisibility(View.GONE);
    }

    /**
     * 根据屏幕方向打开web页
     */
    private void openPage(Configuration configuration, String url, String title) {
        // Portrait passes title and url as the "title" and "url" extras to WebViewActivity;
        // otherwise a WebViewDialog gets the url only, so title is used only in portrait.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            activity.startActivity(intent);
        } else {
            new WebViewDialog(activity, url).showDialog(activity);
        }
    }
}
