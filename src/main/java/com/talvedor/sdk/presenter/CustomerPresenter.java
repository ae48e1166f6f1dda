/*
 * Requests the customer info bean from the model on each getCustomerInfo call and passes it, or
 * the failure message, to the attached CustomerView; the subscription's Disposable is registered
 * with mRxManager.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.bean.XXYCustomerInfoBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.CustomerView;

import io.reactivex.functions.Consumer;

public class CustomerPresenter  extends BasePresenter<CustomerView, XXYSdkModel> {


    public void getCustomerInfo() {
        mRxManager.add(mModel.getCustomerInfo().subscribe(new Consumer<XXYCustomerInfoBean>() {
            @Override
            public void accept(XXYCustomerInfoBean xxyCustomerInfoBean) throws Exception {
                mView.getCustomerInfoSuccess(xxyCustomerInfoBean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                // The failure callback gets only getMessage(), not the Throwable itself.
                mView.getCustomerInfoFail(throwable.getMessage());
            }
        }));
    }


}
