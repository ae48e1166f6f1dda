package org.talvedor.sdk.base.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;
import org.talvedor.sdk.base.util.Logger;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 表单POST请求，解析服务器返回的 {code, msg, data}，在主线程回调
 */
public class VolleyRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public static void postByVolley(Context context, final String url, Map<String, String> params,
                                    final IRequestCallback callback) {
        Logger.d("post " + url + " " + params);
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.e("request " + url + " failed: " + e);
                final ResultInfo info = new ResultInfo();
                info.code = -1;
                info.msg = "网络请求失败";
                deliver(main, callback, info);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                Logger.d("response " + url + " " + body);
                deliver(main, callback, parse(body));
            }
        });
    }

    private static void deliver(Handler main, final IRequestCallback callback, final ResultInfo info) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(info);
            }
        });
    }

    static ResultInfo parse(String response) {
        ResultInfo info = new ResultInfo();
        try {
            JSONObject json = new JSONObject(response);
            info.code = json.optInt("code", -1);
            info.msg = json.optString("msg");
            info.data = json.opt("data");
        } catch (Exception e) {
            info.code = -1;
            info.msg = "数据解析异常";
        }
        return info;
    }
}
