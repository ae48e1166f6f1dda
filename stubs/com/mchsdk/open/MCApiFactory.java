package com.mchsdk.open;

/** Stand-in for the MC channel SDK (com.mchsdk.open): hands out the one SDK API object. */
public class MCApiFactory {
    private static final MCApi API = new MCApi("mchsdk");

    public static MCApi getMCApi() {
        return API;
    }
}
