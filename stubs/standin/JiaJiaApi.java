package standin;

import com.cy.yyjia.sdk.config.SdkConstants;
import com.cy.yyjia.sdk.util.CipherUtil;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the JiaJia server (SdkApi, the pay page and the float ball's pages), under /jiajia/:
 * api.php?ac=... answers SdkApi in the SDK's cipher (request params encrypted with ENCRYPT_KEY, answers
 * with DECRYPT_KEY); index.php?ac=... serves the web pages. Accounts, phone codes, sessions, sub-accounts,
 * roles, orders and coupons are kept in memory. A payment is unpaid unless standin.Billing says paid.
 * Pictures (img/...) are served by Pictures, beside this area.
 */
public class JiaJiaApi extends FormHandler {

    /**
     * Server-side settings that init hands down; a test may change them, and -Djiajia.<name>=<value> sets one for
     * the process. bindPhone: "no" never asks, "tips" asks once at login and may be dismissed, any other ("auto",
     * "normal") requires a phone: the heartbeat asks until one is bound. realNameMode the same way for real-name,
     * while realNameSwitch is "yes".
     */
    private static final Map<String, String> SETTINGS = new HashMap<String, String>();

    static {
        SETTINGS.put("latestVersionCode", "0");
        SETTINGS.put("notice", "yes");
        SETTINGS.put("bindPhone", "tips");
        SETTINGS.put("realNameSwitch", "yes");
        SETTINGS.put("realNameMode", "tips");
        SETTINGS.put("checkInterval", "5");
        SETTINGS.put("touristLogin", "yes");
        SETTINGS.put("defaultPassword", "yes");
        SETTINGS.put("floatBall", "yes");
        for (String name : SETTINGS.keySet()) {
            SETTINGS.put(name, System.getProperty("jiajia." + name, SETTINGS.get(name)));
        }
    }

    private static final AtomicInteger IDS = new AtomicInteger(20000);
    private static final Map<String, JSONObject> USERS = new LinkedHashMap<String, JSONObject>();      // uid
    private static final Map<String, String> CODES = new HashMap<String, String>();                    // phone -> code
    private static final Map<String, String> SESSIONS = new HashMap<String, String>();                 // token -> uid
    private static final Map<String, String> CURRENT = new HashMap<String, String>();                  // uid -> last token
    private static final Map<String, JSONArray> SUB_ACCOUNTS = new HashMap<String, JSONArray>();       // uid|gameId
    private static final Map<String, JSONObject> ROLES = new HashMap<String, JSONObject>();            // uid|roleId
    private static final Map<String, JSONObject> ORDERS = new LinkedHashMap<String, JSONObject>();     // order id
    private static final Map<String, Boolean> COUPONS = new HashMap<String, Boolean>();                // uid -> claimed

    public static synchronized void set(String setting, String value) {
        SETTINGS.put(setting, value);
    }

    /** The last code sent to a phone (the SMS the player would read). */
    public static synchronized String codeSentTo(String phone) {
        return CODES.get(phone);
    }

    public static synchronized JSONObject role(String uid, String roleId) {
        return ROLES.get(uid + "|" + roleId);
    }

    public static synchronized JSONObject user(String userName) {
        return byName(userName);
    }

    @Override
    protected synchronized String answer(String path, Map<String, String> form, String body, HttpExchange exchange)
            throws JSONException {
        String ac = String.valueOf(form.get("ac"));
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + exchange.getHttpContext().getPath();
        if (path.endsWith("index.php")) {
            return page(ac, form, base, exchange);
        }
        if (!path.endsWith("api.php")) {
            return null;
        }
        JSONObject params = new JSONObject(decrypt(form.get("params"), SdkConstants.ENCRYPT_KEY));
        JSONObject user = sessionUser(params);
        JSONObject info = params.optJSONObject("info");
        String answer;
        if ("version".equals(ac)) {
            answer = config(params, base);
        } else if ("login".equals(ac)) {
            answer = login(params.getJSONObject("userInfo"), gameId(params));
        } else if ("register".equals(ac)) {
            answer = register(params.getJSONObject("userInfo"));
        } else if ("captcha".equals(ac)) {
            answer = sendCode(info);
        } else if ("forget".equals(ac)) {
            answer = resetPassword(info);
        } else if ("auth".equals(ac)) {
            answer = user == null ? fail("登录已失效，请重新登录") : ok(loginData(user, token(params)));
        } else if ("checklogin".equals(ac)) {
            answer = checkLogin(user, token(params));
        } else if ("pay".equals(ac) && user != null) {
            // the pay page: info.uid is the chosen sub-account
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            return payPage(user, info);
        } else if (user == null || (info != null && info.has("uid") && !user.getString("uid").equals(info.getString("uid")))) {
            answer = fail("请先登录");
        } else if ("account".equals(ac)) {
            answer = subAccounts(user, info, gameId(params));
        } else if ("role".equals(ac)) {
            ROLES.put(user.getString("uid") + "|" + info.getString("roleId"), info);
            answer = message("角色信息已上报");
        } else if ("idcard".equals(ac)) {
            answer = realName(user, info);
        } else if ("user".equals(ac) && "phone".equals(info.optString("op"))) {
            answer = bindPhone(user, info);
        } else if ("checkyhq".equals(ac)) {
            answer = coupon(user, base);
        } else {
            answer = fail("未知的接口: " + ac);
        }
        try {
            return URLEncoder.encode(CipherUtil.encrypt(answer, SdkConstants.DECRYPT_KEY), "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- api.php ----

    private String config(JSONObject params, String base) throws JSONException {
        String gameId = gameId(params);
        int versionCode = params.getJSONObject("gameInfo").optInt("versionCode");
        boolean update = versionCode < Integer.parseInt(SETTINGS.get("latestVersionCode"));
        JSONObject floatBall = new JSONObject().put("status", SETTINGS.get("floatBall"));
        for (String item : new String[]{"gift", "paylog", "news", "kefu", "my"}) {
            floatBall.put(item, "yes").put(item + "Url", base + "index.php?ac=" + item + "&gameId=" + gameId);
        }
        JSONObject baseInfo = new JSONObject()
                .put("quickReg", SETTINGS.get("touristLogin"))
                .put("bindPhone", SETTINGS.get("bindPhone"))
                .put("checkloginTime", SETTINGS.get("checkInterval"))
                .put("autoPass", SETTINGS.get("defaultPassword"))
                .put("notice", SETTINGS.get("notice"))
                .put("noticeUrl", base + "index.php?ac=notice&gameId=" + gameId)
                .put("bindAuthentication", SETTINGS.get("realNameSwitch"))
                .put("floatBall", floatBall);
        JSONArray mobileAddr = new JSONArray()
                .put(new JSONObject().put("name", "中国").put("code", "86").put("orderBy", "1"))
                .put(new JSONObject().put("name", "中国香港").put("code", "852").put("orderBy", "2"));
        JSONArray login = new JSONArray();
        for (String type : new String[]{"account", "phone"}) {
            login.put(new JSONObject().put("type", type).put("name", type));
        }
        JSONObject data = new JSONObject()
                .put("isUpdate", update ? "yes" : "no")
                .put("updateUrl", base + "index.php?ac=download&gameId=" + gameId)
                .put("agreement", base + "index.php?ac=agreement")
                .put("privacyPolicy", base + "index.php?ac=privacy")
                .put("baseInfo", baseInfo)
                .put("mobileAddr", mobileAddr)
                .put("share", new JSONArray())
                .put("login", login)
                .put("payInfo", new JSONArray().put(new JSONObject().put("type", "alipay").put("name", "支付宝")))
                .put("accountInfo", new JSONObject().put("userName", freeName()))
                .put("merchantInfo", "jiajia")
                .put("authConfig", new JSONObject().put("realNameSwitch", SETTINGS.get("realNameSwitch"))
                        .put("realNameMode", SETTINGS.get("realNameMode")).put("style", SETTINGS.get("bindPhone")))
                .put("healthyGameConfig", new JSONObject().put("checkInterval", SETTINGS.get("checkInterval")))
                .put("androidConfig", new JSONObject().put("touristLogin", SETTINGS.get("touristLogin"))
                        .put("defaultPassword", SETTINGS.get("defaultPassword")))
                .put("showMoreRegister", "yes")
                .put("subAccountConfig", "yes");
        return ok(data);
    }

    private String login(JSONObject userInfo, String gameId) throws JSONException {
        String userName = userInfo.optString("userName");
        String regType = userInfo.optString("regType");
        JSONObject user;
        if ("phone".equals(regType)) {
            if (!checkCode(userName, userInfo.optString("code"))) {
                return fail("验证码错误");
            }
            user = byPhone(userName);
            if (user == null) {
                user = newUser(userName, "", userName);
            }
        } else if ("quickreg".equals(regType)) {
            if (byName(userName) != null) {
                return fail("账号已存在");
            }
            user = newUser(userName, userInfo.optString("password"), "");
        } else {
            user = byName(userName);
            if (user == null || !user.getString("password").equals(userInfo.optString("password"))) {
                return fail("账号或密码错误");
            }
        }
        String key = user.getString("uid") + "|" + gameId;
        if (!SUB_ACCOUNTS.containsKey(key)) {
            SUB_ACCOUNTS.put(key, new JSONArray().put(subAccount(user, gameId, "")));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(token, user.getString("uid"));
        CURRENT.put(user.getString("uid"), token);
        return ok(loginData(user, token));
    }

    private String register(JSONObject userInfo) throws JSONException {
        String userName = userInfo.optString("userName");
        if ("phone".equals(userInfo.optString("regType"))) {
            if (!checkCode(userName, userInfo.optString("code"))) {
                return fail("验证码错误");
            }
            if (byPhone(userName) != null) {
                return fail("该手机号已注册");
            }
            newUser(userName, userInfo.optString("password"), userName);
        } else {
            if (userName.isEmpty() || byName(userName) != null) {
                return fail(userName.isEmpty() ? "账号不能为空" : "账号已存在");
            }
            newUser(userName, userInfo.optString("password"), "");
        }
        return ok(new JSONObject().put("userName", userName));
    }

    private String sendCode(JSONObject info) throws JSONException {
        String phone = info.optString("contact");
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号格式错误");
        }
        if ("lostPasswd".equals(info.optString("codeType")) && byPhone(phone) == null) {
            return fail("该手机号未绑定账号");
        }
        CODES.put(phone, String.valueOf(100000 + new Random().nextInt(900000)));
        return message("验证码已发送");
    }

    private String resetPassword(JSONObject info) throws JSONException {
        String phone = info.optString("contact");
        if (!checkCode(phone, info.optString("code"))) {
            return fail("验证码错误");
        }
        JSONObject user = byPhone(phone);
        if (user == null) {
            return fail("该手机号未绑定账号");
        }
        user.put("password", info.optString("password"));
        return ok(new JSONObject().put("userName", user.getString("userName")));
    }

    private String checkLogin(JSONObject user, String token) throws JSONException {
        if (user == null) {
            return new JSONObject().put("status", "fail").put("code", "1184").put("message", "登录已失效，请重新登录").toString();
        }
        String bindPhone = SETTINGS.get("bindPhone");
        boolean phoneRequired = !"no".equals(bindPhone) && !"tips".equals(bindPhone);
        boolean realNameRequired = "yes".equals(SETTINGS.get("realNameSwitch")) && !"tips".equals(SETTINGS.get("realNameMode"));
        JSONObject data;
        if (!token.equals(CURRENT.get(user.getString("uid")))) {
            data = new JSONObject().put("status", "logout").put("tips", "账号已在其他设备登录，请重新登录");
        } else if (phoneRequired && user.optString("telphone").isEmpty()) {
            data = new JSONObject().put("status", "phone").put("tips", "请先绑定手机号");
        } else if (realNameRequired && user.optString("idCard").isEmpty()) {
            // the SDK's spelling of this status
            data = new JSONObject().put("status", "idcord").put("tips", "请先完成实名认证");
        } else {
            data = new JSONObject().put("status", "normal").put("tips", "");
        }
        return new JSONObject().put("status", "success").put("code", "0").put("message", "").put("data", data).toString();
    }

    private String subAccounts(JSONObject user, JSONObject info, String gameId) throws JSONException {
        JSONArray list = SUB_ACCOUNTS.get(user.getString("uid") + "|" + gameId);
        if (list == null) {
            list = new JSONArray();
            SUB_ACCOUNTS.put(user.getString("uid") + "|" + gameId, list);
        }
        String op = info.optString("op");
        if ("add".equals(op)) {
            list.put(subAccount(user, gameId, info.optString("name")));
        } else if ("edit".equals(op) || "detail".equals(op)) {
            JSONObject sub = null;
            for (int i = 0; i < list.length(); i++) {
                if (list.getJSONObject(i).getString("id").equals(info.optString("id"))) {
                    sub = list.getJSONObject(i);
                }
            }
            if (sub == null) {
                return fail("小号不存在");
            }
            if ("detail".equals(op)) {
                return ok(sub);
            }
            sub.put("name", info.optString("name"));
        } else if (!"list".equals(op)) {
            return fail("未知操作: " + op);
        }
        return ok(list);
    }

    private String realName(JSONObject user, JSONObject info) throws JSONException {
        String idCard = info.optString("idCard");
        if (info.optString("realName").isEmpty() || !idCard.matches("\\d{17}[\\dXx]")) {
            return fail("姓名或身份证号码有误");
        }
        int birthYear = Integer.parseInt(idCard.substring(6, 10));
        int age = Calendar.getInstance().get(Calendar.YEAR) - birthYear;
        user.put("realName", info.getString("realName")).put("idCard", idCard).put("age", String.valueOf(age));
        return ok(userInfo(user));
    }

    private String bindPhone(JSONObject user, JSONObject info) throws JSONException {
        String phone = info.optString("to");
        if (!checkCode(phone, info.optString("code"))) {
            return fail("验证码错误");
        }
        JSONObject owner = byPhone(phone);
        if (owner != null && owner != user) {
            return fail("该手机号已绑定其他账号");
        }
        user.put("telphone", phone);
        return ok(userInfo(user));
    }

    private String coupon(JSONObject user, String base) throws JSONException {
        String uid = user.getString("uid");
        boolean show = COUPONS.containsKey(uid) && !COUPONS.get(uid);
        return ok(new JSONObject().put("showpopup", show ? "true" : "false")
                .put("dumpUrl", base + "index.php?ac=coupon&uid=" + uid)
                .put("extraUrl", base + "img/coupon.png"));
    }

    private String payPage(JSONObject user, JSONObject info) throws JSONException {
        String orderId = "JJ" + System.currentTimeMillis() + IDS.incrementAndGet();
        boolean paid = Billing.isPaid();
        JSONObject order = new JSONObject(info.toString()).put("orderId", orderId)
                .put("userId", user.getString("uid")).put("status", paid ? "paid" : "unpaid");
        ORDERS.put(orderId, order);
        String result = paid
                ? "SDK.paySuccess('支付成功', " + JSONObject.quote(info.optString("cpOrderId")) + ");"
                : "SDK.payFail('支付未完成');";
        return html("订单 " + orderId, "<p>" + info.optString("goodsName") + " ￥" + info.optString("money") + "</p>"
                + "<script>" + result + "</script>");
    }

    // ---- index.php ----

    private String page(String ac, Map<String, String> form, String base, HttpExchange exchange) throws JSONException {
        if ("download".equals(ac)) {
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            return "game " + form.get("gameId") + " version " + SETTINGS.get("latestVersionCode");
        }
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        if ("coupon".equals(ac)) {
            if (COUPONS.containsKey(form.get("uid"))) {
                COUPONS.put(form.get("uid"), true);
            }
            return html("优惠券", "<p>优惠券已领取</p>");
        }
        if ("notice".equals(ac)) {
            return html("公告", "<p>游戏 " + form.get("gameId") + " 公告</p><a href=\"" + base + "index.php?ac=dismiss\">关闭</a>");
        }
        if ("float".equals(ac) || "my".equals(ac)) {
            return html("个人中心", "<button onclick=\"SDK.logout()\">退出登录</button>");
        }
        return html(ac, "<p>" + ac + "</p>");
    }

    // ---- helpers ----

    private static String decrypt(String params, String key) {
        String text = params == null ? "" : params;
        try {
            if (text.contains("%")) {
                text = URLDecoder.decode(text, "UTF-8");
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        return CipherUtil.decrypt(text.replace(' ', '+'), key);
    }

    private static String gameId(JSONObject params) throws JSONException {
        return params.getJSONObject("gameInfo").optString("gameId");
    }

    private static String token(JSONObject params) throws JSONException {
        JSONArray cookies = params.optJSONArray("cookies");
        for (int i = 0; cookies != null && i < cookies.length(); i++) {
            if (cookies.getJSONObject(i).optString("name").contains("auth")) {
                return cookies.getJSONObject(i).optString("value");
            }
        }
        return null;
    }

    private static JSONObject sessionUser(JSONObject params) throws JSONException {
        String uid = SESSIONS.get(token(params));
        return uid == null ? null : USERS.get(uid);
    }

    private static boolean checkCode(String phone, String code) {
        return code != null && !code.isEmpty() && code.equals(CODES.get(phone));
    }

    private static JSONObject byName(String userName) {
        for (JSONObject user : USERS.values()) {
            if (user.optString("userName").equals(userName)) {
                return user;
            }
        }
        return null;
    }

    private static JSONObject byPhone(String phone) {
        for (JSONObject user : USERS.values()) {
            if (user.optString("telphone").equals(phone)) {
                return user;
            }
        }
        return null;
    }

    private static String freeName() {
        String name;
        do {
            name = "yy" + (10000000 + new Random().nextInt(90000000));
        } while (byName(name) != null);
        return name;
    }

    private static JSONObject newUser(String userName, String password, String phone) throws JSONException {
        String uid = String.valueOf(IDS.incrementAndGet());
        JSONObject user = new JSONObject().put("uid", uid).put("userName", userName).put("password", password)
                .put("telphone", phone).put("realName", "").put("idCard", "").put("age", "").put("nickName", "");
        USERS.put(uid, user);
        COUPONS.put(uid, false);
        return user;
    }

    private static JSONObject subAccount(JSONObject user, String gameId, String name) throws JSONException {
        return new JSONObject().put("id", String.valueOf(IDS.incrementAndGet())).put("uid", user.getString("uid"))
                .put("gameId", gameId).put("name", name).put("status", "no").put("sellMoney", "0")
                .put("startTime", String.valueOf(System.currentTimeMillis() / 1000)).put("endTime", "");
    }

    private static JSONObject userInfo(JSONObject user) throws JSONException {
        JSONObject info = new JSONObject(user.toString());
        info.remove("password");
        return info;
    }

    private static JSONObject loginData(JSONObject user, String token) throws JSONException {
        JSONArray cookies = new JSONArray()
                .put(new JSONObject().put("name", "auth_token").put("value", token))
                .put(new JSONObject().put("name", "uid").put("value", user.getString("uid")));
        return new JSONObject().put("cookies", cookies).put("userInfo", userInfo(user));
    }

    private static String ok(Object data) throws JSONException {
        return new JSONObject().put("status", "success").put("message", "").put("data", data).toString();
    }

    private static String message(String message) throws JSONException {
        return new JSONObject().put("status", "success").put("message", message).toString();
    }

    private static String fail(String message) throws JSONException {
        return new JSONObject().put("status", "fail").put("message", message).toString();
    }

    private static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }
}
