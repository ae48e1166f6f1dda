/*
 * Single-method callback that receives one int code through onSwitchAccount, so it can be written
 * as a lambda.
 */
package com.talvedor.sdk.callback;

public interface SwitchAccountCallback {
    void onSwitchAccount(int code);
}
