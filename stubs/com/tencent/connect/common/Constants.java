package com.tencent.connect.common;

/** Stand-in for the QQ Connect SDK (com.tencent.connect), which can't be had here: request codes. */
public class Constants {
    public static final int REQUEST_LOGIN = 11101;
}
