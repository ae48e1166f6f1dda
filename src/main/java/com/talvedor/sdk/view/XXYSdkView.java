/*
 * Callbacks for core SDK requests: init, system init, device, network, behaviour, role and online
 * uploads, service change, pay result, logout, user info and recharge order creation.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;
import com.talvedor.sdk.bean.XXYInitSdkBean;
import com.talvedor.sdk.bean.XXYInitSystemBean;
import com.talvedor.sdk.bean.XXYLoginBean;
import com.talvedor.sdk.bean.XXYRechargeOrTransferBean;

public interface XXYSdkView extends BaseView {
    /**
     * Init gives XXYInitSdkBean; changing the game service returns the same type.
     */
    void initSdkSuccess(XXYInitSdkBean result);
    void initSdkFail(String error);
    /**
     * The upload calls succeed with untyped Object results.
     */
    void uploadDeviceInfoSuccess(Object result);
    void uploadDeviceInfoFail(String error);
    void uploadNetInfoSuccess(Object result);
    void uploadNetInfoFail(String error);
    void initSystemSuccess(XXYInitSystemBean result);
    void initSystemFail(String error);
    void uploadUserBehaviorSuccess(Object result);
    void uploadUserBehaviorFail(String error);
    void changeGameServiceSuccess(XXYInitSdkBean result);
    void changeGameServiceFail(String error);
    void getPayResultSuccess(Object result);
    void getPayResultFail(String error);
    void logoutLoginSuccess(Object result);
    void logoutLoginFail(String error);
    /**
     * User info comes back as XXYLoginBean, the same type as login.
     */
    void getUserInfoSuccess(XXYLoginBean result);
    void getUserInfoFail(String error);
    /**
     * Returns the same order bean type as RechargeGameView.
     */
    void createGameRechargeOrderSuccess(XXYRechargeOrTransferBean result);
    void createGameRechargeOrderFail(String error);
    void uploadRoleSuccess(Object result);
    void uploadRoleFail(String error);
    void uploadUserOnlineTimeSuccess(Object result);
    void uploadUserOnlineTimeFail(String error);
    void uploadOnLineSuccess(Object result);
    void uploadOnLineFail(String error);
}
