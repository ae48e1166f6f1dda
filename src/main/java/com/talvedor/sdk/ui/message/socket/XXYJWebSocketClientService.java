/*
 * Android bound service that, on binding, opens a WebSocket connection to the URL given in the
 * binding intent and relays what arrives to the app's own package. Each text message and each
 * connection close is sent as a broadcast with one fixed action. The binder hands back this
 * service, so the bound component can reach the client field. The client is closed when the
 * service is destroyed.
 */
package com.talvedor.sdk.ui.message.socket;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.net.URI;

public class XXYJWebSocketClientService extends Service {
    public XXYJWebSocketClient client;
    private JWebSocketClientBinder mBinder = new JWebSocketClientBinder();

    /**
     * 自定义 IBinder 实现 内部类
     */
    public class JWebSocketClientBinder extends Binder {
        public XXYJWebSocketClientService getService() {
            return XXYJWebSocketClientService.this;
        }
    }

    /**
     * 返回自定义的 IBinder
     *
     * @param intent
     */
    @Override
    public IBinder onBind(Intent intent) {
        // The bind intent must carry a url extra, because URI.create throws on a null or malformed
        // string.
        String url = intent.getStringExtra("url");
        Log.e("====str",url);
        URI uri = URI.create(url);
        client = new XXYJWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                Intent intent = new Intent();
                intent.setAction("com.xinyou.servicecallback.content");
                // Setting the package keeps the broadcast inside this app.
                intent.setPackage(getPackageName());
                intent.putExtra("message", message);
                sendBroadcast(intent);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                super.onClose(code, reason, remote);
                // The close broadcast uses the same action but carries isClose instead of message,
                // so receivers must tell the two apart by extra.
                Intent intent = new Intent();
                intent.setAction("com.xinyou.servicecallback.content");
                intent.setPackage(getPackageName());
                intent.putExtra("isClose", true);
                sendBroadcast(intent);
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
            }
        };
        // The connection is started before the binder is returned.
        client.connect();
        return mBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client stays null if the service was never bound.
        if (client != null) {
            client.close();
        }
    }
}
