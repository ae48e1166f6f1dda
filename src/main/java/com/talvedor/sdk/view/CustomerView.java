/*
 * Callback pair that returns customer info as one bean or an error.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;
import com.talvedor.sdk.bean.XXYCustomerInfoBean;

public interface CustomerView extends BaseView {
    void getCustomerInfoSuccess(XXYCustomerInfoBean result);
    void getCustomerInfoFail(String error);
}
