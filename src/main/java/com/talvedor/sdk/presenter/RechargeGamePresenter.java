/*
 * Backs the in-game recharge flow: loading payment methods, loading coupons for an amount, quoting
 * a payment and creating the order. The methods share no state beyond the inherited model, view
 * and mRxManager. The values each later method takes, such as ticket and methodId, are therefore
 * supplied by the caller rather than kept from earlier results.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.bean.XXYCouponBean;
import com.talvedor.sdk.bean.XXYPayInfoBean;
import com.talvedor.sdk.bean.XXYPayTypeBean;
import com.talvedor.sdk.bean.XXYRechargeOrTransferBean;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.RechargeGameView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class RechargeGamePresenter extends BasePresenter<RechargeGameView, XXYSdkModel> {

    /**
     * Takes its two ids from the static AppConfig rather than from parameters, so the result
     * depends on what AppConfig holds at call time.
     */
    public void getPayTypeList() {
        mRxManager.add(mModel.getPayTypeList(AppConfig.getGid(), AppConfig.getSid())
                .subscribe(new Consumer<XXYPayTypeBean>() {
                    @Override
                    public void accept(XXYPayTypeBean bean) throws Exception {
                        mView.getPayTypeListSuccess(bean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getPayTypeListFail(e.getMessage());
                    }
                }));
    }

    /**
     * rechargeAmt stays a String throughout. This presenter does no parsing or range check, so any
     * format rules belong to the model or server.
     */
    public void getCouponList(String rechargeAmt) {
        mRxManager.add(mModel.getCouponList(rechargeAmt)
                .subscribe(new Consumer<List<XXYCouponBean>>() {
                    @Override
                    public void accept(List<XXYCouponBean> beans) throws Exception {
                        mView.getCouponListSuccess(beans);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getCouponListFail(e.getMessage());
                    }
                }));
    }

    /**
     * All five Strings pass straight through in the model's parameter order. Swapping two of them
     * would still compile but would send the wrong fields.
     */
    public void getPayInfo(String rechargeAmt, String currency, String ticket, String methodId, String discodeCode) {
        mRxManager.add(mModel.getPayInfo(rechargeAmt, currency, ticket, methodId, discodeCode)
                .subscribe(new Consumer<XXYPayInfoBean>() {
                    @Override
                    public void accept(XXYPayInfoBean bean) throws Exception {
                        mView.getPayInfoSuccess(bean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getPayInfoFail(e.getMessage());
                    }
                }));
    }

    /**
     * Takes the same five payment fields as getPayInfo, plus paypwd, gameSid, orderNo and the
     * role's number and name. All ten are Strings, so argument order is the only guard against
     * mixing them up. A failure reports only the message.
     */
    public void createGameRechargeOrder(String rechargeAmt, String currency, String ticket, String methodId, String discodeCode, String paypwd, String gameSid, String orderNo,String roleNumber,String roleName) {
        mRxManager.add(mModel.createGameRechargeOrder(rechargeAmt, currency, ticket, methodId, discodeCode, paypwd, gameSid, orderNo,roleNumber,roleName).subscribe(new Consumer<XXYRechargeOrTransferBean>() {
            @Override
            public void accept(XXYRechargeOrTransferBean bean) throws Exception {
                mView.createGameRechargeOrderSuccess(bean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.createGameRechargeOrderFail(e.getMessage());
            }
        }));
    }
}
