// Stand-in for the HaoChen channel SDK (com.haochen.sdk), which can't be had here: the role that it is told of.
package com.haochen.sdk.model;

public class GameRoleInfo {
    String roleId;
    String roleName;
    String roleLevel;
    String roleBalance;
    String rolePower;
    String serverId;
    String serverName;
    String extParams;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleBalance(String roleBalance) {
        this.roleBalance = roleBalance;
    }

    public void setRolePower(String rolePower) {
        this.rolePower = rolePower;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setExtParams(String extParams) {
        this.extParams = extParams;
    }
}
