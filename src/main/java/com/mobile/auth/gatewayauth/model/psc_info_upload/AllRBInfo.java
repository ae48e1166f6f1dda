package com.mobile.auth.gatewayauth.model.psc_info_upload;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.ErrorReporter;

/**
 * 厂商配置查询的应答
 */
public class AllRBInfo {
    private PnsVendorQueryResponse response;

    public static AllRBInfo fromJson(String json) {
        try {
            return json == null ? null : new Gson().fromJson(json, AllRBInfo.class);
        } catch (Throwable e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    public PnsVendorQueryResponse getResponse() {
        return response;
    }
}
