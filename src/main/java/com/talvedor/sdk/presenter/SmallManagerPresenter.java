/*
 * Creates, renames, deletes and lists Small entries, sets a default one, and fetches an
 * XXYSmallToGameInfoBean for a uid. Every method follows one pattern. It calls the matching
 * XXYSdkModel request and subscribes with a Consumer that hands the emitted value to
 * SmallManagerView. It also passes an RxServerError whose onError hands only the message to the
 * matching fail callback, and it registers the Disposable with mRxManager. The presenter holds no
 * state, so calls are independent and can overlap. The view decides when to refresh, for example
 * by calling getSmallList after a create.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.bean.XXYSmallListBean;
import com.talvedor.sdk.bean.XXYSmallToGameInfoBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.SmallManagerView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SmallManagerPresenter extends BasePresenter<SmallManagerView,XXYSdkModel> {
    /**
     * isDefault travels in the same model call as the name and source, so a new entry can be
     * marked default without a separate setDefaultSmall request.
     */
    public void createSmall(String mName, String source, boolean isDefault) {
        mRxManager.add(mModel.
                createSmall(mName,source,isDefault).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {
                        mView.createSmallSuccess(response);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.createSmallFail(throwable.getMessage());
                    }
                }));
    }

    /**
     * Only the uid and name are sent; the source given at creation is not part of this update.
     */
    public void updateSmall(String mUid, String mName) {
        mRxManager.add(mModel.
                updateSmall(mUid,mName).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {
                        mView.updateSmallSuccess(response);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.updateSmallFail(throwable.getMessage());
                    }
                }));
    }

    public void deleteSmall(String mUid) {
        mRxManager.add(mModel.
                deleteSmall(mUid).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {
                        // The success value is passed on without inspection, so any reading of the
                        // response body is left to the view.
                        mView.deleteSmallSuccess(response);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.deleteSmallFail(throwable.getMessage());
                    }
                }));
    }

    public void getSmallList() {
        mRxManager.add(mModel.
                getSmallList().
                subscribe(new Consumer<List<XXYSmallListBean>>() {
                    @Override
                    public void accept(List<XXYSmallListBean> xxySmallListBeans) throws Exception {
                        // An empty list is still reported as success; only an error from the
                        // stream reaches getSmallListFail.
                        mView.getSmallListSuccess(xxySmallListBeans);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.getSmallListFail(throwable.getMessage());
                    }
                }));
    }

    /**
     * Besides getSmallList, this is the only method here whose success value is typed, an
     * XXYSmallToGameInfoBean rather than a plain Object.
     */
    public void smallToGame(String mUid) {
        mRxManager.add(mModel.
                smallToGame(mUid).
                subscribe(new Consumer<XXYSmallToGameInfoBean>() {
                    @Override
                    public void accept(XXYSmallToGameInfoBean xxySmallToGameInfoBean) throws Exception {
                        mView.smallToGameSuccess(xxySmallToGameInfoBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.smallToGameFail(throwable.getMessage());
                    }
                }));
    }

    /**
     * Sets the default by uid alone, separately from the isDefault flag that createSmall can send.
     */
    public void setDefaultSmall(String mUid) {
        mRxManager.add(mModel.
                setDefaultSmall(mUid).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {
                        mView.setDefaultSmallSuccess(response);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.setDefaultSmallFail(throwable.getMessage());
                    }
                }));
    }
}
