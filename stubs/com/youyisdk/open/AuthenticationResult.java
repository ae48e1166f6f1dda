package com.youyisdk.open;

/**
 * Stand-in for the youyi build of the MC channel SDK (com.youyisdk.open), which is the MC SDK
 * (com.mchsdk.open, see its stand-in) under its own account: the real-name status (its AgeStatus and UserBirthday).
 */
public class AuthenticationResult extends com.mchsdk.open.AuthenticationResult {
}
