/*
 * Loads the user's wallet currency list from the model and hands either the list or the error
 * message to the wallet view. The subscription is tracked in the inherited mRxManager.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.bean.XXYMyWalletBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.MineWalletView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MineWalletPresenter extends BasePresenter<MineWalletView, XXYSdkModel> {
    public void getCurrencyList() {
        mRxManager.add(mModel.getCurrencyList().subscribe(new Consumer<List<XXYMyWalletBean>>() {
            @Override
            public void accept(List<XXYMyWalletBean> beans) throws Exception {
                // The list is forwarded as emitted; an empty list is treated as success, not
                // failure.
                mView.getCurrencyListSuccess(beans);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.getCurrencyListFail(e.getMessage());
            }
        }));
    }
}
