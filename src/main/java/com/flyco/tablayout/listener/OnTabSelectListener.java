package com.flyco.tablayout.listener;

/**
 * 页签选中回调
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
