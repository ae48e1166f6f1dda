package com.huosdk.huounion.sdk.plugin;

import com.huosdk.huounion.sdk.domain.pojo.UserToken;

/** Stand-in for the Huo union SDK's callback to the game (com.huosdk.huounion.sdk). */
public interface IHuoUnionSDKCallback {

    /** -1: init failed. */
    void onInitResult(int code, String msg);

    void onLoginSuccess(UserToken token);

    void onLoginFail(int code, String msg);

    void onLogoutFinished(int type);

    void onPaySuccess();

    void onPayFail(int code, String msg);

    /** 1: leave the game, 0: stay, -1: the channel has no exit screen, the game shows the default one. */
    void onExitGameResult(int code);

    void submitRoleEventResult(int code, String msg);
}
