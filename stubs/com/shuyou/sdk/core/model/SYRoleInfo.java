// Stand-in for the Shuyou channel SDK (com.shuyou.sdk), which can't be had here.
package com.shuyou.sdk.core.model;

public class SYRoleInfo {

    private String attach, fightValue, serverName, vip, gender, partyRoleId, partyName, roleId,
            roleCreateTime, roleLevel, moneyNum, roleName, serverId, roleLevelTime, partyId, partyRoleName,
            profession, professionId, friendList;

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
