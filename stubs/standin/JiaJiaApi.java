package standin;

import com.sun.net.httpserver.HttpExchange;

import java.util.Map;

/** Stand-in for the JiaJia server (SdkApi). */
class JiaJiaApi extends FormHandler {

    @Override
    protected String answer(String path, Map<String, String> form, String body, HttpExchange exchange) {
        return null;
    }
}
