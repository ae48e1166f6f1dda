/*
 * Holds the base URL and the game, key, channel and package identifiers as public static non-final
 * strings that any code may read or reassign at runtime.
 */
package com.talvedor.sdk.config;

public class AppParamConfig {

    public static String BASE_URL = "http://api.example";

    //游戏ID
    public static String PID = "YOUR_PID";
    //游戏KEY
    public static String KEY = "YOUR_KEY";
    //渠道号
    public static String SOURCE_ID = "";

    //分包ID
    public static String INSTALL_ID="";

    public static String BOX_NAME = "";
    public static String PACKAGE_ID = "";
    public static String CHANNEL_ID = "";
}
