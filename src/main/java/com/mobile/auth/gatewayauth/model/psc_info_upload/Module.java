package com.mobile.auth.gatewayauth.model.psc_info_upload;

/**
 * 一家运营商的接入配置，各项为加密后的十六进制串
 */
public class Module {
    private String vendor_access_id;
    private String vendor_access_secret;
    private String vendor_key;

    public String getVendor_access_id() {
        return vendor_access_id;
    }

    public String getVendor_access_secret() {
        return vendor_access_secret;
    }

    public String getVendor_key() {
        return vendor_key;
    }
}
