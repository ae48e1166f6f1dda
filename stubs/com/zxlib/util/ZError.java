// Stand-in for the Zixia channel SDK (com.zxlib), which can't be had here.
package com.zxlib.util;

public class ZError {

    public String errmsg;

    public ZError(String errmsg) {
        this.errmsg = errmsg;
    }
}
