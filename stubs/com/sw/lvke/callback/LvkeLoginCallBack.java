// Stand-in for the LvKe channel SDK (com.sw.lvke), which can't be had here: its login callback.
package com.sw.lvke.callback;

import com.sw.lvke.bean.LoginBean;

public interface LvkeLoginCallBack {
    void onLoginSuccess(LoginBean loginBean);

    void onLoginFailed(String msg);
}
