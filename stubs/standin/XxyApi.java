package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/**
 * Stand-in for the XXY platform server that XXYSdkModel calls under /xxy/: accounts and passwords, phone
 * and e-mail codes, sessions, device login records, real-name, secret guard, small accounts, roles, pay
 * password, wallet, coupons and orders, all kept in memory and answered from what was sent and stored.
 * A code "sent" to a phone or e-mail is read back with codeSentTo() (the test's phone); the platform's
 * settings (SYSTEM, THIRD_LOGIN, PAY_METHODS, APPS) and a user's coupons and balance are set by the
 * start or a test. Answers are {code, msg, data}; code 1 is success, the other codes are the platform's.
 * Orders paid through Alipay are marked paid when Alipay's notice comes to pay/notify (the order string's
 * notify_url), as the pay service tells the platform's server; a paid wallet recharge credits the account
 * that it names.
 */
@SuppressWarnings("unchecked")
public class XxyApi extends FormHandler {

    /** The platform's settings that initSystem hands down; the start or a test may change them. */
    public static final Map<String, Object> SYSTEM = new LinkedHashMap<String, Object>();
    /** Third-party sign-in keys by platform name (qq, wechat, sina, localphone): {appId, appKey}. */
    public static final Map<String, String[]> THIRD_LOGIN = new LinkedHashMap<String, String[]>();
    /** Third-party pay methods: {methodId, name, code}. */
    public static final List<String[]> PAY_METHODS = new ArrayList<String[]>();
    /** Apps of the app list: {appName, appType, apkPackage, androidUrl}. */
    public static final List<String[]> APPS = new ArrayList<String[]>();

    static {
        for (String key : ("isOpenPhone isOpenEmail isOpenAccount isOpenTryPlay isOpenQQ isOpenWeChat isOpenWeiBo"
                + " isOpenLocal isOpenRegister isOpenSmall isOpenUpdatePassword isOpenWallet isOpenHome isOpenCustomer"
                + " isOpenSecretManager isOpenSecretPhone isOpenSecretEmail isOpenSecretQuestion isOpenPayPassword"
                + " isOpenDownloadManager isOpenAppList isOpenNews isOpenRealNameAuth isOpenToGame isOpenBox"
                + " isSettingPassword").split(" ")) {
            SYSTEM.put(key, true);
        }
        SYSTEM.put("defaultLoginMode", 3);
        SYSTEM.put("rechargeType", 0);
        SYSTEM.put("regSettingSecret", 2);
        THIRD_LOGIN.put("qq", new String[]{"1101000001", "qqkey"});
        THIRD_LOGIN.put("wechat", new String[]{"wx00000000000001", "wxkey"});
        THIRD_LOGIN.put("sina", new String[]{"2000000001", "sinakey"});
        THIRD_LOGIN.put("localphone", new String[]{"localid", "localkey"});
        PAY_METHODS.add(new String[]{"1", "支付宝", "alipay_app"});
        PAY_METHODS.add(new String[]{"2", "微信", "weixin_app"});
    }

    private static final String[] QUESTIONS = {"您的出生地是？", "您母亲的名字是？", "您的小学名称是？"};
    private static final String[][] CURRENCIES = {{"1", "平台币", "currency"}, {"2", "点券", "ticket"}};
    private static final Pattern ACCOUNT = Pattern.compile("^[A-Za-z0-9_]{4,32}$");
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    /** Platform coins (or tickets) that one yuan of a wallet recharge buys: the pay types' methodGameBlv. */
    private static final int COIN_RATE = 1;
    private static final String ALIPAY_APP_ID = "2021000000000001";

    static final class User {
        String uid, account, password, nickName, headUrl, sex = "3", phone, mail, payPwd;
        String realName, idCard, questionId, answer;
        boolean svip;
        final Map<String, Long> balance = new HashMap<String, Long>();
        final List<Map<String, Object>> smalls = new ArrayList<Map<String, Object>>();
        final List<Map<String, Object>> coupons = new ArrayList<Map<String, Object>>();
        final List<Map<String, Object>> roles = new ArrayList<Map<String, Object>>();
    }

    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();
    private static final AtomicInteger IDS = new AtomicInteger(10000);
    private static final Map<String, User> ACCOUNTS = new LinkedHashMap<String, User>();     // account
    private static final Map<String, User> SESSIONS = new HashMap<String, User>();           // token
    private static final Map<String, String> CODES = new HashMap<String, String>();          // phone / e-mail
    private static final Map<String, String> TRADES = new HashMap<String, String>();         // tradeNo -> account
    private static final Map<String, List<String[]>> DEVICES = new HashMap<String, List<String[]>>(); // device -> {account, token}
    private static final Map<String, Map<String, Object>> ORDERS = new LinkedHashMap<String, Map<String, Object>>();

    /** The last code sent to a phone number or e-mail address, or null. */
    public static synchronized String codeSentTo(String phoneOrEmail) {
        return CODES.get(phoneOrEmail);
    }

    /** Gives an account a coupon (as the platform's operators do). */
    public static synchronized void grantCoupon(String account, String code, String name, int money) {
        Map<String, Object> coupon = new LinkedHashMap<String, Object>();
        coupon.put("discodeId", IDS.incrementAndGet());
        coupon.put("discodeCode", code);
        coupon.put("discodeName", name);
        coupon.put("discodeType", 1);
        coupon.put("discodeMoney", money);
        ACCOUNTS.get(account).coupons.add(coupon);
    }

    /** Credits an account's currency (1 平台币, 2 点券), as a paid recharge does. */
    public static synchronized void credit(String account, String currencyId, long amount) {
        User user = ACCOUNTS.get(account);
        user.balance.put(currencyId, balance(user, currencyId) + amount);
    }

    public static synchronized long balanceOf(String account, String currencyId) {
        return balance(ACCOUNTS.get(account), currencyId);
    }

    /** The stored order of the game's order number (or of the platform's), or null. */
    public static synchronized Map<String, Object> order(String orderNo) {
        for (Map<String, Object> o : ORDERS.values()) {
            if (orderNo.equals(o.get("cpOrderNo")) || orderNo.equals(o.get("orderNo"))) {
                return o;
            }
        }
        return null;
    }

    /** The roles that an account's game reported. */
    public static synchronized List<Map<String, Object>> roles(String account) {
        return ACCOUNTS.get(account).roles;
    }

    public static synchronized boolean exists(String account) {
        return ACCOUNTS.containsKey(account);
    }

    @Override
    protected synchronized String answer(String path, Map<String, String> f, String body, HttpExchange exchange) {
        if (path.startsWith("page/")) {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            return "<html><body><h3>" + path.substring(5) + "</h3>" + (f.containsKey("orderNo") ? "<p>订单 "
                    + f.get("orderNo") + "</p>" : "") + "</body></html>";
        }
        if (path.equals("pay/notify")) {
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            return alipayNotify(f);
        }
        try {
            Object data = route(path, f, exchange);
            return data == null ? null : ok(data == NONE ? null : data);
        } catch (Fail e) {
            return fail(e.code, e.getMessage());
        }
    }

    private static final Object NONE = new Object();

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** This server's address as the caller reached it, for the pages and pictures that it names. */
    private String host;

    private Object route(String path, Map<String, String> f, HttpExchange exchange) {
        host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/xxy/";
        if (empty(f.get("pid"))) {
            throw new Fail(2, "pid异常");
        }
        switch (path) {
            case "sdk/init":
            case "sdk/changeService":
                return init(f);
            case "sdk/system":
                return system(exchange);
            case "sdk/thirdConfig":
                return thirdConfig();
            case "sdk/customer":
                return map("serviceName", "在线客服", "serviceTime", "9:00-21:00", "serviceQQ", "800000000");
            case "user/login":
                return accountLogin(f);
            case "user/codeLogin":
                return codeLogin(f);
            case "user/register":
                return register(f);
            case "user/check":
                userOf(f.get("account"));
                return NONE;
            case "user/aliyun":
                return aliYunLogin(f);
            case "user/sendCode":
                return sendCode(f.get("account"), f.get("accountType"));
            case "user/findAccount":
                return findAccount(f);
            case "user/setPassword":
                return setPassword(f);
            case "user/checkBindAccount":
                return checkBindAccount(f);
            case "user/devices":
                return devices(f);
            case "user/switch":
                return switchAccount(f);
            case "user/deleteRecord":
                return deleteRecord(f);
            case "secret/questions":
                return questions();
            case "secret/isBind":
            case "secret/accountBind":
                return isBind(userOf(f.get("account")), f.get("secretType"));
            case "secret/sendCode":
                return secretSendCode(f);
            case "secret/checkCode":
                return secretCheckCode(f);
            case "secret/checkQuestion":
                return secretCheckQuestion(f);
            case "pay/types":
                return payTypes();
            case "pay/amounts":
                return map("methodId", num(f.get("methodId")), "methodMin", 1, "methodMax", 5000,
                        "methodMoney", java.util.Arrays.asList("6", "30", "68", "128", "328", "648"));
            case "app/list":
                return apps(f);
            default:
                return session(path, f);
        }
    }

    // Calls that need a signed-in user (uid and token of a session).
    private Object session(String path, Map<String, String> f) {
        User user = signedIn(f);
        switch (path) {
            case "user/info":
                return loginBean(user, f.get("token"));
            case "user/logout":
                SESSIONS.remove(f.get("token"));
                return NONE;
            case "user/updateInfo":
                if (!empty(f.get("headUrl"))) {
                    user.headUrl = f.get("headUrl");
                }
                if (!empty(f.get("nickName"))) {
                    user.nickName = f.get("nickName");
                }
                return NONE;
            case "user/updatePassword":
                if (!String.valueOf(f.get("oldPassword")).equals(user.password)) {
                    throw new Fail(26, "登录密码错误");
                }
                user.password = password(f.get("newPassword"));
                return NONE;
            case "user/headList":
                List<Object> heads = new ArrayList<Object>();
                for (int i = 1; i <= 4; i++) {
                    heads.add(map("id", String.valueOf(i), "headUrl", host + "head/" + i + ".png"));
                }
                return heads;
            case "user/delete":
                ACCOUNTS.remove(user.account);
                SESSIONS.values().removeAll(Collections.singleton(user));
                return NONE;
            case "real/get":
                return map("name", user.realName, "idCard", user.idCard, "status", user.idCard == null ? "-1" : "0");
            case "real/save":
                return saveRealName(user, f);
            case "role/upload":
                return uploadRole(user, f);
            case "report/device":
            case "report/net":
            case "report/behavior":
            case "report/onlineTime":
            case "report/online":
                return NONE;
            case "secret/manager":
                return map("isBindPhone", user.phone != null, "isBindEmail", user.mail != null,
                        "isBindQuestion", user.questionId != null);
            case "secret/bind":
                return bindSecret(user, f, true);
            case "secret/unbind":
                return bindSecret(user, f, false);
            case "small/list":
                return user.smalls;
            case "small/create":
                return createSmall(user, f);
            case "small/update":
                small(user, f.get("smallUid")).put("mName", f.get("mName"));
                return NONE;
            case "small/delete":
                user.smalls.remove(small(user, f.get("smallUid")));
                return NONE;
            case "small/default":
                Map<String, Object> chosen = small(user, f.get("smallUid"));
                for (Map<String, Object> s : user.smalls) {
                    s.put("isDefault", s == chosen);
                }
                return NONE;
            case "small/toGame":
                small(user, f.get("smallUid"));
                return map("mUid", f.get("smallUid"), "token", f.get("token"), "fcmTwo", fcm(user));
            case "pay/coupons":
                return coupons(user, f.get("rechargeAmt"));
            case "pay/info":
                return payInfo(user, f);
            case "pay/order":
                return gameOrder(user, f);
            case "pay/result":
                Map<String, Object> order = ORDERS.get(f.get("orderNo"));
                if (order == null || !user.uid.equals(order.get("uid"))) {
                    throw new Fail(33, "订单号异常");
                }
                if (!Boolean.TRUE.equals(order.get("paid"))) {
                    throw new Fail(0, "订单未支付");
                }
                return NONE;
            case "pay/password":
                if (empty(f.get("payPwd")) || f.get("payPwd").length() < 6) {
                    throw new Fail(16, "密码不符合要求");
                }
                user.payPwd = f.get("payPwd");
                return NONE;
            case "wallet/list":
                List<Object> wallet = new ArrayList<Object>();
                for (String[] c : CURRENCIES) {
                    wallet.add(map("currencyId", c[0], "currencyName", c[1],
                            "currencyAmt", String.valueOf(balance(user, c[0])),
                            "supportRecharge", true, "supportTransfer", true));
                }
                return wallet;
            case "wallet/recharge":
                return walletRecharge(user, f);
            case "wallet/transfer":
                return transfer(user, f);
            case "chat/types":
                return java.util.Arrays.asList(map("chatTypeId", f.get("gid"), "chatTypeName", "游戏群聊", "chatType", 1),
                        map("chatTypeId", "service", "chatTypeName", "客服", "chatType", 2));
            case "chat/socket":
                return ChatSocket.url() + "?uid=" + user.uid + "&name=" + encode(user.nickName)
                        + "&img=" + encode(user.headUrl == null ? "" : user.headUrl);
            case "chat/record":
                List<Object> record = new ArrayList<Object>();
                for (Map<String, Object> m : ChatSocket.history(f.get("gameId"), num(f.get("chatType")))) {
                    record.add(map("sendId", m.get("sendId"), "receiveId", m.get("readId"), "sendImg", m.get("sendImg"),
                            "sendName", m.get("sendName"), "messageType", 0, "chatType", m.get("type"),
                            "message", m.get("message"), "sendTime", m.get("sendTime")));
                }
                return record;
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- init

    private Object init(Map<String, String> f) {
        if (empty(f.get("gid"))) {
            throw new Fail(4, "游戏id异常");
        }
        String sid = !empty(f.get("gameSid")) ? f.get("gameSid") : empty(f.get("sid")) ? "0" : f.get("sid");
        return map("gid", f.get("gid"), "sid", sid);
    }

    private Object system(HttpExchange exchange) {
        Map<String, Object> system = new LinkedHashMap<String, Object>(SYSTEM);
        system.put("userAgreement", host + "page/agreement");
        system.put("privatePolicy", host + "page/privacy");
        system.put("deleteUserUrl", host + "page/delete");
        return system;
    }

    private Object thirdConfig() {
        List<Object> list = new ArrayList<Object>();
        for (Map.Entry<String, String[]> e : THIRD_LOGIN.entrySet()) {
            list.add(map("appName", e.getKey(), "appId", e.getValue()[0], "appKey", e.getValue()[1]));
        }
        return list;
    }

    // ---------------------------------------------------------------- accounts

    private Object accountLogin(Map<String, String> f) {
        User user = userOf(f.get("account"));
        if (!String.valueOf(f.get("password")).equals(user.password)) {
            throw new Fail(26, "登录密码错误");
        }
        return login(user, f);
    }

    private Object codeLogin(Map<String, String> f) {
        String account = f.get("account");
        if (empty(f.get("code")) || !f.get("code").equals(CODES.get(account))) {
            throw new Fail(31, "验证码错误");
        }
        User user = ACCOUNTS.get(account);
        if (user == null) {
            if (empty(f.get("password"))) {
                throw new Fail(303, "请设置登录密码");
            }
            user = create(account, f.get("password"));
            if (MOBILE.matcher(account).matches()) {
                user.phone = account;
            } else {
                user.mail = account;
            }
        }
        CODES.remove(account);
        return login(user, f);
    }

    private Object register(Map<String, String> f) {
        String account = f.get("account");
        if (ACCOUNTS.containsKey(account)) {
            throw new Fail(15, "账号已存在");
        }
        if (empty(account) || !ACCOUNT.matcher(account).matches()) {
            throw new Fail(14, "注册账号不合法");
        }
        return login(create(account, f.get("password")), f);
    }

    /** One-click sign-in: the carrier's token names the phone number; its account is made at the first sign-in. */
    private Object aliYunLogin(Map<String, String> f) {
        String phone = carrierPhone(f.get("accessToken"));
        if (phone == null) {
            throw new Fail(0, "本机号码认证失败");
        }
        User user = ACCOUNTS.get(phone);
        if (user == null) {
            user = create(phone, UUID.randomUUID().toString().substring(0, 12));
            user.phone = phone;
        }
        return login(user, f);
    }

    /** The phone number that the carrier's gateway gave the token for, or null (asked of the number-auth service). */
    private static String carrierPhone(String token) {
        return token == null ? null : NumberAuthApi.mobileOf(token);
    }

    private User create(String account, String password) {
        User user = new User();
        user.uid = String.valueOf(IDS.incrementAndGet());
        user.account = account;
        user.password = password(password);
        user.nickName = account;
        ACCOUNTS.put(account, user);
        return user;
    }

    private static String password(String password) {
        if (empty(password) || password.length() < 6 || password.length() > 32) {
            throw new Fail(16, "密码不符合要求");
        }
        return password;
    }

    private Object login(User user, Map<String, String> f) {
        String token = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(token, user);
        if (!empty(f.get("deviceId"))) {
            List<String[]> records = DEVICES.get(f.get("deviceId"));
            if (records == null) {
                records = new ArrayList<String[]>();
                DEVICES.put(f.get("deviceId"), records);
            }
            for (Iterator<String[]> it = records.iterator(); it.hasNext(); ) {
                if (it.next()[0].equals(user.account)) {
                    it.remove();
                }
            }
            records.add(0, new String[]{user.account, token});
        }
        return loginBean(user, token);
    }

    private Object loginBean(User user, String token) {
        return map("uid", user.uid, "account", user.account, "token", token, "nickName", user.nickName,
                "headUrl", user.headUrl, "sex", user.sex, "phone", user.phone, "mail", user.mail,
                "vip", 0, "currency", balance(user, "1"), "integral", 0, "points", balance(user, "2"),
                "fcmTwo", fcm(user), "svip", user.svip, "pay", user.payPwd != null,
                "bindPhone", user.phone != null, "bindMail", user.mail != null, "bindQuestion", user.questionId != null);
    }

    private static int fcm(User user) {
        return user.idCard != null ? 1 : 0;
    }

    private User userOf(String account) {
        User user = empty(account) ? null : ACCOUNTS.get(account);
        if (user == null) {
            throw new Fail(23, "账号不存在");
        }
        return user;
    }

    private User signedIn(Map<String, String> f) {
        if (empty(f.get("token"))) {
            throw new Fail(122, "请登录");
        }
        User user = SESSIONS.get(f.get("token"));
        if (user == null || !user.uid.equals(f.get("uid"))) {
            throw new Fail(123, "登录已过期,请重新登录");
        }
        return user;
    }

    private Object sendCode(String target, String type) {
        if ("2".equals(type) ? !EMAIL.matcher(String.valueOf(target)).matches() : !MOBILE.matcher(String.valueOf(target)).matches()) {
            throw new Fail("2".equals(type) ? 18 : 17, "2".equals(type) ? "邮箱不正确" : "手机号不正确");
        }
        CODES.put(target, String.valueOf(100000 + RANDOM.nextInt(900000)));
        return NONE;
    }

    private void checkCode(String target, String code) {
        if (empty(code) || target == null || !code.equals(CODES.remove(target))) {
            throw new Fail(31, "验证码错误");
        }
    }

    private User boundTo(String target, boolean phone) {
        for (User user : ACCOUNTS.values()) {
            if (target != null && target.equals(phone ? user.phone : user.mail)) {
                return user;
            }
        }
        throw new Fail(phone ? 24 : 25, phone ? "绑定手机号不存在" : "绑定邮箱不存在");
    }

    private Object findAccount(Map<String, String> f) {
        boolean phone = !"2".equals(f.get("accountType"));
        String target = phone ? f.get("phone") : f.get("email");
        User user = boundTo(target, phone);
        checkCode(target, f.get("code"));
        return user.account;
    }

    private Object checkBindAccount(Map<String, String> f) {
        boundTo(f.get("account"), !"2".equals(f.get("accountType")));
        return NONE;
    }

    private Object setPassword(Map<String, String> f) {
        User user = userOf(f.get("account"));
        if ("3".equals(f.get("secretType"))) {
            checkAnswer(user, f.get("questionId"), f.get("answer"));
        } else if (empty(f.get("tradeNo")) || !user.account.equals(TRADES.remove(f.get("tradeNo")))) {
            throw new Fail(44, "没有此操作的权限");
        }
        user.password = password(f.get("password"));
        return NONE;
    }

    private Object devices(Map<String, String> f) {
        List<Object> list = new ArrayList<Object>();
        List<String[]> records = DEVICES.get(f.get("deviceId"));
        if (records != null) {
            for (String[] r : records) {
                User user = ACCOUNTS.get(r[0]);
                if (user != null) {
                    list.add(map("uid", user.uid, "account", r[0], "token", r[1], "login", user.uid.equals(f.get("uid"))));
                }
            }
        }
        return list;
    }

    private Object switchAccount(Map<String, String> f) {
        User user = userOf(f.get("account"));
        if (SESSIONS.get(f.get("accountToken")) != user) {
            throw new Fail(120, "登录已过期,请重新登录");
        }
        return login(user, f);
    }

    private Object deleteRecord(Map<String, String> f) {
        List<String[]> records = DEVICES.get(f.get("deviceId"));
        if (records != null) {
            for (Iterator<String[]> it = records.iterator(); it.hasNext(); ) {
                if (it.next()[0].equals(f.get("account"))) {
                    it.remove();
                }
            }
        }
        return NONE;
    }

    private Object saveRealName(User user, Map<String, String> f) {
        if (empty(f.get("name")) || f.get("name").length() < 2) {
            throw new Fail(19, "真实姓名错误");
        }
        if (empty(f.get("idCard")) || !ID_CARD.matcher(f.get("idCard")).matches()) {
            throw new Fail(20, "身份证号错误");
        }
        user.realName = f.get("name");
        user.idCard = f.get("idCard");
        return NONE;
    }

    private Object uploadRole(User user, Map<String, String> f) {
        if (empty(f.get("gameSid")) || empty(f.get("roleNumber"))) {
            throw new Fail(-1, "角色验证不通过");
        }
        Map<String, Object> role = new LinkedHashMap<String, Object>(f);
        for (Iterator<Map<String, Object>> it = user.roles.iterator(); it.hasNext(); ) {
            Map<String, Object> r = it.next();
            if (f.get("gameSid").equals(r.get("gameSid")) && f.get("roleNumber").equals(r.get("roleNumber"))) {
                it.remove();
            }
        }
        user.roles.add(role);
        return NONE;
    }

    // ---------------------------------------------------------------- secret guard

    private Object questions() {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < QUESTIONS.length; i++) {
            list.add(map("questionId", String.valueOf(i + 1), "question", QUESTIONS[i]));
        }
        return list;
    }

    private Object isBind(User user, String type) {
        if ("1".equals(type) && user.phone == null) {
            throw new Fail(24, "绑定手机号不存在");
        } else if ("2".equals(type) && user.mail == null) {
            throw new Fail(25, "绑定邮箱不存在");
        } else if ("3".equals(type) && user.questionId == null) {
            throw new Fail(28, "密保问题不存在");
        }
        return NONE;
    }

    private Object bindSecret(User user, Map<String, String> f, boolean bind) {
        String type = f.get("secretType");
        if ("3".equals(type)) {
            if (bind) {
                if (empty(f.get("questionId")) || empty(f.get("answer"))) {
                    throw new Fail(29, "密保答案不存在");
                }
                user.questionId = f.get("questionId");
                user.answer = f.get("answer");
            } else {
                checkAnswer(user, f.get("questionId"), f.get("answer"));
                user.questionId = null;
                user.answer = null;
            }
            return NONE;
        }
        boolean phone = "1".equals(type);
        String target = phone ? f.get("phone") : f.get("email");
        if (bind) {
            for (User other : ACCOUNTS.values()) {
                if (other != user && target != null && target.equals(phone ? other.phone : other.mail)) {
                    throw new Fail(phone ? 21 : 22, phone ? "手机号已被绑定" : "邮箱已被绑定");
                }
            }
        } else if (target == null || !target.equals(phone ? user.phone : user.mail)) {
            throw new Fail(phone ? 24 : 25, phone ? "绑定手机号不存在" : "绑定邮箱不存在");
        }
        checkCode(target, f.get("code"));
        if (phone) {
            user.phone = bind ? target : null;
        } else {
            user.mail = bind ? target : null;
        }
        return NONE;
    }

    private Object secretSendCode(Map<String, String> f) {
        User user = userOf(f.get("account"));
        isBind(user, f.get("secretType"));
        String target = "2".equals(f.get("secretType")) ? user.mail : user.phone;
        sendCode(target, f.get("secretType"));
        return map("account", target.substring(0, 3) + "****" + target.substring(target.length() - 4));
    }

    private Object secretCheckCode(Map<String, String> f) {
        User user = userOf(f.get("account"));
        checkCode("2".equals(f.get("secretType")) ? user.mail : user.phone, f.get("code"));
        return trade(user);
    }

    private Object secretCheckQuestion(Map<String, String> f) {
        User user = userOf(f.get("account"));
        checkAnswer(user, f.get("questionId"), f.get("answer"));
        return trade(user);
    }

    private void checkAnswer(User user, String questionId, String answer) {
        if (user.questionId == null) {
            throw new Fail(28, "密保问题不存在");
        }
        if (!user.questionId.equals(questionId) || !user.answer.equals(answer)) {
            throw new Fail(29, "密保答案不存在");
        }
    }

    private String trade(User user) {
        String tradeNo = UUID.randomUUID().toString().replace("-", "");
        TRADES.put(tradeNo, user.account);
        return tradeNo;
    }

    // ---------------------------------------------------------------- small accounts

    private Object createSmall(User user, Map<String, String> f) {
        if (empty(f.get("mName"))) {
            throw new Fail(0, "请输入小号名称");
        }
        boolean isDefault = "true".equals(f.get("isDefault")) || user.smalls.isEmpty();
        if (isDefault) {
            for (Map<String, Object> s : user.smalls) {
                s.put("isDefault", false);
            }
        }
        user.smalls.add(map("mUid", String.valueOf(IDS.incrementAndGet()), "mName", f.get("mName"),
                "isDefault", isDefault, "currentLogin", false));
        return NONE;
    }

    private Map<String, Object> small(User user, String mUid) {
        for (Map<String, Object> s : user.smalls) {
            if (s.get("mUid").equals(mUid)) {
                return s;
            }
        }
        throw new Fail(6, "用户id异常");
    }

    // ---------------------------------------------------------------- pay and wallet

    private Object payTypes() {
        List<Object> third = new ArrayList<Object>();
        for (String[] m : PAY_METHODS) {
            third.add(map("methodId", num(m[0]), "methodName", m[1], "methodCode", m[2]));
        }
        List<Object> xy = new ArrayList<Object>();
        for (String[] c : CURRENCIES) {
            xy.add(map("methodId", 100 + num(c[0]), "methodName", c[1], "methodCode", c[2]));
        }
        return map("xyGameMethod", map("methodGid", "1", "methodGameCoin", "平台币", "methodGameBlv", COIN_RATE),
                "xyPayMethods", xy, "thirdPayMethods", third);
    }

    private Object coupons(User user, String rechargeAmt) {
        int amount = amount(rechargeAmt);
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> c : user.coupons) {
            if ((Integer) c.get("discodeMoney") <= amount) {
                list.add(c);
            }
        }
        return list;
    }

    /** What is paid of an order: the amount less the coupon, the platform coin and the ticket used (1 : 1 yuan). */
    private int[] split(User user, Map<String, String> f) {
        int amount = amount(f.get("rechargeAmt"));
        int coupon = 0;
        if (!empty(f.get("discodeCode"))) {
            Map<String, Object> c = coupon(user, f.get("discodeCode"));
            coupon = Math.min(amount, (Integer) c.get("discodeMoney"));
        }
        int rest = amount - coupon;
        int currency = Math.min(empty(f.get("currency")) ? 0 : amount(f.get("currency")), rest);
        int ticket = Math.min(empty(f.get("ticket")) ? 0 : amount(f.get("ticket")), rest - currency);
        return new int[]{amount, coupon, currency, ticket, rest - currency - ticket};
    }

    private Object payInfo(User user, Map<String, String> f) {
        int[] s = split(user, f);
        return map("trade_money", s[0], "trade_pay_rmb", s[4], "trade_get_rmb", s[0],
                "trade_max_currency", (int) Math.min(balance(user, "1"), s[0] - s[1]),
                "trade_max_ticket", (int) Math.min(balance(user, "2"), s[0] - s[1]));
    }

    private Object gameOrder(User user, Map<String, String> f) {
        if (empty(f.get("gameSid")) || empty(f.get("roleNumber"))) {
            throw new Fail(-1, "角色验证不通过");
        }
        if (!empty(f.get("orderNo"))) {
            for (Iterator<Map<String, Object>> it = ORDERS.values().iterator(); it.hasNext(); ) {
                Map<String, Object> o = it.next();
                if (f.get("orderNo").equals(o.get("cpOrderNo"))) {
                    if (Boolean.TRUE.equals(o.get("paid"))) {
                        throw new Fail(8, "订单号已存在");
                    }
                    // 未支付的旧订单作废：退回其占用的平台币、点券与代金券
                    it.remove();
                    user.balance.put("1", balance(user, "1") + (Integer) o.get("currency"));
                    user.balance.put("2", balance(user, "2") + (Integer) o.get("ticket"));
                    if (o.get("coupon") != null) {
                        user.coupons.add((Map<String, Object>) o.get("coupon"));
                    }
                }
            }
        }
        int[] s = split(user, f);
        if (s[2] > 0 || s[3] > 0) {
            if (user.payPwd == null || !user.payPwd.equals(f.get("payPwd"))) {
                throw new Fail(40, "支付密码未设置或错误");
            }
            if (balance(user, "1") < s[2] || balance(user, "2") < s[3]) {
                throw new Fail(35, "平台币数量异常");
            }
        }
        Map<String, Object> coupon = s[1] > 0 ? coupon(user, f.get("discodeCode")) : null;
        Map<String, Object> order = order(user, s[0], s[4], f.get("methodId"));
        user.coupons.remove(coupon);
        order.put("coupon", coupon);
        order.put("currency", s[2]);
        order.put("ticket", s[3]);
        user.balance.put("1", balance(user, "1") - s[2]);
        user.balance.put("2", balance(user, "2") - s[3]);
        order.put("cpOrderNo", f.get("orderNo"));
        order.put("gameSid", f.get("gameSid"));
        order.put("roleNumber", f.get("roleNumber"));
        return bill(order);
    }

    private Object walletRecharge(User user, Map<String, String> f) {
        User to = userOf(empty(f.get("account")) ? user.account : f.get("account"));
        currencyOf(f.get("currencyId"));
        int money = amount(f.get("money"));
        Map<String, Object> order = order(user, money, money, f.get("methodId"));
        order.put("currencyId", f.get("currencyId"));
        order.put("to", to.account);
        return bill(order);
    }

    private Object transfer(User user, Map<String, String> f) {
        User to = userOf(f.get("account"));
        String currencyId = f.get("currencyId");
        currencyOf(currencyId);
        int money = amount(f.get("money"));
        if (user.payPwd == null || !user.payPwd.equals(f.get("payPwd"))) {
            throw new Fail(40, "支付密码未设置或错误");
        }
        if (to == user || balance(user, currencyId) < money) {
            throw new Fail(35, "平台币数量异常");
        }
        user.balance.put(currencyId, balance(user, currencyId) - money);
        to.balance.put(currencyId, balance(to, currencyId) + money);
        return NONE;
    }

    /** Alipay's notice of a paid trade (to the order's notify_url): the order is paid; Alipay wants "success". */
    private String alipayNotify(Map<String, String> f) {
        Map<String, Object> order = ORDERS.get(f.get("out_trade_no"));
        if (order == null || !ALIPAY_APP_ID.equals(f.get("app_id")) || !"TRADE_SUCCESS".equals(f.get("trade_status"))
                || !"alipay_app".equals(order.get("payType")) || !sameMoney(f.get("total_amount"), (Integer) order.get("payMoney"))) {
            return "failure";
        }
        if (!Boolean.TRUE.equals(order.get("paid"))) {
            order.put("paid", true);
            if (order.get("to") != null) {
                credit((String) order.get("to"), (String) order.get("currencyId"), (long) (Integer) order.get("amount") * COIN_RATE);
            }
        }
        return "success";
    }

    private static boolean sameMoney(String yuan, int money) {
        try {
            return Double.parseDouble(yuan) == money;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private Map<String, Object> order(User user, int amount, int payMoney, String methodId) {
        String payType = null;
        if (payMoney > 0) {
            for (String[] m : PAY_METHODS) {
                if (m[0].equals(methodId)) {
                    payType = m[2];
                }
            }
            if (payType == null) {
                throw new Fail(13, "支付方式异常");
            }
        }
        Map<String, Object> order = new LinkedHashMap<String, Object>();
        String orderNo = "XXY" + System.currentTimeMillis() + IDS.incrementAndGet();
        order.put("orderNo", orderNo);
        order.put("uid", user.uid);
        order.put("amount", amount);
        order.put("payMoney", payMoney);
        order.put("payType", payType);
        order.put("paid", payMoney == 0);
        ORDERS.put(orderNo, order);
        return order;
    }

    /** The order as the SDK pays it: Alipay's order string, WeChat's pay request, or the H5 pay page. */
    private Object bill(Map<String, Object> order) {
        String orderNo = (String) order.get("orderNo");
        int payMoney = (Integer) order.get("payMoney");
        int rechargeType = ((Number) SYSTEM.get("rechargeType")).intValue();
        String code;
        if (rechargeType == 1) {
            code = host + "page/pay?orderNo=" + orderNo;
        } else if ("weixin_app".equals(order.get("payType"))) {
            String appId = THIRD_LOGIN.get("wechat")[0];
            code = GSON.toJson(map("appid", appId, "partnerid", "1900000109", "prepayid", "wx" + orderNo,
                    "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay",
                    "sign", Integer.toHexString((orderNo + payMoney).hashCode())));
        } else if ("alipay_app".equals(order.get("payType"))) {
            code = "app_id=" + ALIPAY_APP_ID + "&method=alipay.trade.app.pay&out_trade_no=" + orderNo
                    + "&total_amount=" + payMoney + "&subject=XXY&notify_url=" + encode(host + "pay/notify");
        } else {
            code = orderNo;
        }
        return map("orderNo", orderNo, "orderCode", code, "orderPayType", order.get("payType"),
                "orderPayMoney", payMoney, "rechargeType", rechargeType);
    }

    private Map<String, Object> coupon(User user, String code) {
        for (Map<String, Object> c : user.coupons) {
            if (c.get("discodeCode").equals(code)) {
                return c;
            }
        }
        throw new Fail(38, "优惠券码错误");
    }

    private static void currencyOf(String currencyId) {
        for (String[] c : CURRENCIES) {
            if (c[0].equals(currencyId)) {
                return;
            }
        }
        throw new Fail(35, "平台币数量异常");
    }

    private static long balance(User user, String currencyId) {
        Long value = user.balance.get(currencyId);
        return value == null ? 0 : value;
    }

    private static int amount(String value) {
        try {
            int amount = (int) Double.parseDouble(value);
            if (amount > 0) {
                return amount;
            }
        } catch (RuntimeException e) {
            // 金额异常
        }
        throw new Fail(9, "充值金额异常");
    }

    // ---------------------------------------------------------------- app list

    private Object apps(Map<String, String> f) {
        List<Object> list = new ArrayList<Object>();
        for (String[] a : APPS) {
            String search = f.get("search");
            if (a[1].equals(f.get("appType")) && (empty(search) || a[0].contains(search))) {
                list.add(map("appName", a[0], "appType", num(a[1]), "apkPackage", a[2], "androidUrl", a[3],
                        "appIntro", a[0]));
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String encode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty() || "null".equals(s);
    }

    private static String ok(Object data) {
        Map<String, Object> result = map("code", 1, "msg", "success");
        if (data != null) {
            result.put("data", data);
        }
        return GSON.toJson(result);
    }

    private static String fail(int code, String msg) {
        return GSON.toJson(map("code", code, "msg", msg));
    }
}
