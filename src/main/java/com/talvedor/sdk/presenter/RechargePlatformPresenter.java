/*
 * Handles recharging a platform currency: listing payment methods for a currency, listing the
 * amounts a method offers, and submitting the recharge. Each call subscribes once to the model,
 * keeps the Disposable in mRxManager, and returns the bean or the error message to the view.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.bean.XXYPayTypeAmtBean;
import com.talvedor.sdk.bean.XXYPayTypeBean;
import com.talvedor.sdk.bean.XXYRechargeOrTransferBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.RechargePlatformView;

import io.reactivex.functions.Consumer;

public class RechargePlatformPresenter extends BasePresenter<RechargePlatformView, XXYSdkModel> {

    /**
     * Calls currencyRecharge with 0 and null fixed in the third and sixth positions, so callers
     * cannot set those values through this method.
     */
    public void recharge(final int rechargeType, final String currencyId, final String account, final String money, String methodId) {
        mRxManager.add(mModel.currencyRecharge(rechargeType, currencyId, 0, account, money, null, methodId)
                .subscribe(new Consumer<XXYRechargeOrTransferBean>() {
                    @Override
                    public void accept(XXYRechargeOrTransferBean bean) throws Exception {
                        mView.rechargeSuccess(bean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.rechargeFail(e.getMessage());
                    }
                }));
    }

    public void getPayTypeList(String currencyId) {
        mRxManager.add(mModel.getPayTypeList(currencyId, currencyId)
                .subscribe(new Consumer<XXYPayTypeBean>() {
                    @Override
                    public void accept(XXYPayTypeBean payTypeBean) throws Exception {
                        mView.getPayTypeListSuccess(payTypeBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getPayTypeListFail(e.getMessage());
                    }
                }));
    }

    public void getPayTypeAmtList(String methodId) {
        mRxManager.add(mModel.getPayTypeAmtList(methodId).subscribe(new Consumer<XXYPayTypeAmtBean>() {
            @Override
            public void accept(XXYPayTypeAmtBean bean) throws Exception {
                // The amount bean goes to the view unchanged; choosing among the amounts is left
                // to the view.
                mView.getPayTypeAmtListSuccess(bean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.getPayTypeAmtListFail(e.getMessage());
            }
        }));
    }
}
