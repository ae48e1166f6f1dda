package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/**
 * Stand-in for the distribution server that ApiRequest calls: init, login check, role report, order
 * and real-name under /api/shouyou/. Accounts, sessions, roles and orders are kept in memory.
 */
class DistributionApi extends FormHandler {

    private static final String[] CHANNEL_UID_KEYS = {"uid", "user_id", "userId", "userID", "userid", "mem_id",
            "username", "user_name", "account", "sessionid", "token", "access_token", "code"};

    private final AtomicInteger ids = new AtomicInteger(10000);
    private final Map<String, JSONObject> accounts = new HashMap<String, JSONObject>();   // pid|gid|channel uid
    private final Map<String, JSONObject> users = new HashMap<String, JSONObject>();      // xy_uid
    private final Map<String, JSONObject> roles = new HashMap<String, JSONObject>();      // xy_uid|gsid|roleid
    private final Map<String, JSONObject> orders = new HashMap<String, JSONObject>();     // order number

    @Override
    protected synchronized String answer(String path, Map<String, String> form, String body, HttpExchange exchange)
            throws JSONException {
        if (path.startsWith("login")) {
            return login(form);
        }
        if (!path.startsWith("sdk")) {
            return null;
        }
        String action = String.valueOf(form.get("xy_action"));
        if ("init".equals(action)) {
            return init(form);
        } else if ("role".equals(action)) {
            return role(form);
        } else if ("pay".equals(action)) {
            return pay(form);
        } else if ("realname".equals(action)) {
            return realName(form);
        }
        return fail("未知的xy_action: " + action);
    }

    private String init(Map<String, String> form) throws JSONException {
        if (empty(form.get("xy_pid")) || empty(form.get("xy_gid"))) {
            return fail("缺少平台id或游戏id");
        }
        JSONObject down = new JSONObject();
        down.put("pid", form.get("xy_pid"));
        down.put("gid", form.get("xy_gid"));
        String game = "game." + form.get("xy_gid") + ".";
        for (String name : StandInServer.CHANNELS.stringPropertyNames()) {   // the game's channel parameters
            if (name.startsWith(game)) {
                down.put(name.substring(game.length()), StandInServer.CHANNELS.getProperty(name));
            }
        }
        return ok(new JSONObject().put("down_parm", down));
    }

    private String login(Map<String, String> form) throws JSONException {
        String channelUid = null;
        for (String key : CHANNEL_UID_KEYS) {
            if (!empty(form.get(key))) {
                channelUid = form.get(key);
                break;
            }
        }
        if (channelUid == null) {
            return fail("缺少渠道用户信息");
        }
        String key = form.get("xy_pid") + "|" + form.get("xy_gid") + "|" + channelUid;
        JSONObject user = accounts.get(key);
        if (user == null) {
            String uid = String.valueOf(ids.incrementAndGet());
            user = new JSONObject().put("Uid", uid).put("Uname", "xy" + uid);
            accounts.put(key, user);
            users.put(uid, user);
        }
        user.put("Token", UUID.randomUUID().toString().replace("-", ""));
        return ok(new JSONObject(user.toString()));
    }

    private String role(Map<String, String> form) throws JSONException {
        JSONObject user = users.get(form.get("xy_uid"));
        if (user == null) {
            return fail("用户未登录");
        }
        if (empty(form.get("xy_gsid")) || empty(form.get("roleid"))) {
            return fail("缺少区服或角色信息");
        }
        String sid = user.optString("sid");
        if (sid.isEmpty()) {
            sid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            user.put("sid", sid);
        }
        JSONObject role = new JSONObject()
                .put("server_id", form.get("xy_gsid"))
                .put("server_name", str(form.get("xy_gsname")))
                .put("role_id", form.get("roleid"))
                .put("role_name", str(form.get("rolename")))
                .put("role_level", str(form.get("level")));
        roles.put(form.get("xy_uid") + "|" + form.get("xy_gsid") + "|" + form.get("roleid"), role);
        user.put("role", role);
        JSONObject data = new JSONObject()
                .put("xinyou_parm", new JSONObject().put("xy_sid", sid))
                .put("down_parm", new JSONObject(role.toString()));
        return ok(data);
    }

    private String pay(Map<String, String> form) throws JSONException {
        JSONObject user = users.get(form.get("xy_uid"));
        if (user == null) {
            return fail("用户未登录");
        }
        if (empty(form.get("xy_sid")) || !form.get("xy_sid").equals(user.optString("sid"))) {
            return fail("请先上报角色");
        }
        int money;
        try {
            money = Integer.parseInt(form.get("money"));
        } catch (NumberFormatException e) {
            return fail("金额错误");
        }
        if (money <= 0) {
            return fail("金额错误");
        }
        String orderNo = "XY" + System.currentTimeMillis() + ids.incrementAndGet();
        JSONObject role = user.optJSONObject("role");
        JSONObject order = orderData(orderNo, form, user, role == null ? new JSONObject() : role);
        orders.put(orderNo, order);
        return ok(order);
    }

    private String realName(Map<String, String> form) throws JSONException {
        if (empty(form.get("idCard")) || empty(form.get("realname"))) {
            return fail("请填写身份证号和姓名");
        }
        return ok(new JSONObject().put("uid", form.get("xy_uid")));
    }

    // The order as the channels' adapters read it: each key that an adapter reads, filled from the order.
    private static final String[] ORDER_KEYS = ("Amount BuyNum Charid CoinNum Cooperator_trade_no Count CpNumber"
            + " CpOrderId Cporder_sn Dext Ext ExtParams ExtendInfo Extra_info Extra_param ExtrasParams GameOrderId"
            + " GameServerId GoodDes GoodName GoodPrice GoodsCount GoodsDesc GoodsID GoodsName Hl_user_access_token"
            + " Hl_user_id Money Notify_url OrderId Price ProductDesc ProductName ProductPrice Product_des"
            + " Product_desc Product_id Product_name PropsDesc RoleId RoleLevel RoleName Roleid Rolename ServerId"
            + " ServerName Sid Time Vip amount appId app_trade_no appid attach balance callbackinfo callbackurl"
            + " charid count cpOrderId cp_order_id cporderid dmoney doid dsid dsname exchangeRate ext extInfo"
            + " extString extension extinfo gId gName gameAreaService gameName gameOrder gameSid gold good_id"
            + " goodsAccount goodsId goodsName goodsPrices goods_count goods_data goods_info goods_name goods_price"
            + " level money orderAmount order_id order_number orderid other partyName payKey pay_money pdesc pid"
            + " pkey pname productCount productDec productDesc productId productName productNum product_count"
            + " product_id product_name product_price productdesc productid productname quantifier rId rName role"
            + " roleId roleLevel roleName roleNumber roleVip role_id role_name roleid rolename sId sName"
            + " sale_price server serverId serverName server_id serverid servername servicearea_id sid skey sname"
            + " state sum time total_fee uId uid").split(" ");

    private static final Pattern ORDER = Pattern.compile("order|trade|cpnumber|doid|other|ext|attach|callbackinfo|dext");
    private static final Pattern MONEY = Pattern.compile("amount|money|price|fee|^sum$|balance|gold");
    private static final Pattern COUNT = Pattern.compile("count|num|quantifier|exchangerate");
    private static final Pattern SERVER_NAME = Pattern.compile("servername|^sname$|^dsname$");
    private static final Pattern SERVER = Pattern.compile("server|^sid$|^dsid$|gamesid|servicearea|gameareaservice");
    private static final Pattern ROLE_NAME = Pattern.compile("rolename|^rname$");
    private static final Pattern ROLE_LEVEL = Pattern.compile("rolelevel|^level$");
    private static final Pattern ROLE = Pattern.compile("role|charid|^rid$");
    private static final Pattern GOODS_NAME = Pattern.compile("name|desc|des$|dec$|goodsinfo|goodsdata");
    private static final Pattern GOODS = Pattern.compile("goodid|goodsid|productid|^pid$");
    private static final Pattern USER = Pattern.compile("uid|userid");
    private static final Pattern GAME = Pattern.compile("appid|^gid$|^pkey$|^skey$|paykey");

    private static JSONObject orderData(String orderNo, Map<String, String> form, JSONObject user, JSONObject role)
            throws JSONException {
        JSONObject order = new JSONObject();
        for (String key : ORDER_KEYS) {
            String k = key.toLowerCase().replace("_", "");
            String value;
            if (k.equals("time")) {
                value = String.valueOf(System.currentTimeMillis() / 1000);
            } else if (k.contains("token")) {
                value = user.optString("Token");
            } else if (k.contains("url")) {
                value = "/api/shouyou/notify/";
            } else if (k.equals("state") || k.contains("vip") || k.equals("partyname")) {
                value = "0";
            } else if (MONEY.matcher(k).find()) {
                value = form.get("money");
            } else if (ORDER.matcher(k).find()) {
                value = orderNo;
            } else if (COUNT.matcher(k).find()) {
                value = "1";
            } else if (SERVER_NAME.matcher(k).find()) {
                value = role.optString("server_name");
            } else if (SERVER.matcher(k).find()) {
                value = str(form.get("xy_gsid"));
            } else if (ROLE_NAME.matcher(k).find()) {
                value = str(form.get("rolename"));
            } else if (ROLE_LEVEL.matcher(k).find()) {
                value = role.optString("role_level", "1");
            } else if (ROLE.matcher(k).find()) {
                value = str(form.get("roleid"));
            } else if (GOODS.matcher(k).find()) {
                value = str(form.get("goodid"));
            } else if (USER.matcher(k).find()) {
                value = form.get("xy_uid");
            } else if (GAME.matcher(k).find()) {
                value = str(form.get("xy_gid"));
            } else if (GOODS_NAME.matcher(k).find()) {
                value = str(form.get("goodname"));
            } else {
                value = "";
            }
            order.put(key, value);
        }
        order.put("roleinfo", new JSONObject().put("role_id", str(form.get("roleid")))
                .put("role_name", str(form.get("rolename"))).put("role_level", role.optString("role_level", "1"))
                .put("server_id", str(form.get("xy_gsid"))).put("server_name", role.optString("server_name"))
                .put("attach", orderNo));
        return order;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty() || "null".equals(s);
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static String ok(JSONObject data) throws JSONException {
        return new JSONObject().put("code", 1).put("msg", "success").put("data", data).toString();
    }

    private static String fail(String msg) throws JSONException {
        return new JSONObject().put("code", 0).put("msg", msg).toString();
    }
}
