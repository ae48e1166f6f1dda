package com.huosdk.gamesdk.model;

/** Stand-in for the Huo game SDK's real-name record of the signed-in account (com.huosdk.gamesdk). */
public class AuthInfo {

    private final String memId;

    public AuthInfo(String memId) {
        this.memId = memId;
    }

    @Override
    public String toString() {
        return "AuthInfo{mem_id=" + memId + "}";
    }
}
