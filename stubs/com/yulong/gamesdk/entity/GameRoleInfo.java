// Stand-in for the YuLong channel SDK (com.yulong.gamesdk), which can't be had here: the role that it is told of.
package com.yulong.gamesdk.entity;

public class GameRoleInfo {
    String roleName;
    String roleID;
    String serverName;
    String serverID;
    String level;
    String roleBalance;
    String rolePartyName;
    String vipLevel;
    boolean roleCreate;

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setRoleBalance(String roleBalance) {
        this.roleBalance = roleBalance;
    }

    public void setRolePartyName(String rolePartyName) {
        this.rolePartyName = rolePartyName;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setRoleCreate(boolean roleCreate) {
        this.roleCreate = roleCreate;
    }
}
