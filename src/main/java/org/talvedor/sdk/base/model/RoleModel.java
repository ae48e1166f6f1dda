/*
 * Carries a snapshot of one player's role as public string fields. Each field starts as ""
 * (fighting and professionId as "0"), so readers get text rather than null unless a caller assigns
 * null.
 */
package org.talvedor.sdk.base.model;

public class RoleModel {
    public String xy_sid = "";
    
    public String uid = "";    //玩家登录的平台账号
    public String uname = "";    //玩家登录的平台账号，空的话用uid
    public String serverId = "";   //玩家当前服务器id
    public String serverName = "";   //玩家当前服务器名
    public String vipLevel = "";   //玩家vip等级
    public String roleId = "";   //玩家角色id
    public String roleName = "";   //玩家角色名
    /**
     * Kept as text and passed unchanged by the aiqu sendRoleInfo.
     */
    public String roleLevel = "";   //玩家角色等级
    public String roleData = "";   //passport/性别/职业/力量/智力/敏捷/经验值/血量值等/魔法值...
    public String roleCreateTime = "";   //玩家创建角色的时间
    public String roleLastMoney = "";   //玩家角色余额（元宝/龙钻）
    public String conversion = "";   // 真实兑换人民币比例
    /**
     * This and professionId start as "0" rather than "", so an unset value still reads as a
     * number.
     */
    public String fighting = "0";   //战斗力
    public String experience = "";   //玩家角色经验
    public String gender = "";   //性别
    public String coins = "";   //玩家角色绑定金币
    public String professionId = "0";   //玩家角色职业id
    public String profession = "";   //玩家角色职业
    public String partyId = "";   //玩家所在公会id
    public String partyName = "";   //玩家所在公会名称
    public String partyLevel = "";   //公会等级
    public String partyRoleId = "";   //玩家在公会的职位id
    public String partyRoleName = "";   //玩家在公会的职位名称，如族长，副族长
    public String fortLevel = "";   //堡垒等级
    public String petLevel = "";   //宠物等级
    
    @Override
    public String toString() {
        // Lists all 26 fields in declaration order, each quoted even when numeric, e.g. roleLevel
        // "12" prints as roleLevel='12'.
        return "RoleModel{" +
                "xy_sid='" + xy_sid + '\'' +
                ", uid='" + uid + '\'' +
                ", uname='" + uname + '\'' +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                ", vipLevel='" + vipLevel + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", roleData='" + roleData + '\'' +
                ", roleCreateTime='" + roleCreateTime + '\'' +
                ", roleLastMoney='" + roleLastMoney + '\'' +
                ", conversion='" + conversion + '\'' +
                ", fighting='" + fighting + '\'' +
                ", experience='" + experience + '\'' +
                ", gender='" + gender + '\'' +
                ", coins='" + coins + '\'' +
                ", professionId='" + professionId + '\'' +
                ", profession='" + profession + '\'' +
                ", partyId='" + partyId + '\'' +
                ", partyName='" + partyName + '\'' +
                ", partyLevel='" + partyLevel + '\'' +
                ", partyRoleId='" + partyRoleId + '\'' +
                ", partyRoleName='" + partyRoleName + '\'' +
                ", fortLevel='" + fortLevel + '\'' +
                ", petLevel='" + petLevel + '\'' +
                '}';
    }
}
