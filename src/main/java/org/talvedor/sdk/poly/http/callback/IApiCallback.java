/*
 * Receives an integer-tagged result object on success, or a failure code string.
 */
package org.talvedor.sdk.poly.http.callback;

public interface IApiCallback {

    public void onSuccess(int tag,Object data);

    public void onFailed(String code);


}
