package com.talvedor.sdk.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvedor.sdk.utils.MResource;

/**
 * 所有 Fragment 的基类：布局、Presenter 与 Model 的创建和绑定
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment implements View.OnClickListener {

    protected Activity mActivity;
    protected Context mContext;
    protected View mView;
    protected T mPresenter;
    protected E mModel;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        mContext = activity;
        MResource.init(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(initLayoutId(), container, false);
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        TUtil.bind(mPresenter, this, mModel);
        initView();
        initData();
        return mView;
    }

    protected abstract int initLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onClick(View v) {
    }

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(mActivity, clazz));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }
}
