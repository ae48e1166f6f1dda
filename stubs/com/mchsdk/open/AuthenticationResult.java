package com.mchsdk.open;

/**
 * Stand-in for the MC channel SDK (com.mchsdk.open): the real-name status of the signed-in account
 * (AgeStatus 2 = verified and 18 or older, 1 = verified and under 18).
 */
public class AuthenticationResult {
    public static int AgeStatus;
    public static String UserBirthday;
}
