/*
 * Reads and saves the user's real-name authentication record through the model and reports each
 * outcome to the view. Both requests are tracked by mRxManager, and each call starts its own
 * subscription, so calling save twice sends two requests.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.bean.XXYRealNameAuthBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.RealNameAuthView;

import io.reactivex.functions.Consumer;

public class RealNameAuthPresenter extends BasePresenter<RealNameAuthView, XXYSdkModel> {
    public void getRealNameAuth(){
        mRxManager.add(mModel.getRealNameAuth().subscribe(new Consumer<XXYRealNameAuthBean>() {
            @Override
            public void accept(XXYRealNameAuthBean bean) throws Exception {
                // The bean is forwarded unchanged; interpreting its fields is left to the view.
                mView.getRealNameAuthSuccess(bean);
            }
        }, new RxServerError() {

            @Override
            public void onError(Throwable e) {
                mView.getRealNameAuthFail(e.getMessage());
            }
        }));
    }

    /**
     * name and idCard reach the model unvalidated. The view learns of a rejection only through
     * saveRealNameAuthFail with the error's message.
     */
    public void saveRealNameAuth(String name, String idCard){
        mRxManager.add(mModel.saveRealNameAuth(name, idCard).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.saveRealNameAuthSuccess(o);
            }
        }, new RxServerError() {

            @Override
            public void onError(Throwable e) {
                mView.saveRealNameAuthFail(e.getMessage());
            }
        }));
    }
}
