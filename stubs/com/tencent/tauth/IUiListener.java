package com.tencent.tauth;

/** Stand-in for the QQ Connect SDK (com.tencent.tauth), which can't be had here: the result listener. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
