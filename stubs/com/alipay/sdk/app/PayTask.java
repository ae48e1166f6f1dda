package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import standin.Billing;

/**
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a billing service that can't be had here
 * (without the Alipay app the real one pays through Alipay's H5 gateway over the network): payV2()
 * answers 9000 (paid) only when a test has set standin.Billing paid, else 6001 (cancelled by the user).
 * A paid trade is told to the merchant's server as Alipay's servers do: a POST of the trade to the order
 * string's notify_url, before the app hears of it.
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
            notifyMerchant(orderInfo);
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

    /** Alipay's asynchronous notice (trade_status_sync) of the paid trade to the merchant's notify_url. */
    private static void notifyMerchant(String orderInfo) {
        String notifyUrl = param(orderInfo, "notify_url");
        if (notifyUrl.isEmpty()) {
            return;
        }
        try {
            String form = "notify_type=trade_status_sync&notify_id=" + UUID.randomUUID().toString().replace("-", "")
                    + "&app_id=" + URLEncoder.encode(param(orderInfo, "app_id"), "UTF-8")
                    + "&trade_no=" + System.currentTimeMillis()
                    + "&out_trade_no=" + URLEncoder.encode(param(orderInfo, "out_trade_no"), "UTF-8")
                    + "&total_amount=" + URLEncoder.encode(param(orderInfo, "total_amount"), "UTF-8")
                    + "&trade_status=TRADE_SUCCESS";
            HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            // the merchant's server is unreachable: Alipay would notify again later
        }
    }

    private static String param(String orderInfo, String name) {
        for (String pair : orderInfo.split("&")) {
            if (pair.startsWith(name + "=")) {
                try {
                    return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
                } catch (Exception e) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return "";
    }
}
