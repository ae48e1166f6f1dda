package com.mchsdk.uyxopen;

/**
 * Stand-in for the 52uyx build of the MC channel SDK (com.mchsdk.uyxopen), which is the MC SDK
 * (com.mchsdk.open, see its stand-in) under its own account: hands out the one SDK API object.
 */
public class MCApiFactory {
    private static final MCApi API = new MCApi();

    public static MCApi getMCApi() {
        return API;
    }
}
