// Stand-in for the TianYu channel SDK (com.tygrm.sdk), which can't be had here.
package com.tygrm.sdk.cb;

import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;

public interface TYRSDKListener {
    /** 1 初始化成功，0 初始化失败 */
    void onInitChange(int code, String msg);

    /** 2 登录成功，3 登录失败 */
    void onLoginChange(int code, TYRLoginBean data);

    /** 4 支付成功，5 支付未完成 */
    void onPayResult(int code, TYRPayBean data);

    void onLogout();
}
