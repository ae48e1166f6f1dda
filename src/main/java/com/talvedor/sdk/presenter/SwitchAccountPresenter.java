/*
 * Reads the device login record, switches to one of the recorded accounts, or deletes one, all
 * through XXYSdkModel. The list from getDeviceLoginRecord carries the account values that the
 * other two calls take, but this class stores none of them, so the view must pass them back in.
 * Each request's Disposable goes to the inherited mRxManager, and failures reach SwitchAccountView
 * as the throwable's message only.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.bean.XXYLoginBean;
import com.talvedor.sdk.bean.XXYSwitchAccountBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.SwitchAccountView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SwitchAccountPresenter extends BasePresenter<SwitchAccountView,XXYSdkModel> {
    public void getDeviceLoginRecord() {
        mRxManager.add(mModel.
                getDeviceLoginRecord().
                subscribe(new Consumer<List<XXYSwitchAccountBean>>() {
                    @Override
                    public void accept(List<XXYSwitchAccountBean> xxySwitchAccountBeans) throws Exception {
                        // The list is forwarded as emitted; an empty record still arrives here
                        // rather than in the fail callback.
                        mView.getDeviceLoginRecordSuccess(xxySwitchAccountBeans);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.getDeviceLoginRecordFail(throwable.getMessage());
                    }
                }));
    }

    /**
     * account, uid and accountToken are forwarded together. The token is not checked or refreshed
     * here, so a stale one shows up only through switchAccountFail.
     */
    public void switchAccount(String account,String uid,String accountToken) {

        mRxManager.add(mModel.
                switchAccount(account,uid,accountToken).
                subscribe(new Consumer<XXYLoginBean>() {
                    @Override
                    public void accept(XXYLoginBean xxyLoginBean) throws Exception {
                        // The resulting XXYLoginBean goes straight to the view; this presenter
                        // does not keep it.
                        mView.switchAccountSuccess(xxyLoginBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.switchAccountFail(throwable.getMessage());
                    }
                }));
    }

    /**
     * Unlike switchAccount, this takes no token, only account and uid.
     */
    public void deleteAccount(String account, String uid) {
        mRxManager.add(mModel.
                deleteAccount(account,uid).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {
                        mView.deleteAccountSuccess(response);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.deleteAccountFail(throwable.getMessage());
                    }
                }));
    }
}
