// Stand-in for the Zixia channel SDK (com.zxlib), which can't be had here.
package com.zxlib.util;

public class ZResult {

    public String code;

    public ZResult(String code) {
        this.code = code;
    }
}
