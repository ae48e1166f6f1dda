package org.talvedor.sdk.base.http;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;
import org.talvedor.sdk.base.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 表单POST请求，解析服务器返回的 {code, msg, data}，在主线程回调
 */
public class VolleyRequest {

    private static RequestQueue sQueue;

    private static synchronized RequestQueue queue(Context context) {
        if (sQueue == null) {
            sQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            sQueue.start();
        }
        return sQueue;
    }

    public static void postByVolley(Context context, final String url, final Map<String, String> params,
                                    final IRequestCallback callback) {
        Logger.d("post " + url + " " + params);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Logger.d("response " + url + " " + response);
                callback.onResponse(parse(response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e("request " + url + " failed: " + error);
                ResultInfo info = new ResultInfo();
                info.code = -1;
                info.msg = "网络请求失败";
                callback.onResponse(info);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> form = new HashMap<String, String>();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
                return form;
            }
        };
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
        queue(context).add(request);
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
