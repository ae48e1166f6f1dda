/*
 * Callbacks for loading the head image list and updating user info.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;
import com.talvedor.sdk.bean.XXYUpdateHeadBean;

import java.util.List;

public interface UpdateHeadView extends BaseView {
    void getHeadListSuccess(List<XXYUpdateHeadBean> result);
    void getHeadListFail(String error);
    void updateUserInfoSuccess(Object result);
    void updateUserInfoFail(String error);
}
