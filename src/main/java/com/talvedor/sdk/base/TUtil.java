package com.talvedor.sdk.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 根据子类声明的泛型参数创建 Presenter / Model 实例
 */
class TUtil {

    @SuppressWarnings("unchecked")
    static <T> T getT(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        if (i >= args.length || !(args[i] instanceof Class)) {
            return null;
        }
        try {
            return (T) ((Class<?>) args[i]).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("无法创建 " + args[i], e);
        }
    }

    /** 绑定 View 与 Model */
    @SuppressWarnings("unchecked")
    static void bind(BasePresenter presenter, Object view, Object model) {
        if (presenter != null) {
            presenter.attachModel(model);
            presenter.attachView(view);
        }
    }
}
