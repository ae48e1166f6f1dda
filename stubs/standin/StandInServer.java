package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the platform's servers, which can't be had here: one small HTTP server on 127.0.0.1.
 * The distribution server (ApiRequest) answers under /api/shouyou/, the XXY platform server
 * (XXYSdkModel) under /xxy/, the JiaJia server (SdkApi) under /jiajia/. Each answers from what it
 * was sent and what it stored. The start and the tests call start() and point the code's own
 * address settings at url().
 */
public final class StandInServer {

    /**
     * The start's made-up channel data (channels.properties beside this class, when on the class path):
     * game.<xy_gid>.<key>, what the distribution server hands down at init; meta.<key>, a channel build's meta-data.
     */
    public static final Properties CHANNELS = new Properties();

    static {
        try (InputStream in = StandInServer.class.getResourceAsStream("channels.properties")) {
            if (in != null) {
                CHANNELS.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static HttpServer server;

    private StandInServer() {
    }

    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server can't start", e);
            }
            server.createContext("/api/shouyou/", new DistributionApi());
            server.createContext("/xxy/", new XxyApi());
            server.createContext("/jiajia/", new JiaJiaApi());
            server.createContext("/jiajia/img/", new Pictures());
            server.createContext("/xxy/head/", new Pictures());
            server.createContext("/numberauth/", new NumberAuthApi());
            server.createContext("/xxy-files/", new XxyFiles());
            server.createContext("/wechat/", new WeChatApi());
            ChatSocket.startOnce();
            server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "stand-in server");
                    thread.setDaemon(true);
                    return thread;
                }
            }));
            server.start();
        }
        return url();
    }

    public static synchronized String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
