/*
 * Collects request parameters in insertion order, URL-encoding each value as UTF-8 on put; toMap
 * returns a new LinkedHashMap copy.
 */
package com.cy.yyjia.sdk.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    private Map<String, String> params = new LinkedHashMap<String, String>();

    public void put(String key, String value) {
        try {
            // Example: put("q", "a b&c") stores a+b%26c; putting a key again replaces its value
            // but keeps its first position.
            params.put(key, URLEncoder.encode(value, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public Map toMap() {
        Map<String, String> requestParams = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            requestParams.put(entry.getKey(), entry.getValue());
        }
        return requestParams;
    }

}
