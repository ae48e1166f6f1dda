package com.hdyysdk.gamesdk.model;

/** Stand-in for the Hdyy game SDK's pay order (com.hdyysdk.gamesdk, a Huo SDK build): as the Huo SDK's. */
public class CustomPayParam extends com.huosdk.gamesdk.model.CustomPayParam {
}
