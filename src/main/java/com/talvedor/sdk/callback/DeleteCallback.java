/*
 * Single-method callback that receives one int code through onDelete, so it can be written as a
 * lambda.
 */
package com.talvedor.sdk.callback;

public interface DeleteCallback {
    void onDelete(int code);
}
