package com.mchsdk.uyxopen;

/**
 * Stand-in for the 52uyx build of the MC channel SDK (com.mchsdk.uyxopen), which is the MC SDK
 * (com.mchsdk.open, see its stand-in) under its own account: the role upload callback.
 */
public interface UploadRoleCallBack extends com.mchsdk.open.UploadRoleCallBack {
}
