// Stand-in for the QunHei channel SDK (com.qunhei.qhlibrary), which can't be had here.
package com.qunhei.qhlibrary.callback;

public interface LogoutNotifier {
    void onSuccess();

    void onCancel();
}
