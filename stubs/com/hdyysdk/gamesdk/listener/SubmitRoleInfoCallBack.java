package com.hdyysdk.gamesdk.listener;

import standin.HuoSdk;

/** Stand-in for the Hdyy game SDK (a Huo SDK build)'s role submit callback (com.hdyysdk.gamesdk). */
public interface SubmitRoleInfoCallBack extends HuoSdk.RoleCallBack {
}
