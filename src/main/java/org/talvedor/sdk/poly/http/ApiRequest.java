/*
 * Static helpers that post form parameters to endpoints under a shared base URL and report results
 * through IApiCallback. initUrl must run first, because every request reads URL_Base, xy_gid and
 * xy_pid. Init, role and pay responses step PolyGameSdk's shared index forward through its list of
 * config beans. Once the index passes the last bean it resets to 0 and reports type 0; otherwise
 * it reports type 1 so the caller can go on to the next config. Login steps the same index
 * backward. Server errors and parse exceptions go to onFailed with the server message, while the
 * real-name request only logs.
 */
package org.talvedor.sdk.poly.http;

import android.app.Activity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.talvedor.sdk.base.Bean;
import org.talvedor.sdk.base.http.IRequestCallback;
import org.talvedor.sdk.base.http.ResultInfo;
import org.talvedor.sdk.base.http.VolleyRequest;
import org.talvedor.sdk.base.model.ConfigBean;
import org.talvedor.sdk.base.model.LoginBackModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.Logger;
import org.talvedor.sdk.base.util.PolyToast;
import org.talvedor.sdk.poly.PolyGameSdk;
import org.talvedor.sdk.poly.http.callback.IApiCallback;

public class ApiRequest {
    /**
     * 请求域名
     */
    public static String URL_Base = null;
    /**
     * 游戏id
     */
    public static String xy_gid  = null;
    /**
     * 平台id
     */
    public static String xy_pid  = null;

    /**
     * 读取配置中的域名、平台id和游戏id
     *
     * @param configBean 相应游戏的配置Bean
     */
    public static void initUrl(ConfigBean configBean) {

        // The config bean's values are defaults; the block below may override each one on its own.
        URL_Base = configBean.url;
        xy_gid = configBean.gid;
        xy_pid = configBean.pid;

        //动态替换url和id

        if (Bean.BeanCode != null && Bean.BeanCode.length() > 0 && "true".equals(Bean.BeanCode)){
            // Overrides apply only when Bean.BeanCode is exactly "true", and each Bean field
            // replaces its default only when it no longer equals its bracketed placeholder text,
            // so an unreplaced placeholder is never posted.
            if (!"[BeanURL_Base]".equals(Bean.BeanURL_Base)){
                URL_Base = Bean.BeanURL_Base;

            }
            if (!"[BeanGid]".equals(Bean.BeanGid)){
                xy_gid = Bean.BeanGid;
            }
            if (!"[BeanPid]".equals(Bean.BeanPid)){
                xy_pid = Bean.BeanPid;
            }
        }
    }

    /**
     * 聚合sdk初始化，返回下级平台需要的参数
     *
     * @param activity    当前activity
     * @param apiCallback 回调接口
     */
    public static void initLoad(final Activity activity, final IApiCallback apiCallback) {
        // LinkedHashMap keeps the parameters in insertion order in the posted form.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("xy_system", "0");
        params.put("xy_action", "init");
        params.put("xy_pid", xy_pid);
        params.put("xy_gid", xy_gid);

        // The response arrives later through IRequestCallback, so the callback runs after initLoad
        // has already returned.
        VolleyRequest.postByVolley(activity, URL_Base + "/api/shouyou/sdk/", params, new IRequestCallback() {
            @Override
            public void onResponse(ResultInfo resultInfo) {
                try {
                    // Only code 1 counts as success; any other code shows the server message as a
                    // toast and reports onFailed.
                    if (resultInfo.code == 1) {
                        JSONObject data = (JSONObject) resultInfo.data;
                        // When data is null or empty, neither onSuccess nor onFailed is called,
                        // and the index is not advanced.
                        if (data != null && data.length() > 0) {
                            // getJSONObject throws when "down_parm" is absent, which falls into
                            // the catch block and reports onFailed.
                            JSONObject down_parm = data.getJSONObject("down_parm");
                            //下级平台返回参数
                            LinkedHashMap<String, String> strDatas = new LinkedHashMap();
                            if (down_parm != null && down_parm.length() > 0 && down_parm.keys() != null) {
                                Iterator<String> keys = down_parm.keys();
                                // The map is cleared before filling, so it holds only this
                                // response's key/value pairs as strings.
                                strDatas.clear();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    String value = down_parm.getString(key);
                                    strDatas.put(key, value);
                                }
                            }
                            // Worked example with two config beans: index 0 becomes 1, and 1 > 1
                            // is false, so type 1 is sent with null. On the next response, index 1
                            // becomes 2, and 2 > 1 is true, so the index resets to 0 and type 0
                            // delivers this last response's parameters.
                            PolyGameSdk.getInstance().setIndex(PolyGameSdk.getInstance().getIndex()+1);
                            if (PolyGameSdk.getInstance().getIndex() > PolyGameSdk.getInstance().getConfigBeans().size()-1) {
                                //sdk开始加载
                                PolyGameSdk.getInstance().setIndex(0);
                                if (apiCallback != null) {
                                    apiCallback.onSuccess(0, strDatas);
                                }
                            } else {
                                //开始调用下一个配置的请求
                                if (apiCallback != null) {
                                    apiCallback.onSuccess(1, null);
                                }
                            }
                        }

                    } else {
                        Logger.e("初始化失败");
                        // activity must be non-null here, because its application context is
                        // needed for the toast.
                        PolyToast.showToast(activity.getApplicationContext(),resultInfo.msg);
                        if (apiCallback != null) {
                            apiCallback.onFailed(resultInfo.msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e("聚合sdk初始化解析异常");
                    if (apiCallback != null) {
                        // Parse failures reuse the server message, since there is no message of
                        // their own.
                        apiCallback.onFailed(resultInfo.msg);
                    }
                }
            }
        });

    }


    /**
     * 登陆前，需要综合各个返回的参数
     *
     * @param activity    当前activity
     * @param obj         登录参数
     * @param apiCallback 回调接口
     */
    public static void httpLogin(final Activity activity, Object obj, final IApiCallback apiCallback) {
        // obj must really be a HashMap, or the cast throws before any request is made. The
        // caller's own map receives the common keys below and is the one posted.
        HashMap<String, String> map = (HashMap<String, String>) obj;
        String dataStr = "";
        // Each incoming pair is printed to standard output before the common keys are added.
        for (Map.Entry<String, String> entry : map.entrySet()) {

            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            System.out.println(mapKey + ":" + mapValue);
            dataStr = dataStr + "&" + mapKey + "=" + mapValue;
        }
        // These puts come after the loop, so they are not printed, and they overwrite any
        // same-named keys the caller supplied.
        map.put("xy_system", "0");
        map.put("xy_pid", xy_pid);
        map.put("xy_gid", xy_gid);
        map.put("version", "v2");
        VolleyRequest.postByVolley(activity, URL_Base + "/api/shouyou/login/", map, new IRequestCallback() {
            @Override
            public void onResponse(ResultInfo resultInfo) {
                try {
                    if (resultInfo.code == 1) {
                        JSONObject data = (JSONObject) resultInfo.data;
                        if (data != null && data.length() > 0) {
                            // getString throws when any of Uid, Uname or Token is missing, which
                            // ends in onFailed.
                            String Uid = data.getString("Uid");
                            String Uname = data.getString("Uname");
                            String Token = data.getString("Token");
                            //判断是否还有下级
                            PolyGameSdk.getInstance().getCurrentConfig().setUid(Uid);
                            PolyGameSdk.getInstance().getCurrentConfig().setUname(Uname);
                            // Login walks the index downward. Worked example: from index 1 it
                            // becomes 0, 0 >= 0 holds, and type 0 carries only uid and uname. From
                            // index 0 it becomes -1, so it resets to 0 and type 1 carries the
                            // LoginBackModel, the only place the Token is delivered.
                            PolyGameSdk.getInstance().setIndex(PolyGameSdk.getInstance().getIndex() - 1);
                            if (PolyGameSdk.getInstance().getIndex() >= 0) {
                                Map<String, String> strDatas = new HashMap<String, String>();
                                strDatas.put("uid", Uid);
                                strDatas.put("uname", Uname);

                                if (apiCallback != null) {
                                    apiCallback.onSuccess(0, strDatas);
                                }

                            } else {
                                PolyGameSdk.getInstance().setIndex(0);
                                //封装登陆信息
                                LoginBackModel loginbackModel = new LoginBackModel();
                                loginbackModel.setUid(Uid);
                                loginbackModel.setUname(Uname);
                                loginbackModel.setToken(Token);
                                if (apiCallback != null) {
                                    apiCallback.onSuccess(1, loginbackModel);
                                }
                            }

                        }
                    } else {
                        Logger.e("登录失败");
                        PolyToast.showToast(activity.getApplicationContext(),resultInfo.msg);
                        if (apiCallback != null) {
                            apiCallback.onFailed(resultInfo.msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e("登录解析异常");
                    if (apiCallback != null) {
                        apiCallback.onFailed(resultInfo.msg);
                    }
                }
            }
        });
    }

    /**
     * 上报玩家信息
     *
     * @param activity    当前activity
     * @param roleModel   封装好的玩家信息
     * @param type        上报类型
     * @param apiCallback 回调接口
     */
    public static void httpPostRole(final Activity activity, RoleModel roleModel, int type, final IApiCallback apiCallback) {

        // These are null unless httpLogin has already stored them on the current config.
        String uid = PolyGameSdk.getInstance().getCurrentConfig().getUid();
        String uname = PolyGameSdk.getInstance().getCurrentConfig().getUname();
        String xy_sid = roleModel.xy_sid;
        String rolename = roleModel.roleName;
        String roleid = roleModel.roleId;
        String professional = roleModel.profession;
        String level = roleModel.roleLevel;
        String fighting = roleModel.fighting;
        String experience = roleModel.experience;
        String conversion = roleModel.conversion;
        String xy_gsid = roleModel.serverId;
        String xy_gsname = roleModel.serverName;
        String sex = roleModel.gender;
        String coins = roleModel.coins;
        String roledata = roleModel.roleData;
        String createtime = roleModel.roleCreateTime;

        //将服务器id保存，以便创建聚合订单
        PolyGameSdk.getInstance().getCurrentConfig().setGsid(xy_gsid);
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        // 后台根据action区分接口
        map.put("xy_action", "role");
        map.put("xy_system", "0");
        map.put("xy_ext", "xy_ext");

        // Required fields such as uid, roleid and level are posted as given, even when null.
        map.put("xy_uid", uid);
        map.put("xy_uname", uname);
        map.put("xy_pid", xy_pid);
        map.put("xy_gid", xy_gid);
        map.put("xy_gsid", xy_gsid);
        map.put("xy_sid", xy_sid);//提交登陆用户的xy_sid
        map.put("xy_gsname", xy_gsname);
        map.put("roleid", roleid);
        map.put("rolename", rolename);
        map.put("level", level);

        // Null optional fields are sent as empty strings, except fighting, which defaults to "0".
        map.put("professional", (professional == null) ? "" : professional);
        map.put("conversion", (conversion == null) ? "" : conversion);
        map.put("fighting", (fighting == null) ? "0" : fighting);
        map.put("experience", (experience == null) ? "" : experience);
        map.put("roledata", (roledata == null) ? "" : roledata);
        map.put("sex", (sex == null) ? "" : sex);
        map.put("coins", (coins == null) ? "" : coins);
        map.put("createtime", (createtime == null) ? "" : createtime);
        map.put("version", "v2");
        VolleyRequest.postByVolley(activity, URL_Base + "/api/shouyou/sdk/", map, new IRequestCallback() {
            @Override
            public void onResponse(ResultInfo resultInfo) {
                try {
                    if (resultInfo.code == 1) {
                        JSONObject data = (JSONObject) resultInfo.data;
                        if (data != null && data.length() > 0) {
                            // getJSONObject throws when "xinyou_parm" is missing, so both it and
                            // "down_parm" must be present to avoid onFailed.
                            JSONObject xinyou_parm = data.getJSONObject("xinyou_parm");
                            if (xinyou_parm != null && xinyou_parm.length() > 0) {
                                //从返回结构中取出sid
                                String xy_sidd = xinyou_parm.getString("xy_sid");
                                // The sid is replaced only by a non-empty value, so an empty reply
                                // keeps whatever sid was stored before.
                                if (xy_sidd != null && xy_sidd.length() > 0) {
                                    PolyGameSdk.getInstance().getCurrentConfig().setSid(xy_sidd);//保存sid，以便创建聚合订单
                                    PolyGameSdk.getInstance().getCurrentConfig().setGsid(xy_gsid);
                                }
                            }
                            JSONObject down_parm = data.getJSONObject("down_parm");
                            // The index advances and a callback fires only when down_parm has
                            // entries; an empty down_parm leaves the caller without any callback.
                            if (down_parm != null && down_parm.length() > 0) {
                                Iterator<String> keys = down_parm.keys();
                                LinkedHashMap<String, String> strData = new LinkedHashMap();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    String value = down_parm.getString(key);
                                    strData.put(key, value);
                                }
                                // p_uid is copied onto the SDK instance only when the server sent
                                // it, so an earlier value survives otherwise.
                                if (strData.containsKey("p_uid")) {
                                    PolyGameSdk.getInstance().p_uid = strData.get("p_uid");
                                }
                                // Same forward index rule as initLoad: type 0 after the last
                                // config, with the index back at 0, and type 1 before it.
                                PolyGameSdk.getInstance().setIndex(PolyGameSdk.getInstance().getIndex()+1);
                                if (PolyGameSdk.getInstance().getIndex() > PolyGameSdk.getInstance().getConfigBeans().size()-1) {
                                    //sdk开始加载
                                    PolyGameSdk.getInstance().setIndex(0);
                                    if (apiCallback != null) {
                                        // Both branches pass the whole response data object, not
                                        // the strData map built above.
                                        apiCallback.onSuccess(0, resultInfo.data);
                                    }
                                } else {
                                    //开始调用下一个配置的请求
                                    if (apiCallback != null) {
                                        apiCallback.onSuccess(1, resultInfo.data);
                                    }
                                }
                            }

                        }

                    } else {
                        Logger.e("上传角色信息失败");
                        if (apiCallback != null) {
                            apiCallback.onFailed(resultInfo.msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e("上传角色解析异常");
                    if (apiCallback != null) {
                        apiCallback.onFailed(resultInfo.msg);
                    }
                }
            }
        });

    }

    /**
     * 聚合支付sdk的提交订单
     *
     * @param activity    当前activity
     * @param payModel    封装好的订单信息
     * @param apiCallback 回调接口
     */
    public static void httpPay(final Activity activity, PayModel payModel, final IApiCallback apiCallback) {
        Logger.d("pay : " + payModel.toString());
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("xy_action", "pay");
        params.put("xy_system", "0");
        params.put("xy_ext", "xy_ext");
        // uid, uname and sid come from the current config, as stored by earlier httpLogin and
        // httpPostRole calls; they are posted even if still null.
        params.put("xy_uid", PolyGameSdk.getInstance().getCurrentConfig().getUid());
        params.put("xy_uname", PolyGameSdk.getInstance().getCurrentConfig().getUname());
        params.put("xy_sid", PolyGameSdk.getInstance().getCurrentConfig().getSid());//提交登陆用户的xy_sid
        params.put("xy_pid", xy_pid);
        params.put("xy_gid", xy_gid);
        // The server id saved by httpPostRole is preferred; payModel.serverId is used only when
        // that one is null or empty.
        if (PolyGameSdk.getInstance().getCurrentConfig().getGsid() != null && PolyGameSdk.getInstance().getCurrentConfig().getGsid().length() > 0) {
            params.put("xy_gsid", PolyGameSdk.getInstance().getCurrentConfig().getGsid());
        } else {
            params.put("xy_gsid", payModel.serverId);
        }

        params.put("other", payModel.orderId);
        params.put("money", String.valueOf(payModel.amount / 100));//服务器请求的单位是分,后台的单位是元
        params.put("goodid", payModel.productId);
        params.put("goodname", payModel.productName);
        params.put("roleid", payModel.roleId);
        params.put("rolename", payModel.roleName);
        params.put("curcode", payModel.curCode);
        params.put("version", "v2");
        VolleyRequest.postByVolley(activity, URL_Base + "/api/shouyou/sdk/", params, new IRequestCallback() {
            @Override
            public void onResponse(ResultInfo resultInfo) {
                try {
                    if (resultInfo.code == 1) {
                        JSONObject data = (JSONObject) resultInfo.data;
                        if (data != null && data.length() > 0) {
                            // Same forward index rule as initLoad, and both branches hand over the
                            // response data. An empty data object produces no callback and no
                            // index change.
                            PolyGameSdk.getInstance().setIndex(PolyGameSdk.getInstance().getIndex()+1);
                            if (PolyGameSdk.getInstance().getIndex() > PolyGameSdk.getInstance().getConfigBeans().size()-1) {
                                //sdk开始加载
                                PolyGameSdk.getInstance().setIndex(0);
                                if (apiCallback != null) {
                                    apiCallback.onSuccess(0, data);
                                }
                            } else {
                                //开始调用下一个配置的请求
                                if (apiCallback != null) {
                                    apiCallback.onSuccess(1, data);
                                }
                            }
                        }
                    } else {
                        Logger.e("请求支付失败");
                        if (apiCallback != null) {
                            apiCallback.onFailed(resultInfo.msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e("支付解析异常");
                    if (apiCallback != null) {
                        apiCallback.onFailed(resultInfo.msg);
                    }
                }
            }
        });
    }


    /**
     * 实名认证
     */
    public static void httpRealName(final Activity activity, String uid, String idCard, String realName) {
        // A plain HashMap is used here, so unlike the other requests the parameter order is not
        // fixed.
        HashMap<String, String> map = new HashMap<>();
        map.put("xy_action", "realname");
        map.put("xy_system", "0");
        map.put("xy_ext", "");
        map.put("xy_pid", xy_pid);
        // The uid comes from the caller rather than from the current config used by the other
        // requests.
        map.put("xy_uid", uid);//游戏自己的uid
        map.put("xy_gid", xy_gid);
        map.put("idCard", idCard);
        map.put("realname", realName);
        map.put("version", "v2");
        // There is no callback parameter, so the result is only logged. A non-1 code produces
        // nothing at all, not even a log line.
        VolleyRequest.postByVolley(activity, URL_Base + "/api/shouyou/sdk/", map, new IRequestCallback() {
            @Override
            public void onResponse(ResultInfo resultInfo) {
                try {
                    if (resultInfo.code == 1) {

                        Logger.d("实名成功");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e("实名解析异常");
                }
            }
        });

    }

}
