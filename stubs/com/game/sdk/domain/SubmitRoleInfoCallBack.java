package com.game.sdk.domain;

/** Stand-in for the Huo game SDK 7's role submit callback (com.game.sdk). */
public interface SubmitRoleInfoCallBack {

    void submitSuccess();

    void submitFail(String msg);
}
