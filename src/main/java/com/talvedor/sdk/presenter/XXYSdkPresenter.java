/*
 * Connects the SDK view to the model's asynchronous server calls, one public method per request.
 * Each method asks the model for an RxJava stream with its arguments, subscribes to it, and
 * registers the returned Disposable with the inherited mRxManager, so clearing that manager
 * cancels every pending request together. A value emitted by the stream goes unchanged to the
 * matching Success method of mView. An error first passes through RxServerError, which swaps known
 * failures for readable messages, and only that message text reaches the matching Fail method. The
 * class keeps no state of its own besides mModel, mView and mRxManager, and it enforces no order
 * between its requests.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.bean.XXYInitSdkBean;
import com.talvedor.sdk.bean.XXYInitSystemBean;
import com.talvedor.sdk.bean.XXYLoginBean;
import com.talvedor.sdk.bean.XXYRechargeOrTransferBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.XXYSdkView;

import io.reactivex.functions.Consumer;

public class XXYSdkPresenter extends BasePresenter<XXYSdkView, XXYSdkModel> {
    /**
     * Sends the given gid and extra to the model as they are, with no null or empty check. The
     * result arrives later through initSdkSuccess or initSdkFail, never as a return value.
     */
    public void initSdk(String gid, String extra) {
        // mModel is dereferenced at once, so it must be attached before any request method runs.
        // mView is read only when a result or error arrives.
        mRxManager.add(mModel
                .initSdk(gid, extra)
                .subscribe(new Consumer<XXYInitSdkBean>() {
                    @Override
                    public void accept(XXYInitSdkBean map) throws Exception {
                        // The bean is forwarded without inspecting its contents. Any check on its
                        // fields is left to the view.
                        mView.initSdkSuccess(map);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        // Only the message text reaches the view, so the numeric code held by a
                        // server exception is dropped at this point. An exception passed through
                        // unchanged may also have a null message.
                        mView.initSdkFail(e.getMessage());
                    }
                }));
    }

    public void initSystem() {
        mRxManager.add(mModel
                .initSystem()
                .subscribe(new Consumer<XXYInitSystemBean>() {
                    @Override
                    public void accept(XXYInitSystemBean xxyInitSystemBean) throws Exception {
                        mView.initSystemSuccess(xxyInitSystemBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.initSystemFail(e.getMessage());
                    }
                }));
    }

    /**
     * All ten arguments are Strings and are forwarded in the same order. Swapping two of them
     * still compiles but sends the wrong values to the model.
     */
    public void createGameRechargeOrder(String rechargeAmt, String currency, String ticket, String methodId,
                                        String discodeCode, String paypwd, String gameSid, String orderNo,
                                        String roleNumber, String roleName) {
        mRxManager.add(mModel
                .createGameRechargeOrder(rechargeAmt, currency, ticket, methodId, discodeCode, paypwd,
                        gameSid, orderNo, roleNumber, roleName)
                .subscribe(new Consumer<XXYRechargeOrTransferBean>() {
                    @Override
                    public void accept(XXYRechargeOrTransferBean xxyInitSystemBean) throws Exception {
                        mView.createGameRechargeOrderSuccess(xxyInitSystemBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.createGameRechargeOrderFail(e.getMessage());
                    }
                }));
    }


    /**
     * Fourteen String fields are forwarded positionally to the model with no checks. Their order
     * must match the model's parameter order exactly, because the compiler cannot catch a swap
     * between two Strings.
     */
    public void uploadRole(String gameSid, String roleNumber, String roleName, String roleLevel, String roleProfessional,
                           String roleConversion, String roleFighting, String roleExp, String roleSex,
                           String roleCoins, String roleMoney, String roleCreateTime, String roleData,
                           String gameSname) {
        mRxManager.add(mModel
                .uploadRole(gameSid, roleNumber, roleName, roleLevel, roleProfessional, roleConversion, roleFighting,
                        roleExp, roleSex, roleCoins, roleMoney, roleCreateTime, roleData, gameSname)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object map) throws Exception {
                        mView.uploadRoleSuccess(map);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.uploadRoleFail(e.getMessage());
                    }
                }));
    }

    /**
     * The reply is the same bean type that initSdk delivers, but it is reported through the
     * separate changeGameService callbacks.
     */
    public void changeGameService(String gid, String gameSid, String gameSname) {
        mRxManager.add(mModel
                .changeGameService(gid, gameSid, gameSname)
                .subscribe(new Consumer<XXYInitSdkBean>() {
                    @Override
                    public void accept(XXYInitSdkBean map) throws Exception {
                        mView.changeGameServiceSuccess(map);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.changeGameServiceFail(e.getMessage());
                    }
                }));
    }

    /**
     * No arguments are passed, so any device data sent comes from the model itself.
     */
    public void uploadDeviceInfo() {
        mRxManager.add(mModel
                .uploadDeviceInfo()
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object map) throws Exception {
                        mView.uploadDeviceInfoSuccess(map);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.uploadDeviceInfoFail(e.getMessage());
                    }
                }));
    }

    /**
     * Like uploadDeviceInfo, this takes no input and reports an untyped reply.
     */
    public void uploadNetInfo() {
        mRxManager.add(mModel
                .uploadNetInfo()
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object map) throws Exception {
                        mView.uploadNetInfoSuccess(map);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.uploadNetInfoFail(e.getMessage());
                    }
                }));
    }

    public void uploadUserBehavior(String name) {
        mRxManager.add(mModel
                .uploadUserBehavior(name)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object map) throws Exception {
                        mView.uploadUserBehaviorSuccess(map);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.uploadUserBehaviorFail(e.getMessage());
                    }
                }));
    }

    /**
     * This is the only request with a non-String argument. The int is forwarded without a range
     * check, so zero or negative values reach the model unchanged.
     */
    public void uploadUserOnlineTime(int onlineTime) {
        mRxManager.add(mModel
                .uploadUserOnlineTime(onlineTime)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object map) throws Exception {
                        mView.uploadUserOnlineTimeSuccess(map);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.uploadUserOnlineTimeFail(e.getMessage());
                    }
                }));
    }

    /**
     * This method neither clears mRxManager nor resets any state. Any follow-up after logout is
     * left to the view's success and failure handlers.
     */
    public void logoutLogin() {
        mRxManager.add(mModel
                .logoutLogin()
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object map) throws Exception {
                        mView.logoutLoginSuccess(map);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.logoutLoginFail(e.getMessage());
                    }
                }));
    }

    /**
     * Each call makes exactly one request, with no polling or retry here. A caller waiting for a
     * payment to settle must call this again.
     */
    public void getPayResult(String orderNo) {
        mRxManager.add(mModel
                .getPayResult(orderNo)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object map) throws Exception {
                        mView.getPayResultSuccess(map);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getPayResultFail(e.getMessage());
                    }
                }));
    }

    /**
     * The reply is typed as a login bean and is forwarded unchanged to getUserInfoSuccess.
     */
    public void getUserInfo() {
        mRxManager.add(mModel
                .getUserInfo()
                .subscribe(new Consumer<XXYLoginBean>() {
                    @Override
                    public void accept(XXYLoginBean map) throws Exception {
                        mView.getUserInfoSuccess(map);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getUserInfoFail(e.getMessage());
                    }
                }));
    }

    /**
     * This follows the same subscribe-and-register pattern, with an untyped reply and no
     * arguments.
     */
    public void uploadOnLine() {
        mRxManager.add(mModel
                .uploadOnLine()
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object map) throws Exception {
                        mView.uploadOnLineSuccess(map);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.uploadOnLineFail(e.getMessage());
                    }
                }));
    }

}
