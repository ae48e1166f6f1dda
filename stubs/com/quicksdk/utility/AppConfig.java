package com.quicksdk.utility;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the QuickSDK host's packaged configuration (the host can't be had here): the host fills it,
 * the plug-in reads it.
 */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private final Map<String, String> values = new HashMap<String, String>();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigValue(String key, String value) {
        values.put(key, value);
    }

    public String getConfigValue(String key) {
        return values.get(key);
    }

    public int getChannelType() {
        String type = values.get("channel_type");
        return type == null ? 0 : Integer.parseInt(type);
    }

    public String getProductCode() {
        return values.get("product_code");
    }
}
