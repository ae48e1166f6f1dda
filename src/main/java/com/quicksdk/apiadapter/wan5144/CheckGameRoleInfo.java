package com.quicksdk.apiadapter.wan5144;

import com.quicksdk.entity.GameRoleInfo;

/**
 * 保存游戏最近一次传入的角色信息，支付和角色上报时读取
 */
public class CheckGameRoleInfo {

    private static GameRoleInfo gameRoleInfo;

    public static void setGameRoleInfo(GameRoleInfo roleInfo) {
        if (roleInfo != null) {
            gameRoleInfo = roleInfo;
        }
    }

    public static String getGameRoleID() {
        return gameRoleInfo == null ? "" : gameRoleInfo.getGameRoleID();
    }

    public static String getGameRoleName() {
        return gameRoleInfo == null ? "" : gameRoleInfo.getGameRoleName();
    }

    public static String getGameRoleLevel() {
        return gameRoleInfo == null ? "" : gameRoleInfo.getGameUserLevel();
    }

    public static String getGameBalance() {
        return gameRoleInfo == null ? "" : gameRoleInfo.getGameBalance();
    }

    public static String getRoleCreateTime() {
        return gameRoleInfo == null ? "" : gameRoleInfo.getRoleCreateTime();
    }
}
