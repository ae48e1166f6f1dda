// Stand-in for the YW channel SDK (com.ywsdk.sdk), which can't be had here.
package com.ywsdk.sdk.listener;

public class LoginResultParam {
    public String username;
    public String token;
}
