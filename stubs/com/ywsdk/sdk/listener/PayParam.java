// Stand-in for the YW channel SDK (com.ywsdk.sdk), which can't be had here.
package com.ywsdk.sdk.listener;

public class PayParam {
    public String roleId;
    public String money;
    public String serverid;
    public String productName;
    public String productDesc;
    public String attach;
    public String roleName;
    public String roleLevel;
}
