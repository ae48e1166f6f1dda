/*
 * Callbacks for small-account management: list, create, update, delete, enter a game and set the
 * default, each a success with an error counterpart.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;
import com.talvedor.sdk.bean.XXYSmallListBean;
import com.talvedor.sdk.bean.XXYSmallToGameInfoBean;

import java.util.List;

public interface SmallManagerView extends BaseView {
    /**
     * Only the list and the game-entry successes have typed results; the others pass Object.
     */
    void getSmallListSuccess(List<XXYSmallListBean> result);
    void getSmallListFail(String error);
    void createSmallSuccess(Object result);
    void createSmallFail(String error);
    void updateSmallSuccess(Object result);
    void updateSmallFail(String error);
    void deleteSmallSuccess(Object result);
    void deleteSmallFail(String error);
    /**
     * Shares its signature with SmallToGameView and LoginView.
     */
    void smallToGameSuccess(XXYSmallToGameInfoBean result);
    void smallToGameFail(String error);
    void setDefaultSmallSuccess(Object result);
    void setDefaultSmallFail(String error);

}
