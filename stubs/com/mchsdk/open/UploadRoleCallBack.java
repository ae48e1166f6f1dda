package com.mchsdk.open;

/** Stand-in for the MC channel SDK (com.mchsdk.open): the role upload callback ("1" = uploaded). */
public interface UploadRoleCallBack {
    void onUploadComplete(String result);
}
