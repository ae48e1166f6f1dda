package com.game.sdk.domain;

import standin.HuoSdk;

/** Stand-in for the Huo game SDK 7's role submit callback (com.game.sdk). */
public interface SubmitRoleInfoCallBack extends HuoSdk.RoleCallBack {
}
