/*
 * Callbacks for platform recharge: pay types, amounts per pay type, and the recharge itself, each
 * giving a bean or an error string.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;
import com.talvedor.sdk.bean.XXYPayTypeAmtBean;
import com.talvedor.sdk.bean.XXYPayTypeBean;
import com.talvedor.sdk.bean.XXYRechargeOrTransferBean;

public interface RechargePlatformView extends BaseView {
    void getPayTypeListSuccess(XXYPayTypeBean result);
    void getPayTypeListFail(String error);

    void getPayTypeAmtListSuccess(XXYPayTypeAmtBean result);
    void getPayTypeAmtListFail(String error);

    /**
     * Gives the same XXYRechargeOrTransferBean type as game order creation.
     */
    void rechargeSuccess(XXYRechargeOrTransferBean result);
    void rechargeFail(String error);
}
