// Stand-in for the KZD channel SDK (com.kzd.sdk), which can't be had here: its role report parameters.
package com.kzd.sdk.entity;

public class KZD_SdkRoleParams {
    String smallId;
    String roleName;
    String roleId;
    String roleLevel;
    String gameName;
    String serverId;
    String serverName;

    public void setSmallId(String smallId) {
        this.smallId = smallId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getSmallId() {
        return smallId;
    }
}
