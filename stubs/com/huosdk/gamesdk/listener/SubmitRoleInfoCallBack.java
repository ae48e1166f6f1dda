package com.huosdk.gamesdk.listener;

import standin.HuoSdk;

/** Stand-in for the Huo game SDK's role submit callback (com.huosdk.gamesdk). */
public interface SubmitRoleInfoCallBack extends HuoSdk.RoleCallBack {
}
