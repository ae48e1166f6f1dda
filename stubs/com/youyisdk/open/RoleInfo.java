package com.youyisdk.open;

/**
 * Stand-in for the youyi build of the MC channel SDK (com.youyisdk.open), which is the MC SDK
 * (com.mchsdk.open, see its stand-in) under its own account: the role, with the game's reserved field.
 */
public class RoleInfo extends com.mchsdk.open.RoleInfo {
    String playerReserve;

    public void setPlayerReserve(String playerReserve) {
        this.playerReserve = playerReserve;
    }
}
