// Stand-in for the Panda pay SDK (cn.paysdk.core), which can't be had here.
package cn.paysdk.core.handler;

import cn.paysdk.core.common.OrderStatusCode;

public interface SubscribeHandler {
    void onResult(OrderStatusCode orderStatusCode, String orderId, String msg);
}
