/*
 * Sends a currency transfer through XXYSdkModel.currencyTransfer and reports to
 * TransferAccountsView via transferSuccess, or via transferFail with the throwable's message.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.TransferAccountsView;

import io.reactivex.functions.Consumer;

public class TransferAccountsPresenter extends BasePresenter<TransferAccountsView, XXYSdkModel> {

    public void transfer(String currencyId, String account, String money, String payPassword) {
        // The second argument is fixed at 1 and the last at null, so callers cannot vary them.
        // money and payPassword pass through as unparsed strings.
        mRxManager.add(mModel
                .currencyTransfer(currencyId,1,account,money,payPassword,null)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {
                        mView.transferSuccess(response);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.transferFail(throwable.getMessage());
                    }
                }));
    }
}
