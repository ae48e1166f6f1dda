// Stand-in for the KZD channel SDK (com.kzd.sdk), which can't be had here: its role report listener.
package com.kzd.sdk.callback;

public interface KZD_OnRoleListener {
    void onRolesSuccess(String uid);

    void onRolesError(String msg);
}
