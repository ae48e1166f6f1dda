package com.game.sdk.domain;

/** Stand-in for the Huo game SDK 7's real-name record of the signed-in account (com.game.sdk): as the Huo SDK's. */
public class AuthInfo extends com.huosdk.gamesdk.model.AuthInfo {

    public AuthInfo(String memId) {
        super(memId);
    }
}
