package com.talvedor.sdk.base;

/**
 * SDK 入口的基类：创建并绑定 Presenter 与 Model，SDK 自身即为 View
 */
public abstract class BaseSdk<T extends BasePresenter, E extends BaseModel> {

    protected T mPresenter;
    protected E mModel;

    public BaseSdk() {
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        TUtil.bind(mPresenter, this, mModel);
    }
}
