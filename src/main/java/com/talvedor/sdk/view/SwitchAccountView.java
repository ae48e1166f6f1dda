/*
 * Callbacks for device login records, switching account and deleting an account.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;
import com.talvedor.sdk.bean.XXYLoginBean;
import com.talvedor.sdk.bean.XXYSwitchAccountBean;

import java.util.List;

public interface SwitchAccountView extends BaseView {
    /**
     * Records arrive as a list of XXYSwitchAccountBean.
     */
    void getDeviceLoginRecordSuccess(List<XXYSwitchAccountBean> result);
    void getDeviceLoginRecordFail(String error);
    /**
     * The switch succeeds with an XXYLoginBean, like the login callbacks.
     */
    void switchAccountSuccess(XXYLoginBean result);
    void switchAccountFail(String error);
    void deleteAccountSuccess(Object result);
    void deleteAccountFail(String error);
}
