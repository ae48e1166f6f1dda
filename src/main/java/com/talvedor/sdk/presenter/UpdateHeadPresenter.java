/*
 * Fetches a list of XXYUpdateHeadBean and submits updateUserInfo with an image URL and nickname,
 * reporting each outcome to UpdateHeadView. Both requests follow the same pattern: subscribe to
 * the model's stream, route the value or the error message to paired view callbacks, and register
 * the Disposable with the inherited mRxManager.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.bean.XXYUpdateHeadBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.UpdateHeadView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class UpdateHeadPresenter extends BasePresenter<UpdateHeadView,XXYSdkModel> {
    public void getHeadList() {
        mRxManager.add(mModel.
                getHeadList().
                subscribe(new Consumer<List<XXYUpdateHeadBean>>() {
                    @Override
                    public void accept(List<XXYUpdateHeadBean> xxyUpdateHeadBeans) {
                        mView.getHeadListSuccess(xxyUpdateHeadBeans);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.getHeadListFail(throwable.getMessage());
                    }
                }));
    }

    /**
     * imgUrl and nickName go out in a single request, the same model call UpdateNickNamePresenter
     * makes, so the caller supplies both values.
     */
    public void updateUserInfo(String imgUrl,String nickName) {
        mRxManager.add(mModel.
                updateUserInfo(imgUrl,nickName).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {
                        mView.updateUserInfoSuccess(response);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.updateUserInfoFail(throwable.getMessage());
                    }
                }));
    }
}
