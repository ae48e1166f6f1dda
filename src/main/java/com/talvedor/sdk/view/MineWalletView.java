/*
 * Callback pair that returns a list of wallet currency beans or an error.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;
import com.talvedor.sdk.bean.XXYMyWalletBean;

import java.util.List;

public interface MineWalletView extends BaseView {
    void getCurrencyListSuccess(List<XXYMyWalletBean> result);
    void getCurrencyListFail(String error);
}
