/*
 * Callbacks for entering a game with a small account, listing small accounts and creating one.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;
import com.talvedor.sdk.bean.XXYSmallListBean;
import com.talvedor.sdk.bean.XXYSmallToGameInfoBean;

import java.util.List;

public interface SmallToGameView extends BaseView {
    /**
     * The result type matches the one in SmallManagerView.
     */
    void smallToGameSuccess(XXYSmallToGameInfoBean result);
    void smallToGameFail(String error);
    void getSmallListSuccess(List<XXYSmallListBean> result);
    void getSmallListFail(String error);
    void createSmallSuccess(Object result);
    void createSmallFail(String error);
}
