package com.tencent.tauth;

/** Stand-in for the QQ Connect SDK (com.tencent.tauth), which can't be had here: a listener that ignores all. */
public class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWarning(int code) {
    }
}
