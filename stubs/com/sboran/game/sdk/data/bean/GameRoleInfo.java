// Stand-in for the SboRan channel SDK (com.sboran.game.sdk), which can't be had here: the role that it is told of.
package com.sboran.game.sdk.data.bean;

public class GameRoleInfo {
    String serverId;
    String serverName;
    String roleId;
    String roleName;
    String roleLevel;
    long roleCTime;
    float balance;
    String roleVip;
    String reincarnation;
    String fightingCapacity;
    String partyName;
    int uploadType;

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleCTime(long roleCTime) {
        this.roleCTime = roleCTime;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setRoleVip(String roleVip) {
        this.roleVip = roleVip;
    }

    public void setReincarnation(String reincarnation) {
        this.reincarnation = reincarnation;
    }

    public void setFightingCapacity(String fightingCapacity) {
        this.fightingCapacity = fightingCapacity;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }
}
