/*
 * Wraps one shared OkHttp client for form POST requests and file downloads. initialize must run
 * before post2 or download, since it sets the static application context and builds the client
 * that both use. post2 sends its outcome to the static handler, which calls the ResponseCallback
 * on that handler's thread. download reports straight from OkHttp's callback thread through
 * DialogActionCallback.
 */
package com.cy.yyjia.sdk.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.cy.yyjia.sdk.api.PrefsStore;
import com.cy.yyjia.sdk.callback.DialogActionCallback;
import com.cy.yyjia.sdk.util.FileUtils;
import com.cy.yyjia.sdk.util.LogUtils;
import com.cy.yyjia.sdk.util.ResourceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {


  private static Context appContext;
  private OkHttpClient client;

  private static final class InstanceHolder {
    private static final DownloadManager instance = new DownloadManager();
  }

  private DownloadManager() {
  }

  public static DownloadManager getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * Keeps the application context rather than the given one, so the static field does not hold an
   * Activity.
   */
  public void initialize(Context context) {
    appContext = context.getApplicationContext();

    final HashMap<String, List<Cookie>> cookieStore = new HashMap<String, List<Cookie>>();

    client = new OkHttpClient.Builder()
        .cookieJar(new CookieJar() {
          @Override
          public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

          }

          @Override
          public List<Cookie> loadForRequest(HttpUrl url) {
            // Cookies are looked up by host only; a host with no entry gets a fresh empty list.
            List<Cookie> cookies = cookieStore.get(url.host());
            return cookies != null ? cookies : new ArrayList<Cookie>();
          }
        }).build();
  }

    /**
     * The form body sends real values, while the log line gets only the keys with masked values.
     */
    public void post2(String url, Map<String, String> params, final ResponseCallback callback) {
        String src = "";
        FormBody.Builder builder = new FormBody.Builder();
        for(Map.Entry<String,String> entry:params.entrySet()){
            builder.add(entry.getKey(),entry.getValue());
            params.put(entry.getKey(),entry.getValue());
            // values are masked so that passwords and tokens do not reach the log
            src += "&" + entry.getKey() + "=***";
        }
        // With url U and keys a and b, this logs "---request-url----:U&a=***&b=***".
        LogUtils.debug("---request-url----:" + url + src);
        final Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .addHeader("cookies", PrefsStore.getCookies(appContext))
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Every transport failure maps to code 1002 with the localized network
                        // error text.
                        callback.onFailure(1002, ResourceUtil.getString(appContext,"yyj_sdk_net_work_error"), e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully on OkHttp's thread, so the handler gets a finished string
                // and never touches the network.
                final String body = response.body().string();
                CallbackMessage msg = new CallbackMessage();
                msg.callback = callback;
                msg.body = body;
                // handleMessage acts only when what is 1 and ignores any other value.
                msg.what = 1;

                Message message = Message.obtain();
                message.obj = msg;
                handler.sendMessage(message);
            }
        });
    }

  /**
   * With no Looper passed, this Handler binds to the Looper of the thread that loads the class.
   */
  private static Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.obj instanceof CallbackMessage) {
        CallbackMessage callbackMsg = (CallbackMessage) msg.obj;
        ResponseCallback callback = (ResponseCallback) callbackMsg.callback;
        if (callbackMsg.what == 1) {
          String body = callbackMsg.body;
          callback.onResult(appContext, body);
        }
      }
    }
  };

  public void download(String url, final String path, final DialogActionCallback callback) {
    Request request = new Request.Builder().get().url(url).build();
    client.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        // Network errors give onCancel with no details.
        callback.onCancel();
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // If the response is not successful, the && stops there, so saveStream is never called.
        boolean flag = response.isSuccessful() && FileUtils.saveStream(path, response.body().byteStream());
        if (flag) {
          callback.onConfirm();
        } else {
          callback.onCancel();
        }
      }
    });
  }

}
