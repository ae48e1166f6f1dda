/*
 * Callback contract that hands a typed result object back on success.
 */
package org.talvedor.sdk.poly.callback;

public interface JuheXinyouListener {

    void onSuccess(int type, Object data);
}
