package com.yiniu.sdk.bean;

/**
 * Stand-in for the YiNiu channel SDK (com.yiniu.sdk), a build of the MC SDK (see com.mchsdk.open's
 * stand-in): the order that the game hands to Pay().
 */
public class OrderInfo extends com.mchsdk.open.OrderInfo {
}
