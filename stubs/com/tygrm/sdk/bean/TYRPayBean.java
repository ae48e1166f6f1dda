// Stand-in for the TianYu channel SDK (com.tygrm.sdk), which can't be had here.
package com.tygrm.sdk.bean;

public class TYRPayBean {

    private final String cporder_sn;

    public TYRPayBean(String cporderSn) {
        cporder_sn = cporderSn;
    }
}
