package org.talvedor.sdk.base.inter;

/**
 * One callback for every outcome, failures included. The code names the event, and the type of
 * data depends on it: a Map after login, a String on login failure.
 */
public interface PolyListener {

    /**
     * 成功回调接口
     * @param code
     * @param data
     */
    void onSuccess(int code, Object data);

}
