/*
 * Tabbed login dialog that pairs a SlidingTabLayout with a ViewPager of four child fragments:
 * quick login, phone login, password login and quick register. initView builds the titles,
 * fragments and adapter in that order, links the tabs to the pager, and opens on tab 1. It then
 * keeps the tab backgrounds in step with the selection. The selected tab has no background, the
 * first and last tabs use left and right drawables, and the middle tabs share one background. The
 * inner adapter reads the outer tabTitles array, so the titles and the fragment list must stay in
 * the same order.
 */
package com.cy.yyjia.sdk.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cy.yyjia.sdk.util.ResourceUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class LoginDialog extends BaseDialogFragment {
    private FragmentActivity activity;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;

    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    private List<String> titles = new ArrayList<>();
    private String[] tabTitles;

    /**
     * This constructor leaves activity unset. Every resource lookup here passes activity, so a
     * dialog that is to be shown needs the FragmentActivity constructor.
     */
    public LoginDialog() {
    }

    public LoginDialog(FragmentActivity context) {
        this.activity = context;
    }

    @Override
    protected int getLayoutResId() {
        return ResourceUtil.getLayout(activity, "yyj_sdk_dialog_login_tap");
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected void initView(View dialog) {
        //获取titles
        tabTitles = initTitles().toArray(new String[titles.size()]);
        // tabTitles was just filled by initTitles(), which appends four strings to titles before
        // titles.size() is read, giving an array of length 4.
        viewPager = dialog.findViewById(ResourceUtil.getId(activity, "yyjia_sdk_loginViewPage"));
        tabLayout = dialog.findViewById(ResourceUtil.getId(activity, "yyjia_sdk_loginTablayout"));

        //初始化fragment

        fragments.add(new QuickLoginDialog());
        // The phone and password pages get this dialog as an argument, while quick login and quick
        // register are built with no arguments. Index i here must match title i from initTitles.
        fragments.add(new TelLoginDialogFragment(this));
        fragments.add(new PasswordLoginDialogFragment(this));
        fragments.add(new QuickRegisterDialog());

        //初始化适配器
        pagerAdapter = new CustomViewpagerAdapter(getChildFragmentManager(), fragments);
        // The adapter uses the child fragment manager, so the pages belong to this dialog fragment
        // rather than the host activity.
        viewPager.setAdapter(pagerAdapter);

        // The tabs take their titles from the adapter's getPageTitle, so the adapter is set on the
        // pager first.
        tabLayout.setViewPager(viewPager);
        // The dialog opens on the phone login tab. The unselected tabs 0, 2 and 3 then get their
        // backgrounds by hand, because the selection listener is attached afterwards and does not
        // run for this first selection.
        tabLayout.setCurrentTab(1);

        //处理tap选中背景色
        ((RelativeLayout) tabLayout.getTitleView(0).getParent()).setBackgroundResource(ResourceUtil.getDrawable(activity, "yyj_sdk_dialog_tap_bg_left"));
        ((RelativeLayout) tabLayout.getTitleView(2).getParent()).setBackgroundResource(ResourceUtil.getBackground(activity, "yyj_sdk_tap_bg"));
        ((RelativeLayout) tabLayout.getTitleView(3).getParent()).setBackgroundResource(ResourceUtil.getDrawable(activity, "yyj_sdk_dialog_tap_bg_right"));

        //tap选中事件处理
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The 4 matches the fragment count. For example, selecting position 2 gives tab 0
                // the left drawable, tab 1 the shared background, tab 2 no background and tab 3
                // the right drawable.
                for (int i = 0; i < 4; i++) {
                    if (i != position) {
                        RelativeLayout parent = (RelativeLayout) tabLayout.getTitleView(i).getParent();

                        if (i == 0) {
                            parent.setBackgroundResource(ResourceUtil.getDrawable(activity, "yyj_sdk_dialog_tap_bg_left"));
                        } else if (i == 3) {
                            parent.setBackgroundResource(ResourceUtil.getDrawable(activity, "yyj_sdk_dialog_tap_bg_right"));
                        } else {
                            parent.setBackgroundResource(ResourceUtil.getBackground(activity, "yyj_sdk_tap_bg"));
                        }
                    } else {
                        RelativeLayout parent = (RelativeLayout) tabLayout.getTitleView(i).getParent();
                        // A background id of 0 removes the background, which is how the selected
                        // tab is marked.
                        parent.setBackgroundResource(0);
                    }
                }
            }

            // Tapping the tab that is already selected changes nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    private List<String> initTitles() {
        titles.add(ResourceUtil.getString(activity, "yyj_sdk_login_quicklogin"));
        titles.add(ResourceUtil.getString(activity, "yyj_sdk_login_phonelogin"));
        titles.add(ResourceUtil.getString(activity, "yyj_sdk_login_passwordlogin"));
        titles.add(ResourceUtil.getString(activity, "yyj_sdk_login_reg"));
        return titles;
    }

    /**
     * A non-static inner class, so getPageTitle can read the outer tabTitles array. Page and title
     * positions line up by index.
     */
    public class CustomViewpagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public CustomViewpagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
