package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for WeChat's OAuth service (api.weixin.qq.com, sns/), under /wechat/, which can't be had here.
 * authorize() is the WeChat app's part: a WeChat user agrees to sign in to an app, and the app gets a code
 * (the code of SendAuth.Resp). sns/oauth2/access_token trades an app's code, once, with the app's secret
 * (the keys that the XXY platform holds for WeChat: XxyApi.THIRD_LOGIN) for an access token and the user's
 * openid; sns/userinfo answers the user of a token. Errors are WeChat's {errcode, errmsg}.
 */
public class WeChatApi extends FormHandler {

    private static final Gson GSON = new Gson();
    private static final Map<String, String[]> CODES = new HashMap<String, String[]>();  // code -> appid, openid
    private static final Map<String, String> TOKENS = new HashMap<String, String>();     // access token -> openid
    private static final Map<String, String> USERS = new HashMap<String, String>();      // openid -> nickname

    /** The WeChat app's part: the user (openid, nickname) agrees to sign in to the app; answers the app's code. */
    public static synchronized String authorize(String appId, String openId, String nickname) {
        USERS.put(openId, nickname);
        String code = UUID.randomUUID().toString().replace("-", "");
        CODES.put(code, new String[]{appId, openId});
        return code;
    }

    @Override
    protected String answer(String path, Map<String, String> f, String body, HttpExchange exchange) {
        synchronized (WeChatApi.class) {
            if ("sns/oauth2/access_token".equals(path)) {
                String[] keys = XxyApi.THIRD_LOGIN.get("wechat");
                if (keys == null || !keys[0].equals(f.get("appid"))) {
                    return error(40013, "invalid appid");
                } else if (!keys[1].equals(f.get("secret"))) {
                    return error(40125, "invalid appsecret");
                }
                String[] code = CODES.get(f.get("code"));
                if (!"authorization_code".equals(f.get("grant_type")) || code == null || !code[0].equals(f.get("appid"))) {
                    return error(40029, "invalid code");
                }
                CODES.remove(f.get("code"));
                String token = UUID.randomUUID().toString().replace("-", "");
                TOKENS.put(token, code[1]);
                return json("access_token", token, "expires_in", 7200, "refresh_token",
                        UUID.randomUUID().toString().replace("-", ""), "openid", code[1], "scope", "snsapi_userinfo");
            } else if ("sns/userinfo".equals(path)) {
                String openId = TOKENS.get(f.get("access_token"));
                if (openId == null) {
                    return error(40001, "invalid credential, access_token is invalid or not latest");
                } else if (!openId.equals(f.get("openid"))) {
                    return error(40003, "invalid openid");
                }
                return json("openid", openId, "nickname", USERS.get(openId), "sex", 0, "headimgurl", "",
                        "privilege", new ArrayList<String>());
            }
            return null;
        }
    }

    private static String error(int code, String msg) {
        return json("errcode", code, "errmsg", msg);
    }

    private static String json(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return GSON.toJson(map);
    }
}
