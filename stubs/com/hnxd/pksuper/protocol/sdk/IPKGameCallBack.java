// Stand-in for the PK game SDK (com.hnxd.pksuper.protocol), which can't be had here.
package com.hnxd.pksuper.protocol.sdk;

import com.hnxd.pksuper.protocol.response.PkUserInfo;

public interface IPKGameCallBack {
    /** 1: 初始化成功 */
    void onInitState(int code, String msg);

    /** 1000: 登录成功 */
    void LoginState(int code, PkUserInfo loginInfo);

    /** 2000: 支付成功, 2001: 支付未完成 */
    void onPayState(int code);

    /** 3000: 注销成功 */
    void onLogout(int code);
}
