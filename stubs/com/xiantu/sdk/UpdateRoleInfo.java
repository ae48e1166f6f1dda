// Stand-in for the XianTu channel SDK (com.xiantu.sdk), which can't be had here: the role that it is told of.
package com.xiantu.sdk;

public class UpdateRoleInfo {
    String serverId;
    String serverName;
    String roleId;
    String roleName;
    String roleLevel;
    String roleVipLevel;
    String roleGold;
    String roleDiamond;
    String roleProfession;
    String reincarnationLevel;
    String combat;
    String extend;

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

    public void setRoleVipLevel(String roleVipLevel) {
        this.roleVipLevel = roleVipLevel;
    }

    public void setRoleGold(String roleGold) {
        this.roleGold = roleGold;
    }

    public void setRoleDiamond(String roleDiamond) {
        this.roleDiamond = roleDiamond;
    }

    public void setRoleProfession(String roleProfession) {
        this.roleProfession = roleProfession;
    }

    public void setReincarnationLevel(String reincarnationLevel) {
        this.reincarnationLevel = reincarnationLevel;
    }

    public void setCombat(String combat) {
        this.combat = combat;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }
}
