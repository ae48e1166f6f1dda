/*
 * Holds one payment's player, server, role, product and order data as public mutable fields, with
 * a toString that lists most of them.
 */
package org.talvedor.sdk.base.model;

public class PayModel {
    
    public String uid;  //玩家登录的平台账号
    public String uname;    //玩家登录的平台账号，空的话用uid
    public String serverId; //玩家当前服务器id
    public String serverName;    //玩家当前服务器名
    public int amount;  //充值金额
    /**
     * Starts at -1 rather than 0, so an unset rate can be told apart from an explicit 0.
     */
    public int rate = -1;   //充值比例
    public String productId;  //商品id
    public String productName;  //商品名称
    public String productDes;   //商品描述
    public String callbackURL;
    public String extra;            //cp的其他扩展数据
    public String roleId;   //玩家角色uid/角色号
    public String roleName; //玩家角色名
    public String roleLastMoney;    //玩家角色余额(元宝/龙钻/铜币...)
    public String curCode;  //人民币CNY，港币HKD，新台币TWD，美元USD，欧元EUR，英镑GBP，日元JPY，澳大利亚元AUD，加拿大元CAD
    public String orderId;  //订单id
    public String orderSign; //订单签名
    public String token;    //渠道token
    public String sociaty;  //所在帮派
    /**
     * These three level fields start as "", while every other string field here starts as null.
     */
    public String sociatylevel="";  //帮派等级
    public String fortlevel="";  //堡垒等级
    public String petlevel="";  //宠物等级
    public String xy_sid;
    public String roleLevel;
    
    @Override
    public String toString() {
        // Lists fields in declaration order but leaves out xy_sid and roleLevel. Strings appear in
        // single quotes and numbers bare, e.g. uid "u1" and amount 6 give uid='u1', amount=6; a
        // null string prints as 'null'.
        return "PayModel{" +
                "uid='" + uid + '\'' +
                ", uname='" + uname + '\'' +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                ", amount=" + amount +
                ", rate=" + rate +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", productDes='" + productDes + '\'' +
                ", callbackURL='" + callbackURL + '\'' +
                ", extra='" + extra + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLastMoney='" + roleLastMoney + '\'' +
                ", curCode='" + curCode + '\'' +
                ", orderId='" + orderId + '\'' +
                ", orderSign='" + orderSign + '\'' +
                ", token='" + token + '\'' +
                ", sociaty='" + sociaty + '\'' +
                ", sociatylevel='" + sociatylevel + '\'' +
                ", fortlevel='" + fortlevel + '\'' +
                ", petlevel='" + petlevel + '\'' +
                '}';
    }
    
    
}
