/*
 * Defines integer message codes from 1000 to 1010 for network, registration, install and
 * security-password requests and their results, with no logic of its own.
 */
package com.talvedor.sdk.contact;

/**
 * Each result code is its request code plus one, for example REGISTER_REQUEST 1002 and
 * REGISTER_RESULT 1003; REQUEST_OPEN_INSTALL 1004 has no result partner.
 */
public class StatusCode {

    /**
     * 网络请求
     */
    //网络请求
    public static final int CODE_REQUEST = 1000;
    //网络请求返回
    public static final int CODE_RESULT = 1001;
    //注册
    public static final int REGISTER_REQUEST = 1002;
    //注册返回
    public static final int REGISTER_RESULT = 1003;

    //开装
    public static final int REQUEST_OPEN_INSTALL = 1004;

    //查看是否设置密保或者设置密保问题
    public static final int REQUEST_CHECK_SECRET_GUARD = 1005;
    //查看是否设置密保或者设置密保问题返回
    public static final int RESULT_CHECK_SECRET_GUARD = 1006;

    //设置修改安全密码
    public static final int REQUEST_SETTING_PASSWORD = 1007;
    //设置安全密码返回
    public static final int RESULT_SETTING_PASSWORD = 1008;
    //绑定密保问题
    public static final int REQUEST_BIND_SECRET = 1009;
    //绑定密保问题返回
    public static final int RESULT_BIND_SECRET = 1010;
}
