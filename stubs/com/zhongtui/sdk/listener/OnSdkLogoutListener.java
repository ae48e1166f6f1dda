// Stand-in for the ZhongTui channel SDK (com.zhongtui.sdk), which can't be had here.
package com.zhongtui.sdk.listener;

public interface OnSdkLogoutListener {
    void onSdkLogout();
}
