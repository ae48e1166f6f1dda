// Stand-in for the HunLuo channel SDK (com.hl.sdklibrary), which can't be had here: reads one value of a JSON object.
package com.hl.sdklibrary.tools;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class GsonUtils {

    public static String getValue(String json, String key) {
        JsonElement value = JsonParser.parseString(json).getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
