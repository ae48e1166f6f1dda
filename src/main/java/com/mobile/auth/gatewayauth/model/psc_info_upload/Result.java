package com.mobile.auth.gatewayauth.model.psc_info_upload;

public class Result {
    private String code;
    private ModuleList module_list;

    public String getCode() {
        return code;
    }

    public ModuleList getModule_list() {
        return module_list;
    }
}
