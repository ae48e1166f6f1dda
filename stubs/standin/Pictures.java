package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the picture hosts behind the addresses that the servers' answers carry (bytes, which
 * FormHandler's text answers can't carry): the JiaJia coupon tip's picture (/jiajia/img/) and the XXY head
 * pictures (/xxy/head/). Each is a plain PNG of one solid shape under pictures/ beside this class, at its path.
 */
final class Pictures implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        InputStream in = Pictures.class.getResourceAsStream("pictures" + exchange.getRequestURI().getPath());
        if (in == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] png = FormHandler.bytes(in);
        in.close();
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        OutputStream out = exchange.getResponseBody();
        out.write(png);
        out.close();
    }
}
