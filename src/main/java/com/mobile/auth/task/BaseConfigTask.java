package com.mobile.auth.task;

import android.content.Context;

import com.mobile.auth.config.BaseConfig;
import com.mobile.auth.config.VendorConfigs;
import com.mobile.auth.network.NetworkClient;
import com.mobile.auth.scheduler.TaskHandler;

/**
 * 查询本应用的运营商配置，结果为 {@link VendorConfigs}
 */
public class BaseConfigTask implements TaskHandler<BaseConfig> {
    private final Context context;
    private final String appKey;
    private final int timeout;

    public BaseConfigTask(Context context, String appKey, int timeout) {
        this.context = context;
        this.appKey = appKey;
        this.timeout = timeout;
    }

    @Override
    public BaseConfig call() throws Exception {
        String json = NetworkClient.getInstance().queryVendorConfig(context, appKey, timeout);
        return new VendorConfigs(json == null, json, appKey);
    }

    @Override
    public BaseConfig getFallbackResult() {
        return new VendorConfigs(true, null, appKey);
    }
}
