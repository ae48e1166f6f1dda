/*
 * Callbacks for a game recharge: coupon list, pay type list, order creation and pay info, each
 * with a success bean or list and an error string.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;
import com.talvedor.sdk.bean.XXYCouponBean;
import com.talvedor.sdk.bean.XXYPayInfoBean;
import com.talvedor.sdk.bean.XXYPayTypeBean;
import com.talvedor.sdk.bean.XXYRechargeOrTransferBean;

import java.util.List;

public interface RechargeGameView extends BaseView {
    /**
     * The coupon list is the only list result here.
     */
    void getCouponListSuccess(List<XXYCouponBean> result);
    void getCouponListFail(String error);

    void getPayTypeListSuccess(XXYPayTypeBean result);
    void getPayTypeListFail(String error);
    /**
     * Order creation returns XXYRechargeOrTransferBean, the same type used by platform recharge.
     */
    void createGameRechargeOrderSuccess(XXYRechargeOrTransferBean result);
    void createGameRechargeOrderFail(String error);
    void getPayInfoSuccess(XXYPayInfoBean result);
    void getPayInfoFail(String error);
}
