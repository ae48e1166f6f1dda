package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the file host behind the XXY app list's download addresses (the packages that the
 * download manager fetches): /xxy-files/<size>/<name> answers <size> bytes (byte i is content(i)),
 * honouring "Range: bytes=<from>-" with 206 so that a paused download can go on.
 */
final class XxyFiles implements HttpHandler {

    static byte content(long i) {
        return (byte) (i * 31 + 7);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        long size;
        try {
            size = Long.parseLong(parts[2]);
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        long from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            from = Long.parseLong(range.substring(6, range.indexOf('-')));
            if (from >= size) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + size);
                exchange.sendResponseHeaders(416, -1);
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (size - 1) + "/" + size);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(range != null ? 206 : 200, size - from);
        OutputStream out = exchange.getResponseBody();
        byte[] buffer = new byte[8192];
        for (long i = from; i < size; ) {
            int n = (int) Math.min(buffer.length, size - i);
            for (int k = 0; k < n; k++) {
                buffer[k] = content(i + k);
            }
            out.write(buffer, 0, n);
            i += n;
        }
        out.close();
    }
}
