package com.talvedor.sdk.ui.message;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvedor.sdk.XXYApplication;
import com.talvedor.sdk.XXYTest;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.ui.message.socket.XXYJWebSocketClientService;
import com.talvedor.sdk.utils.MResource;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.net.URI;

import io.reactivex.functions.Consumer;

import static com.talvedor.sdk.XXYScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = XXYApplication.class)
public class XXYChatTest {

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Another player, signed in elsewhere, says something in the game's group chat. */
    private static void otherPlayerSays(String gid, String message) throws Exception {
        XXYTest.account("chat02", "123456", null);
        JSONObject other = new JSONObject(XXYTest.post("user/login", "account", "chat02", "password", "123456"))
                .getJSONObject("data");
        String url = new JSONObject(XXYTest.post("chat/socket", "uid", other.getString("uid"), "token",
                other.getString("token"))).getString("data");
        WebSocketClient socket = new WebSocketClient(URI.create(url)) {
            public void onOpen(ServerHandshake handshake) {
            }

            public void onMessage(String text) {
            }

            public void onClose(int code, String reason, boolean remote) {
            }

            public void onError(Exception ex) {
            }
        };
        socket.connectBlocking();
        socket.send("{\"code\":1,\"data\":{\"readId\":\"" + gid + "\",\"type\":1,\"message\":\"" + message + "\"}}");
        socket.closeBlocking();
    }

    @Test
    public void chatsInTheGameGroupOverTheSocket() throws Exception {
        signedIn("chat01", false);
        AppConfig.setGid("77");
        otherPlayerSays("77", "有人组队吗");

        // the host binds the chat service: it connects to the address that the platform gives
        final String[] url = new String[1];
        new XXYSdkModel().getSocketUrl().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
                url[0] = s;
            }
        });
        XXYTest.waitFor(() -> url[0] != null);
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, XXYJWebSocketClientService.class).putExtra("url", url[0]);
        ServiceController<XXYJWebSocketClientService> controller =
                Robolectric.buildService(XXYJWebSocketClientService.class, bind).create();
        XXYJWebSocketClientService service = controller.get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, XXYJWebSocketClientService.class),
                service.onBind(bind));
        XXYTest.waitFor(() -> service.client.isOpen());

        XXYChatActivity chat = open(XXYChatActivity.class, null);
        // the group's page is added once the platform has answered the chat types
        XXYTest.waitFor(() -> chat.findViewById(MResource.getViewId("xxy_chat_content")) != null);
        RecyclerView messages = view(chat, "xxy_chat_content");
        XXYTest.waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 1);
        assertTrue(shows(row(messages, 0), "有人组队吗") && shows(row(messages, 0), "chat02"));

        type(chat, "xxy_chat_input_msg", "我来");
        click(chat, "xxy_chat_send_msg");
        XXYTest.waitFor(() -> messages.getAdapter().getItemCount() == 2);
        assertTrue(shows(row(messages, 1), "我来"));
        assertEquals(1, messages.getAdapter().getItemViewType(1));
        assertEquals("", text(chat, "xxy_chat_input_msg"));

        controller.destroy();
        XXYTest.waitFor(() -> service.client.isClosed());
    }

    @Test
    public void bindingWaitsForNoAnswerOfTheServer() throws Exception {
        try (ServerSocket silent = new ServerSocket(0)) {
            Intent bind = new Intent(RuntimeEnvironment.getApplication(), XXYJWebSocketClientService.class)
                    .putExtra("url", "ws://localhost:" + silent.getLocalPort());
            XXYJWebSocketClientService service =
                    Robolectric.buildService(XXYJWebSocketClientService.class, bind).create().get();
            Thread binding = new Thread(() -> service.onBind(bind));
            binding.setDaemon(true);
            binding.start();
            binding.join(3000);
            assertFalse(binding.isAlive());
        }
    }
}
