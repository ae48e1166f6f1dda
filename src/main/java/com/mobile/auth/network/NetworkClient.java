package com.mobile.auth.network;

import android.content.Context;

import com.mobile.auth.codec.CipherUtils;
import com.mobile.auth.codec.HexUtils;
import com.mobile.auth.gatewayauth.model.VendorConfig;
import com.mobile.auth.scheduler.TaskExecutor;
import com.mobile.auth.util.ErrorLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 号码认证的网络请求：向认证服务查询运营商配置（vendor），向运营商网关取号（token）
 */
public class NetworkClient {

    /**
     * 号码认证服务的地址，以 / 结尾，由接入方设置
     */
    public static volatile String BASE_URL;

    private static volatile NetworkClient instance;

    private volatile VendorConfig vendorConfig;

    public static NetworkClient getInstance() {
        if (instance == null) {
            synchronized (NetworkClient.class) {
                if (instance == null) {
                    instance = new NetworkClient();
                }
            }
        }
        return instance;
    }

    /**
     * 取号所用的运营商配置
     */
    public void setVendorConfig(VendorConfig vendorConfig) {
        this.vendorConfig = vendorConfig;
    }

    /**
     * 查询本应用的运营商配置，返回应答，失败时为 null
     */
    public String queryVendorConfig(Context context, String appKey, int timeout) {
        Map<String, String> form = new LinkedHashMap<String, String>();
        form.put("appId", HexUtils.bytesToHex(CipherUtils.md5(String.valueOf(appKey))));
        form.put("packageName", context.getPackageName());
        try {
            return post("vendor", form, timeout);
        } catch (IOException e) {
            ErrorLogger.logError("查询运营商配置失败：" + e.getMessage());
            return null;
        }
    }

    /**
     * 向运营商网关取号，结果在子线程回调
     */
    public void request(Context context, final int timeout, final String sessionId, final ResponseCallback callback) {
        TaskExecutor.getInstance().runOnThread(new Runnable() {
            @Override
            public void run() {
                VendorConfig config = vendorConfig;
                if (config == null) {
                    callback.onResponse(0, "未获取到运营商配置");
                    return;
                }
                Map<String, String> form = new LinkedHashMap<String, String>();
                form.put("vendor", config.getVendorKey());
                form.put("accessId", config.getVendorAccessId());
                form.put("sessionId", sessionId);
                form.put("sign", HexUtils.bytesToHex(CipherUtils.md5(
                        config.getVendorAccessId() + sessionId + config.getVendorAccessSecret())));
                String result;
                try {
                    result = post("token", form, timeout);
                } catch (IOException e) {
                    callback.onResponse(0, "网关请求失败：" + e.getMessage());
                    return;
                }
                callback.onResponse(1, result);
            }
        });
    }

    private static String post(String path, Map<String, String> form, int timeout) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(entry.getKey()).append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(BASE_URL + path).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
