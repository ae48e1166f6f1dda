package com.game.sdk.domain;

/** Stand-in for the Huo game SDK 7's real-name record of the signed-in account (com.game.sdk). */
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
