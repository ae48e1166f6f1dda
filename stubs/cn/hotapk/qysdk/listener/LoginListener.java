// Stand-in for the QuYou channel SDK (cn.hotapk.qysdk), which can't be had here.
package cn.hotapk.qysdk.listener;

import cn.hotapk.qysdk.bean.UserBean;

public interface LoginListener {
    void onSuccess(UserBean userBean);

    void onCancel();

    void onFailed(String msg);
}
