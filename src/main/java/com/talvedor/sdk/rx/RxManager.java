/*
 * Collects the Disposables of running subscriptions so that clear can cancel all of them at once.
 */
package com.talvedor.sdk.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 用于产生或管理一个包含多个不能确定的订阅者对象。
 */
public class RxManager {

    private CompositeDisposable mSerialDisposable = new CompositeDisposable();

    public void add(Disposable subscription) {
        mSerialDisposable.add(subscription);
    }

    public void clear() {
        mSerialDisposable.dispose();// 取消所有订阅
        // A disposed CompositeDisposable immediately disposes anything added later. Without this
        // reset, every request made after clear would be cancelled as soon as it was registered.
        mSerialDisposable = new CompositeDisposable();// 将CompositeDisposable重置
    }
}
