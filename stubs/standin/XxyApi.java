package standin;

import com.sun.net.httpserver.HttpExchange;

import java.util.Map;

/** Stand-in for the XXY platform server (XXYSdkModel). */
class XxyApi extends FormHandler {

    @Override
    protected String answer(String path, Map<String, String> form, String body, HttpExchange exchange) {
        return null;
    }
}
