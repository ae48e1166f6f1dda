// Stand-in for the 8U channel SDK (com.junyu.sdk), which can't be had here: the role that it is told of.
package com.junyu.sdk.beans;

public class RoleInfo {
    String attach;
    String fightValue;
    String serverName;
    String vip;
    String gender;
    String partyRoleId;
    String partyName;
    String roleId;
    String roleCreateTime;
    String roleLevel;
    String moneyNum;
    String roleName;
    String serverId;
    String roleLevelTime;
    String partyId;
    String partyRoleName;
    String profession;
    String professionId;
    String friendList;

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public void setFightValue(String fightValue) {
        this.fightValue = fightValue;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPartyRoleId(String partyRoleId) {
        this.partyRoleId = partyRoleId;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setRoleLevelTime(String roleLevelTime) {
        this.roleLevelTime = roleLevelTime;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setPartyRoleName(String partyRoleName) {
        this.partyRoleName = partyRoleName;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public void setFriendList(String friendList) {
        this.friendList = friendList;
    }
}
