package com.hdyysdk.gamesdk.model;

/** Stand-in for the Hdyy game SDK's role info (com.hdyysdk.gamesdk, a Huo SDK build): as the Huo SDK's. */
public class RoleInfo extends com.huosdk.gamesdk.model.RoleInfo {
}
