// Stand-in for the ChuangChao channel SDK (com.chuanchao.sdklibrary), which can't be had here: the result of a paid order.
package com.chuanchao.sdklibrary.callback.model;

public class SDKPayResult {
    private final String orderId;

    public SDKPayResult(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "SDKPayResult{orderId='" + orderId + "'}";
    }
}
