package com.yiniu.sdk.status;

/** Stand-in for the YiNiu channel SDK (com.yiniu.sdk): the anti-addiction result, which it never sends here. */
public class SDKAddictedResult {
}
