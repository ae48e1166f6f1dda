package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.Billing;

/**
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a billing service that can't be had here
 * (without the Alipay app the real one pays through Alipay's H5 gateway over the network): payV2()
 * answers 9000 (paid) only when a test has set standin.Billing paid, else 6001 (cancelled by the user).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        if (orderInfo == null || !orderInfo.contains("out_trade_no=")) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单参数错误");
            result.put("result", "");
        } else if (Billing.isPaid()) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\","
                    + "\"out_trade_no\":\"" + param(orderInfo, "out_trade_no") + "\",\"total_amount\":\""
                    + param(orderInfo, "total_amount") + "\"}}");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }

    private static String param(String orderInfo, String name) {
        for (String pair : orderInfo.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return "";
    }
}
