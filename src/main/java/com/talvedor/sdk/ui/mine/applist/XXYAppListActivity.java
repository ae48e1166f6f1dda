/*
 * Shows a searchable app list split into three tabs (game, recommend, app), each backed by its own
 * XXYAppListFragment held in the fragments list. Clicking a tab restyles the tab labels, swaps the
 * visible fragment by hiding the previous one and showing the chosen one, and broadcasts the
 * current search text on the event bus. Typing in the search box sends the same kind of event for
 * whichever tab is selected. mSelected is the shared state linking these paths: it picks the
 * fragment to show, the event code to send and the fragment that receives activity results.
 */
package com.talvedor.sdk.ui.mine.applist;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.XXYSdk;
import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.bean.XXYTabBean;
import com.talvedor.sdk.event.EventBusEvent;
import com.talvedor.sdk.event.EventBusUtils;
import com.talvedor.sdk.ui.mine.download.XXYDownloadManagerActivity;
import com.talvedor.sdk.utils.MResource;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用列表页面
 */
public class XXYAppListActivity extends BaseActivity implements TextWatcher {

    private ImageView xxy_back;
    private EditText xxy_search_app;
    private ImageView xxy_download_manager;
    private TextView xxy_app_list_game;
    private TextView xxy_app_list_recommend;
    private TextView xxy_app_list_app;

    /**
     * Indexed by tab: 0 is game, 1 is recommend, 2 is app. Each index matches both the newInstance
     * type and the values of mSelected.
     */
    private List<Fragment> fragments=new ArrayList<>();
    private List<XXYTabBean> mTitle =new ArrayList<>();
    /**
     * Holds the fragment that showFragment hides; onClick sets it from the old mSelected before
     * mSelected changes.
     */
    private Fragment mCurrentFragment;
    private int mSelected = 0;

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_app_list");
    }

    @Override
    protected void initView() {
        xxy_back=(ImageView)findViewById(MResource.getViewId("xxy_back"));
        xxy_search_app=(EditText)findViewById(MResource.getViewId("xxy_search_app"));
        xxy_download_manager=(ImageView)findViewById(MResource.getViewId("xxy_download_manager"));
        xxy_app_list_game=(TextView)findViewById(MResource.getViewId("xxy_app_list_game"));
        xxy_app_list_recommend=(TextView)findViewById(MResource.getViewId("xxy_app_list_recommend"));
        xxy_app_list_app=(TextView)findViewById(MResource.getViewId("xxy_app_list_app"));

        xxy_back.setOnClickListener(this);
        xxy_download_manager.setOnClickListener(this);
        xxy_app_list_game.setOnClickListener(this);
        xxy_app_list_recommend.setOnClickListener(this);
        xxy_app_list_app.setOnClickListener(this);
        xxy_search_app.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == MResource.getViewId("xxy_back")) {
            finish();

        } else if (i == MResource.getViewId("xxy_download_manager")) {
            readyGo(XXYDownloadManagerActivity.class);

        } else if (i == MResource.getViewId("xxy_app_list_game")) {
            // Resets all three labels to grey and normal weight, so only the label styled next
            // stays bold.
            initUI();
            xxy_app_list_game.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            xxy_app_list_game.setTextColor(getResources().getColor(MResource.getColorId("xxy_color_333333")));
            // Order matters: the outgoing fragment is read before mSelected changes. Example: with
            // recommend shown (mSelected 1), tapping game sets mCurrentFragment to fragments[1]
            // and mSelected to 0, so showFragment hides 1 and shows 0.
            mCurrentFragment = fragments.get(mSelected);
            mSelected = 0;
            showFragment();

            // Code 23 asks the fragments to reload the game list filtered by the current search
            // text; the other two tabs do the same with codes 24 and 25.
            String searchResult = xxy_search_app.getText().toString();
            EventBusUtils.sendEvent(new EventBusEvent<Object>(23,searchResult));

        } else if (i == MResource.getViewId("xxy_app_list_recommend")) {
            initUI();
            xxy_app_list_recommend.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            xxy_app_list_recommend.setTextColor(getResources().getColor(MResource.getColorId("xxy_color_333333")));
            mCurrentFragment = fragments.get(mSelected);
            mSelected = 1;
            showFragment();

            String searchResult = xxy_search_app.getText().toString();
            EventBusUtils.sendEvent(new EventBusEvent<Object>(24,searchResult));

        } else if (i == MResource.getViewId("xxy_app_list_app")) {
            initUI();
            xxy_app_list_app.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            xxy_app_list_app.setTextColor(getResources().getColor(MResource.getColorId("xxy_color_333333")));
            mCurrentFragment = fragments.get(mSelected);
            mSelected = 2;
            showFragment();

            String searchResult = xxy_search_app.getText().toString();
            EventBusUtils.sendEvent(new EventBusEvent<Object>(25,searchResult));
        }

    }

    private void initUI() {
        xxy_app_list_game.setTextColor(getResources().getColor(MResource.getColorId("xxy_color_999999")));
        xxy_app_list_recommend.setTextColor(getResources().getColor(MResource.getColorId("xxy_color_999999")));
        xxy_app_list_app.setTextColor(getResources().getColor(MResource.getColorId("xxy_color_999999")));
        xxy_app_list_game.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        xxy_app_list_recommend.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        xxy_app_list_app.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE,true);
        XXYSdk.getInstance().uploadUserBehavior(getString(MResource.getStringId("xxy_app_list")));

        mTitle.add(new XXYTabBean("游戏",true));
        mTitle.add(new XXYTabBean("推荐",false));
        mTitle.add(new XXYTabBean("应用",false));

        // The argument passed here becomes the fragment's type, which it sends to the presenter
        // when loading the list.
        fragments.add(XXYAppListFragment.newInstance(0));//游戏列表页面
        fragments.add(XXYAppListFragment.newInstance(1));//推荐列表页面
        fragments.add(XXYAppListFragment.newInstance(2));//应用列表页面
        // With mSelected still 0, the first showFragment adds fragment 0, and both hide and show
        // name that same fragment, so it ends up shown.
        mCurrentFragment = fragments.get(0);
        showFragment();
    }

    /**
     * Three cases: not yet added, so it is added to the container and swapped in; added but
     * hidden, so it is swapped in; added and visible, as when the current tab is tapped again, so
     * the commit has no operations.
     */
    private void showFragment() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        if (fragments.get(mSelected).isAdded()) {
            if (fragments.get(mSelected).isHidden()) {
                fragmentTransaction.hide(mCurrentFragment).show(fragments.get(mSelected));
            }
        } else {
            fragmentTransaction.add(MResource.getViewId("xxy_app_list_fragment"), fragments.get(mSelected)).hide(mCurrentFragment).show(fragments.get(mSelected));
        }
        fragmentTransaction.commit();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit and sends the whole current text, not just the change. Any mSelected
        // other than 0 or 1 falls through to code 25.
        String searchResult = xxy_search_app.getText().toString();
        if(mSelected==0){
            EventBusUtils.sendEvent(new EventBusEvent<Object>(23,searchResult));
        }else if(mSelected==1){
            EventBusUtils.sendEvent(new EventBusEvent<Object>(24,searchResult));
        }else{
            EventBusUtils.sendEvent(new EventBusEvent<Object>(25,searchResult));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the fragment of the selected tab, which checks request code 1004
        // for the install permission.
        fragments.get(mSelected).onActivityResult(requestCode, resultCode, data);
    }
}
