// Stand-in for the ZhongTui channel SDK (com.zhongtui.sdk), which can't be had here.
package com.zhongtui.sdk.bean;

public class RoleInfo {

    private int dataType, moneyNum, roleLevel, serverID;
    private String roleID, roleNAME, serverNAME, vipLevel, roleCreateTime, roleLevelUpTime, userNAME;

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setMoneyNum(int moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setRoleNAME(String roleNAME) {
        this.roleNAME = roleNAME;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public void setServerNAME(String serverNAME) {
        this.serverNAME = serverNAME;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setRoleLevelUpTime(String roleLevelUpTime) {
        this.roleLevelUpTime = roleLevelUpTime;
    }

    public void setUserNAME(String userNAME) {
        this.userNAME = userNAME;
    }
}
