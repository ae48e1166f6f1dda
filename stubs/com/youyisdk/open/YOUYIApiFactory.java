package com.youyisdk.open;

/**
 * Stand-in for the youyi build of the MC channel SDK (com.youyisdk.open), which is the MC SDK
 * (com.mchsdk.open, see its stand-in) under its own account: hands out the one SDK API object.
 */
public class YOUYIApiFactory {
    private static final YOUYIApi API = new YOUYIApi();

    public static YOUYIApi getYOUYIApi() {
        return API;
    }
}
