package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the XXY platform's chat server (the WebSocket end that XXYJWebSocketClient talks to).
 * A client connects to url() + "?uid=..&name=..&img=.." (the XXY stand-in hands that address out);
 * each message it sends ({"code":1,"data":{"readId","type","message"}}) is stored and pushed to every
 * connected client with the sender's id, name, picture and time. history() gives what was stored.
 */
public final class ChatSocket extends WebSocketServer {

    private static ChatSocket server;
    private static final List<Map<String, Object>> MESSAGES = new ArrayList<Map<String, Object>>();

    private final CountDownLatch started = new CountDownLatch(1);

    private ChatSocket() {
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
    }

    static synchronized void startOnce() {
        if (server == null) {
            server = new ChatSocket();
            server.start();
            try {
                server.started.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The socket address, without the sender's parameters. */
    public static synchronized String url() {
        return "ws://127.0.0.1:" + server.getPort() + "/chat";
    }

    /** The stored messages of one chat (readId and type), oldest first. */
    public static List<Map<String, Object>> history(String readId, int type) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        synchronized (MESSAGES) {
            for (Map<String, Object> message : MESSAGES) {
                if (String.valueOf(message.get("readId")).equals(readId) && message.get("type").equals(type)) {
                    list.add(message);
                }
            }
        }
        return list;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Map<String, String> query = new LinkedHashMap<String, String>();
        FormHandler.parse(URI.create(handshake.getResourceDescriptor()).getRawQuery(), query);
        conn.setAttachment(query);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Map<String, String> sender = conn.getAttachment();
        JsonObject sent = new Gson().fromJson(text, JsonObject.class);
        if (sent == null || !sent.has("data") || sent.get("code").getAsInt() != 1) {
            return;
        }
        JsonObject data = sent.getAsJsonObject("data");
        Map<String, Object> message = new LinkedHashMap<String, Object>();
        message.put("sendId", sender.get("uid"));
        message.put("readId", data.get("readId").getAsString());
        message.put("sendImg", sender.get("img"));
        message.put("sendName", sender.get("name"));
        message.put("type", data.get("type").getAsInt());
        message.put("message", data.get("message").getAsString());
        message.put("sendTime", String.valueOf(System.currentTimeMillis() / 1000));
        synchronized (MESSAGES) {
            MESSAGES.add(message);
        }
        Map<String, Object> pushed = new LinkedHashMap<String, Object>();
        pushed.put("code", 1);
        pushed.put("data", message);
        broadcast(new Gson().toJson(pushed));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
