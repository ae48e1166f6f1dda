package com.talvedor.sdk.base;

import android.content.Context;

import com.talvedor.sdk.rx.RxManager;

/**
 * Description: 这个类主要用于
 * 1. 持有View层接口
 * 2. 通过接收类型判断应该赋值哪个Context(原理是instanceof)
 */
public class BasePresenter<V,E>{
    //View接口
    protected V mView;
    /**
     * Set through attachModel; null until then.
     */
    protected E mModel;
    //上下文
    protected Context mContext;
    //管理rxJava
    protected RxManager mRxManager=new RxManager();
    /**
     * View 绑定 View后  才能 判断是 Activity 还是 Fragment
     */
    void attachView(V view) {
        this.mView=view;
        // mContext is set only for a BaseActivity or BaseFragment view, and stays null for any
        // other view. For a fragment it is the fragment's mActivity at attach time.
        if (view instanceof BaseActivity){
            this.mContext= (Context) view;
        }
        if (view instanceof BaseFragment){
            this.mContext=((BaseFragment) view).mActivity;
        }
    }

    /**
     * 赋值给Model
     */
    void attachModel(E model){
        this.mModel=model;
    }
    /**
     * Drops the view and clears mRxManager, after which isViewActive() returns false. mModel and
     * mContext are left as they were.
     */
    void detach(){
        this.mView=null;
        this.mRxManager.clear();
    }
    /**
     * @return View 是否仍然绑定
     */
    public boolean isViewActive(){
        return  mView!=null;
    }


}
