package com.game.sdk.domain;

/** Stand-in for the Huo game SDK 7's role info (com.game.sdk): the Huo SDK's, with the balance, times and party. */
public class RoleInfo extends com.huosdk.gamesdk.model.RoleInfo {

    private float role_balence;
    private String rolelevel_ctime;
    private String rolelevel_mtime;
    private String party_name;

    public void setRole_balence(float role_balence) {
        this.role_balence = role_balence;
    }

    public void setRolelevel_ctime(String rolelevel_ctime) {
        this.rolelevel_ctime = rolelevel_ctime;
    }

    public void setRolelevel_mtime(String rolelevel_mtime) {
        this.rolelevel_mtime = rolelevel_mtime;
    }

    public void setParty_name(String party_name) {
        this.party_name = party_name;
    }
}
