package com.mchsdk.open;

/** Stand-in for the MC channel SDK (com.mchsdk.open): the role that the game uploads. */
public class RoleInfo {
    String serverName;
    String serverId;
    String roleName;
    String roleId;
    String roleLevel;
    String roleCombat;

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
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

    public void setRoleCombat(String roleCombat) {
        this.roleCombat = roleCombat;
    }
}
