// Stand-in for the ZhongTui channel SDK (com.zhongtui.sdk), which can't be had here.
package com.zhongtui.sdk.bean;

public class PayParams {

    private float amount;
    private String extension, productID, productNAME, roleID, roleNAME, serverNAME;
    private int serverID;

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setProductNAME(String productNAME) {
        this.productNAME = productNAME;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setRoleNAME(String roleNAME) {
        this.roleNAME = roleNAME;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public void setServerNAME(String serverNAME) {
        this.serverNAME = serverNAME;
    }
}
