/*
 * Callbacks for loading real-name auth data as a bean and for saving it with an untyped result.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;
import com.talvedor.sdk.bean.XXYRealNameAuthBean;

public interface RealNameAuthView extends BaseView {
    void getRealNameAuthSuccess(XXYRealNameAuthBean result);
    void getRealNameAuthFail(String error);
    void saveRealNameAuthSuccess(Object result);
    void saveRealNameAuthFail(String error);
}
