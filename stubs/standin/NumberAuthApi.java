package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the number-auth service and the carriers' gateways behind one-click phone sign-in
 * (com.mobile.auth), under /numberauth/: "vendor" hands an app (appId = MD5 of its secret, hex) one
 * access id / secret per carrier, encrypted with that MD5; "token" checks the request's signature with
 * the issued secret and answers a fresh token for the number of the line the request came over (one
 * number per carrier and peer, made at its first request), encrypted with the session id.
 * {@link #mobileOf(String)} is the app server's side: the number behind a token, once.
 */
public class NumberAuthApi extends FormHandler {

    private static final String[] VENDORS = {"cmcc", "cucc", "ctcc"};
    private static final Map<String, String> PREFIX = new HashMap<String, String>();

    static {
        PREFIX.put("cmcc", "138");
        PREFIX.put("cucc", "186");
        PREFIX.put("ctcc", "189");
    }

    private static final Map<String, String[]> ACCESS = new HashMap<String, String[]>();   // access id -> vendor, secret
    private static final Map<String, String> ISSUED = new HashMap<String, String>();       // appId|vendor -> access id
    private static final Map<String, String> NUMBERS = new HashMap<String, String>();      // vendor|peer -> number
    private static final Map<String, String> TOKENS = new HashMap<String, String>();       // token -> number
    private static final Random RANDOM = new Random();

    /** The number behind a token from "token", or null; a token answers once. */
    public static synchronized String mobileOf(String token) {
        return TOKENS.remove(token);
    }

    @Override
    protected String answer(String path, Map<String, String> form, String body, HttpExchange exchange)
            throws Exception {
        synchronized (NumberAuthApi.class) {
            if ("vendor".equals(path)) {
                return vendor(form.get("appId"));
            } else if ("token".equals(path)) {
                return token(form, exchange.getRemoteAddress().getAddress().getHostAddress());
            }
            return null;
        }
    }

    private static String vendor(String appId) throws Exception {
        String requestId = UUID.randomUUID().toString();
        JSONObject result = new JSONObject();
        if (appId == null || !appId.matches("[0-9A-Fa-f]{32}")) {
            result.put("code", "isv.InvalidAppId");
        } else {
            byte[] key = hexToBytes(appId);
            JSONArray modules = new JSONArray();
            for (String vendor : VENDORS) {
                String accessId = ISSUED.get(appId + "|" + vendor);
                if (accessId == null) {
                    accessId = UUID.randomUUID().toString().replace("-", "");
                    ACCESS.put(accessId, new String[]{vendor, UUID.randomUUID().toString().replace("-", "")});
                    ISSUED.put(appId + "|" + vendor, accessId);
                }
                modules.put(new JSONObject()
                        .put("vendor_key", encrypt(vendor, key))
                        .put("vendor_access_id", encrypt(accessId, key))
                        .put("vendor_access_secret", encrypt(ACCESS.get(accessId)[1], key)));
            }
            result.put("code", "OK").put("module_list", new JSONObject().put("module", modules));
        }
        return new JSONObject().put("response", new JSONObject().put("request_id", requestId).put("result", result))
                .toString();
    }

    private static String token(Map<String, String> form, String peer) throws Exception {
        String traceId = UUID.randomUUID().toString();
        String accessId = form.get("accessId");
        String sessionId = form.get("sessionId");
        String[] access = accessId == null ? null : ACCESS.get(accessId);
        if (access == null || !access[0].equals(form.get("vendor"))) {
            return fail("103101", "应用未授权", traceId);
        }
        if (sessionId == null || !sessionId.matches("[0-9A-Fa-f]{32}")) {
            return fail("103102", "会话无效", traceId);
        }
        if (!md5Hex(accessId + sessionId + access[1]).equalsIgnoreCase(String.valueOf(form.get("sign")))) {
            return fail("103103", "签名错误", traceId);
        }
        String line = access[0] + "|" + peer;
        String number = NUMBERS.get(line);
        if (number == null) {
            number = PREFIX.get(access[0]) + String.format("%08d", RANDOM.nextInt(100000000));
            NUMBERS.put(line, number);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, number);
        JSONObject data = new JSONObject()
                .put("accessCode", UUID.randomUUID().toString().replace("-", ""))
                .put("token", token)
                .put("traceId", traceId);
        String encoded = URLEncoder.encode(data.toString(), "UTF-8");
        return new JSONObject().put("msg", "成功").put("data", encrypt(encoded, hexToBytes(sessionId))).toString();
    }

    private static String fail(String code, String msg, String traceId) throws JSONException {
        return new JSONObject().put("code", code).put("msg", msg).put("data", traceId).toString();
    }

    private static String encrypt(String text, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        byte[] bytes = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    private static String md5Hex(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    private static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
