/*
 * Acts as the game-facing entry point of an aggregated SDK: one shared instance loads distribution
 * entries (url, pid, gid) from an asset file, picks one by index, and forwards login, payment,
 * role reporting and activity lifecycle calls to a ChannelManager. Server calls go through
 * ApiRequest, whose target is switched with initUrl before requests, and init, login, pay and role
 * responses with an unexpected code trigger another request. Channel events return through an
 * internal PolyListener and are relayed to the game's listener. The expected order is
 * attachBaseContext or onCreateApplication, then init, then login, then a role report, and only
 * then pay.
 */
package org.talvedor.sdk.poly;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.ConfigBean;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginBackModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.FileUtils;
import org.talvedor.sdk.base.util.Logger;
import org.talvedor.sdk.base.util.MyUtil;
import org.talvedor.sdk.base.util.PolyToast;
import org.talvedor.sdk.poly.http.ApiRequest;
import org.talvedor.sdk.poly.http.callback.IApiCallback;
import org.talvedor.sdk.poly.utils.AndroidUtils;

import sdk.newsdk.com.juhesdk.model.JuheLoginback;

public class PolyGameSdk {

    /**
     * Created by getInstance on first use; every public entry point shares this one object and its
     * state.
     */
    private static PolyGameSdk mInstance = null;
    private Activity mActivity;
    private static final String TAG = PolyGameSdk.class.getSimpleName();
    /**
     * Base URL, pid and gid of the active entry; set from entry 0 by initConfig and init, and from
     * the entry at index by initParamConfig.
     */
    private static String URL_Base = "";
    private static String xy_pid = "";
    private static String xy_gid = "";
    /**
     * Position in configBeans read by initParamConfig, getCurrentConfig and several retries;
     * starts at 0, becomes the last entry on a channel login, and otherwise changes only through
     * setIndex.
     */
    private int index;

    /**
     * Every initConfig run sets this to true, so the guards in login, reLogin and pay only block
     * calls made before init.
     */
    private boolean isCanInit;
    private List<ConfigBean> configBeans = new ArrayList<>();
    /**
     * sid, gsid, uid and uname are copied from the entry at index by initParamConfig; pay reads
     * uid and uname from here.
     */
    private String sid;
    private String gsid;
    private String uid;
    private String uname = null;
    /**
     * When non-empty, replaces the role model's uname in each role report response.
     */
    public String p_uid = null;
    private ChannelManager mChannelManager;
    /**
     * Time in milliseconds of the last accepted login call; CLICK_INTERVAL is the minimum gap
     * between accepted calls.
     */
    private long clickLoginTime = 0;
    private final static int CLICK_INTERVAL = 3000;
    /**
     * Set by any role report as it is sent; pay refuses to run until it is true.
     */
    private boolean isRoleSend;
    /**
     * Used for the asset file and toasts; attachBaseContext and onCreateApplication overwrite it,
     * while init only fills it when still null.
     */
    private static Context cxt;

    //SDK核心接口的通知回调
    public PolyListener gamePolyListener;        //游戏方的通知接口

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static PolyGameSdk getInstance() {
        if (mInstance == null) {
            mInstance = new PolyGameSdk();
        }
        return mInstance;
    }

    /**
     * Reloads configBeans from the asset xxy_juhe_config.txt, read as a JSON array of objects each
     * with string keys url, pid and gid; a missing key throws JSONException, which is logged and
     * keeps the entries parsed before it. It also rebuilds myPolyListener, so it must run before
     * ChannelManager.init receives that listener.
     */
    private void initConfig() {
        isCanInit = true;
        String config = null;
        if (FileUtils.isFileExists(cxt, "xxy_juhe_config.txt")) {
            config = FileUtils.redAssetFile(cxt, "xxy_juhe_config.txt");
        }

        // Clearing first keeps a repeated init from appending the same entries twice.
        if (configBeans != null) {
            configBeans.clear();
        }
        if (MyUtil.isEmpty(config)) {
            Log.e(TAG, "配置文件异常，请联系客服!");
        } else {
            try {
                JSONArray array = new JSONArray(config);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject1 = array.getJSONObject(i);
                    String url = jsonObject1.getString("url");
                    String pid = jsonObject1.getString("pid");
                    String gid = jsonObject1.getString("gid");
                    ConfigBean configBean1 = new ConfigBean();
                    configBean1.setUrl(url);
                    configBean1.setPid(pid);
                    configBean1.setGid(gid);
                    configBeans.add(configBean1);
                }
                if (configBeans.size() > 1) {
                    Logger.e("存在多个分发地址");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "配置文件解析异常");
            }
        }

        // The first entry becomes the active one; with an empty list the static values keep
        // whatever they held before.
        if (configBeans.size() > 0) {
            URL_Base = configBeans.get(0).getUrl();
            xy_pid = configBeans.get(0).getPid();
            xy_gid = configBeans.get(0).getGid();
        }

        //SDK 通知游戏主线程的回调组织
        myPolyListener = new PolyListener() {
            @Override
            public void onSuccess(int code, Object obj) {
                int realNameCode = CallbackCode.CallBack_Renzheng;
                if (code == CallbackCode.CallBack_LoginExitGame) {
                    //回调
                    Log.e(TAG, "退出游戏成功");
                    onNotifyCallBack(CallbackCode.CallBack_LoginExitGame, obj);
                }

                if (code == CallbackCode.CallBack_Start) {
                    //回调
                    Log.e(TAG, "初始化成功");
                    onNotifyCallBack(CallbackCode.CallBack_Start, obj);
                }
                if (code == CallbackCode.CallBack_Login) {
                    // A fresh login selects the last entry; with three entries index becomes 2,
                    // and initParamConfig loads that entry's uid, uname, sid and gsid before the
                    // server login.
                    index = configBeans.size() - 1;
                    initParamConfig();
                    doHttpLogin(obj);
                }
                if (code == CallbackCode.CallBack_CutLogin) {
                    // An account switch keeps the current index instead of moving to the last
                    // entry.
                    doHttpLogin(obj);
                }
                if (code == CallbackCode.CallBack_LoginExit) {
                    //回调
                    Log.e(TAG, "注销登录成功");
                    onNotifyCallBack(CallbackCode.CallBack_LoginExit, obj);
                }
                if (code == CallbackCode.CallBack_CreatRole) {
                    //回调
                    Log.e(TAG, "创建角色成功");
                    onNotifyCallBack(CallbackCode.CallBack_CreatRole, obj);
                }
                if (code == CallbackCode.CallBack_Role) {
                    //回调
                    Log.e(TAG, "更新角色成功");
                    onNotifyCallBack(CallbackCode.CallBack_Role, obj);
                }
                if (code == CallbackCode.CallBack_PaySuccess) {
                    //回调
                    Log.e(TAG, "支付成功");
                    onNotifyCallBack(CallbackCode.CallBack_PaySuccess, obj);
                }
                if (code == CallbackCode.CallBack_LoginFail) {
                    //回调
                    Log.e(TAG, "登录失败");
                    onNotifyCallBack(CallbackCode.CallBack_LoginFail, obj);
                }
                if (code == CallbackCode.CallBack_CreatRoleFail) {
                    //回调
                    Log.e(TAG, "创建角色失败");
                    onNotifyCallBack(CallbackCode.CallBack_CreatRoleFail, obj);
                }
                if (code == CallbackCode.CallBack_RoleFail) {
                    //回调
                    Log.e(TAG, "更新角色失败");
                    onNotifyCallBack(CallbackCode.CallBack_RoleFail, obj);
                }
                if (code == CallbackCode.CallBack_PayExit) {
                    //回调
                    Log.e(TAG, "退出支付");
                    onNotifyCallBack(CallbackCode.CallBack_PayExit, obj);
                }
                if (code == CallbackCode.CallBack_PayFail) {
                    //回调
                    Log.e(TAG, "支付失败");
                    onNotifyCallBack(CallbackCode.CallBack_PayFail, obj);
                }

                if (code == CallbackCode.CallBack_LoginExitFail) {
                    //回调
                    Log.e(TAG, "注销登录失败");
                    onNotifyCallBack(CallbackCode.CallBack_LoginExitFail, obj);
                }
                if (code == CallbackCode.CallBack_StartFail) {
                    //回调
                    Log.e(TAG, "初始化失败");
                    onNotifyCallBack(CallbackCode.CallBack_StartFail, obj);
                }
                // These four codes are relayed unchanged without a log line.
                if (code == realNameCode || code == CallbackCode.CallBack_RenzhengFail
                        || code == CallbackCode.CallBack_CutLoginFail || code == CallbackCode.CallBack_LoginExitGameFail) {
                    onNotifyCallBack(code, obj);
                }

            }
        };
    }

    private PolyListener myPolyListener;




    /**
     * Does nothing without a game listener; a null payload is replaced by the code as a string, so
     * code 3 arrives with obj "3" and the game never receives a null obj from here.
     */
    private void onNotifyCallBack(int code, Object obj) {
        if (gamePolyListener != null) {
            if (obj != null) {
                Logger.d("onNotifyCallBack to game code=" + code + ", obj=" + obj.toString());
            } else {
                obj = code + "";
                Logger.d("onNotifyCallBack to game code=" + code + ", obj=null" + " after set obj=" + obj);
            }

            gamePolyListener.onSuccess(code, obj);
        }
    }

    /**
     * Resolved once and cached; the main process is the one whose name equals the package name.
     */
    String processName = null;

    // 只在主进程中执行
    public void attachBaseContext(Application application, Context base) {
        cxt = base;
        // Any process other than the main one returns here before touching the channel.
        if (processName == null) {
            processName = AndroidUtils.getProcessName(base);
        }
        if (processName == null || !processName.equals(base.getPackageName())) {
            return;
        }

        Logger.i("PolyGameSdk.attachBaseContext do something...");
        // ChannelManager may already exist from onCreateApplication or init, so it is only created
        // when missing.
        if (mChannelManager == null) {
            mChannelManager = new ChannelManager(cxt);
        }
        mChannelManager.attachBaseContext(application, base);
    }

    // 只在主进程中执行渠道初始化
    public void onCreateApplication(Application app) {
        if (app == null) {
            Logger.e("onCreateApplication application is null");
            return;
        }

        Logger.d("onCreateApplication application " + app.toString());

        // Stores the application context, so the kept reference is not tied to any activity.
        cxt = app.getApplicationContext();

        if (processName == null) {
            processName = AndroidUtils.getProcessName(app);
        }

        // android p及以上，非主进程设置独立的webview目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String packageName = app.getPackageName();
                if (!packageName.equals(processName)) {
                    Log.d("xxysdk", "android p 设置webview 不同的目录");
                    WebView.setDataDirectorySuffix(processName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Secondary processes stop here and never initialise the channel.
        if (processName == null || !processName.equals(app.getPackageName())) {
            return;
        }

        Logger.i("PolyGameSdk.initApplication do something...");
        if (mChannelManager == null) {
            mChannelManager = new ChannelManager(cxt);
        }
        mChannelManager.onCreateApplication(app);
    }

    /**
     * Loads the configuration, fills missing pid and gid from initModel, points ApiRequest at
     * entry 0 and starts the server init load; only a response with code 0 hands the entry's pid,
     * gid and any returned map to ChannelManager.init together with myPolyListener, whose events
     * then reach listener.
     */
    public void init(final Activity activity, InitModel initModel, PolyListener listener) {
        Logger.d("PolyGameSdk.init do something..." );

        if (cxt == null) {
            cxt = activity.getApplicationContext();
        }

        mActivity = activity;
        initConfig();
        if (!isCanInit) {
            PolyToast.showToast(cxt, "配置文件异常，请联系客服!");
            return;
        }
        // With no entries read, a single entry is built from a fixed URL plus the pid and gid
        // supplied by the game.
        if (configBeans.size() == 0) {
            ConfigBean configBean1 = new ConfigBean();
            configBean1.setUrl("http://distribution.example");
            configBean1.setPid(initModel.xy_pid);
            configBean1.setGid(initModel.xy_gid);
            configBeans.add(configBean1);
        }
        if (mChannelManager == null) {
            mChannelManager = new ChannelManager(cxt);
        }
        gamePolyListener = listener;
        // A lone entry whose pid is the empty string takes both pid and gid from initModel; other
        // entries stay as read.
        if (initModel != null && configBeans.size() == 1 && "".equals((configBeans.get(0).getPid()))) {
            configBeans.get(0).setPid(initModel.xy_pid);
            configBeans.get(0).setGid(initModel.xy_gid);
        }

        if (configBeans.size() > 0) {
            URL_Base = configBeans.get(0).getUrl();
            xy_pid = configBeans.get(0).getPid();
            xy_gid = configBeans.get(0).getGid();
        }
        // The first request targets entry 0 whatever index holds.
        ApiRequest.initUrl(configBeans.get(0));
        ApiRequest.initLoad(activity, new IApiCallback() {

            @Override
            public void onSuccess(int code, Object result) {
                if (code == 0) {
                    // Loads the entry at index, which is 0 unless setIndex ran earlier,
                    // overwriting the static pid and gid copied just below.
                    initParamConfig();
                    InitModel initModel = new InitModel();
                    initModel.xy_pid = xy_pid;
                    initModel.xy_gid = xy_gid;
                    // Only a LinkedHashMap result becomes initMaps; null or any other type leaves
                    // it unset.
                    if (result != null && result instanceof LinkedHashMap) {
                        initModel.initMaps = (LinkedHashMap) result;
                    }
                    mChannelManager.init(activity, initModel, myPolyListener);
                } else {
                    // Any other code resends to the entry at index with this same callback; index
                    // is not changed here, so each further non-zero code leads to another request.
                    initParamConfig();
                    ApiRequest.initUrl(configBeans.get(index));
                    ApiRequest.initLoad(activity, this);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                // A transport failure ends init and reports StartFail with the error message as
                // payload.
                onNotifyCallBack(CallbackCode.CallBack_StartFail, errMsg);//记录初始化失败
            }
        });
    }


    /**
     * Rejects calls before init, then throttles: a call within 3000 ms of the last accepted one is
     * dropped without resetting the timer. With a call accepted at 10000, one at 12500 is dropped
     * (gap 2500) and one at 13000 goes through (gap 3000).
     */
    public void login(final Activity activity) {
        Logger.d("polysdk login...");
        if (!isCanInit) {
            PolyToast.showToast(cxt, "配置文件异常，请联系客服!");
            return;
        }
        long time = System.currentTimeMillis();  //防止连续点击
        if (time - clickLoginTime < CLICK_INTERVAL) {
            Logger.e("调用登录间隔太快");
            return;
        }
        clickLoginTime = time;

        mChannelManager.login(activity);
    }


    /**
     * Sends a channel login result to the server; reached from myPolyListener for both login and
     * account switch.
     */
    private void doHttpLogin(Object result){
        ApiRequest.httpLogin(mActivity, result, new IApiCallback() {

            @Override
            public void onSuccess(int code, Object result) {
                // Before the code is checked, the entry at index is reloaded and its uid given to
                // the ChannelManager, which is the user id pay and the role methods later check.
                initParamConfig();
                mChannelManager.setUserId(getCurrentConfig().getUid());
                // Code 1 is success: the LoginBackModel's uid, token and uname are copied into a
                // JuheLoginback for the game.
                if (code == 1) {
                    //登录成功
                    Log.e(TAG, "登录成功");
                    LoginBackModel loginBack = (LoginBackModel) result;
                    JuheLoginback juheLoginback = new JuheLoginback();
                    juheLoginback.setUid(loginBack.uid);
                    juheLoginback.setToken(loginBack.token);
                    juheLoginback.setUname(loginBack.uname);
                    //回调
                    onNotifyCallBack(CallbackCode.CallBack_Login, juheLoginback);
                } else {
                    // Other codes point ApiRequest back at entry 0 and resend with this callback,
                    // passing the object this response returned as the login data.
                    ApiRequest.initUrl(configBeans.get(0));
                    ApiRequest.httpLogin(mActivity, result, this);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                // A transport failure reports LoginFail to the game with the error message.
                onNotifyCallBack(CallbackCode.CallBack_LoginFail, errMsg);
            }
        });
    }

    /**
     * Unlike login, this path has no click throttle.
     */
    public void reLogin(final Activity activity) {
        Logger.d("polysdk reLogin...");
        if (!isCanInit) {
            PolyToast.showToast(cxt, "配置文件异常，请联系客服!");
            return;
        }
        mChannelManager.reLogin(activity);
    }

    /**
     * Needs init, a user id from the ChannelManager and a role report sent this session; each
     * failed check shows a toast and returns without any callback.
     */
    public void pay(final PayModel payModel) {
        Logger.d("polysdk pay...");
        if (!isCanInit) {
            PolyToast.showToast(cxt, "配置文件异常，请联系客服!");
            return;
        }
        String userId = mChannelManager.getUserId();
        if (TextUtils.isEmpty(userId)) {
            PolyToast.showToast(cxt, "还未登录!");
            return;
        }

        if (!isRoleSend) {
            PolyToast.showToast(cxt, "请先发送角色统计接口");
            return;
        }

        // uid and uname come from the last initParamConfig call, while sid is read straight from
        // the entry at index.
        payModel.uid = uid;
        payModel.uname = uname;
        payModel.xy_sid = getCurrentConfig().getSid();
        ApiRequest.initUrl(configBeans.get(0));
        ApiRequest.httpPay(mActivity, payModel, new IApiCallback() {
                    @Override
                    public void onSuccess(int code, Object result) {
                        // Code 0 means the order was created: ApiRequest is pointed back at entry
                        // 0 and the returned JSONObject goes to the channel to charge.
                        if (code == 0) {//下单成功
                            ApiRequest.initUrl(configBeans.get(0));
                            mChannelManager.charge(mActivity, payModel, (JSONObject) result);
                        } else {
                            //重新下单
                            ApiRequest.initUrl(configBeans.get(index));
                            // Any other code switches to the entry at index, reloads its values
                            // and places the order again with the same payModel and callback.
                            initParamConfig();
                            ApiRequest.httpPay(mActivity, payModel, this);
                        }
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        onNotifyCallBack(CallbackCode.CallBack_PayFail, errMsg);
                    }
                }
        );
    }

    public void loginOut() {
    }

    /**
     * 过滤角色信息
     */
    private boolean filterRoleInfo(RoleModel roleModel) {
        // Writes uname and the ChannelManager user id into roleModel before validating, so the
        // model is changed even when false is returned; an empty uid or serverId fails with a
        // toast.
        roleModel.uname = uname;
        roleModel.uid = mChannelManager.getUserId();
        if (TextUtils.isEmpty(roleModel.uid)) {
            PolyToast.showToast(cxt, "role uid is null!");
            return false;
        }
        if (TextUtils.isEmpty(roleModel.serverId)) {
            PolyToast.showToast(cxt, "role serverId is null!");
            return false;
        }
        return true;
    }


    /**
     * The three role methods differ only in the type sent to the server and its callback: 0 for
     * create, 1 for role login, 2 for upgrade.
     */
    public void roleCreate(RoleModel roleModel) {
        Logger.d("polysdk roleCreate...");
        String userId = mChannelManager.getUserId();
        if (TextUtils.isEmpty(userId)) {
            PolyToast.showToast(cxt, "还未登录!");
            return;
        }

        if (!filterRoleInfo(roleModel)) {
            return;
        }
        Logger.d("roleModel = " + roleModel.toString());

        // Set before any answer arrives, so pay is unlocked even if this report later fails.
        isRoleSend = true;
        initParamConfig();
        // initParamConfig runs first so this request uses the entry at index.
        ApiRequest.httpPostRole(mActivity, roleModel, 0, new RoleApiCallback(0, roleModel));
    }

    /**
     * Same checks and flow as roleCreate, sent with type 1.
     */
    public void roleLogin(RoleModel roleModel) {
        Logger.d("polysdk roleLogin...");
        String userId = mChannelManager.getUserId();
        if (TextUtils.isEmpty(userId)) {
            PolyToast.showToast(cxt, "还未登录!");
            return;
        }
        if (!filterRoleInfo(roleModel)) {
            return;
        }
        Logger.d("roleModel = " + roleModel.toString());

        isRoleSend = true;
        initParamConfig();
        ApiRequest.httpPostRole(mActivity, roleModel, 1, new RoleApiCallback(1, roleModel));
    }

    /**
     * Same checks and flow as roleCreate, sent with type 2.
     */
    public void roleUpgrade(RoleModel roleModel) {
        Logger.d("polysdk roleUpgrade...");
        String userId = mChannelManager.getUserId();
        if (TextUtils.isEmpty(userId)) {
            PolyToast.showToast(cxt, "还未登录!");
            return;
        }
        if (!filterRoleInfo(roleModel)) {
            return;
        }
        Logger.d("roleModel = " + roleModel.toString());

        isRoleSend = true;
        initParamConfig();
        ApiRequest.httpPostRole(mActivity, roleModel, 2, new RoleApiCallback(2, roleModel));
    }

    /**
     * Handles a role report response: applies server-sent field overrides to the shared role
     * model, resends on code 1, and otherwise forwards the role to the channel and notifies the
     * game.
     */
    class RoleApiCallback implements IApiCallback {

        RoleModel mRoleModel;
        int type = 0;//0==creat,1=info,2=upgrade

        public RoleApiCallback(int type, RoleModel roleModel) {
            this.type = type;
            mRoleModel = roleModel;
        }

        @Override
        public void onSuccess(int code, Object result) {
            // A non-empty p_uid replaces uname on every response, before the code is checked.
            if (!TextUtils.isEmpty(p_uid)) {
                mRoleModel.uname = p_uid;
            }
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // down_parm may carry role fields under several naming styles; keys are read
                    // in a fixed order and later ones win, so with both server and server_id
                    // present, serverId ends as the server_id value.
                    if (jsonObject.has("down_parm")) {
                        JSONObject down_parm = jsonObject.getJSONObject("down_parm");
                        Logger.d("reset roleInfo...");
                        if (down_parm.has("gameSid")) {
                            mRoleModel.serverId = down_parm.getString("gameSid");
                        }
                        if (down_parm.has("server")) {
                            mRoleModel.serverId = down_parm.getString("server");
                        }
                        if (down_parm.has("ServerId")) {
                            mRoleModel.serverId = down_parm.getString("ServerId");
                        }
                        if (down_parm.has("ServerName")) {
                            mRoleModel.serverName = down_parm.getString("ServerName");
                        }
                        if (down_parm.has("server_id")) {
                            mRoleModel.serverId = down_parm.getString("server_id");
                        }
                        if (down_parm.has("server_name")) {
                            mRoleModel.serverName = down_parm.getString("server_name");
                        }
                        if (down_parm.has("SUBMIT_SERVER_ID")) {
                            mRoleModel.serverId = down_parm.getString("SUBMIT_SERVER_ID");
                        }
                        if (down_parm.has("SUBMIT_SERVER_NAME")) {
                            mRoleModel.serverName = down_parm.getString("SUBMIT_SERVER_NAME");
                        }
                        if (down_parm.has("RoleId")) {
                            mRoleModel.roleId = down_parm.getString("RoleId");
                        }
                        if (down_parm.has("RoleName")) {
                            mRoleModel.roleName = down_parm.getString("RoleName");
                        }
                        if (down_parm.has("RoleLevel")) {
                            mRoleModel.roleLevel = down_parm.getString("RoleLevel");
                        }
                        if (down_parm.has("role_id")) {
                            mRoleModel.roleId = down_parm.getString("role_id");
                        }
                        if (down_parm.has("role_name")) {
                            mRoleModel.roleName = down_parm.getString("role_name");
                        }
                        if (down_parm.has("role_level")) {
                            mRoleModel.roleLevel = down_parm.getString("role_level");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Code 1 resends the updated model to the entry at index; each further code 1 resends
            // again.
            if (code == 1) {
                ApiRequest.initUrl(configBeans.get(index));
                initParamConfig();
                ApiRequest.httpPostRole(mActivity, mRoleModel, type, this);
            } else {
                // Any other code counts as success: ApiRequest returns to entry 0 and the channel
                // receives the possibly updated model.
                ApiRequest.initUrl(configBeans.get(0));
                if (type == 0) {
                    mChannelManager.roleCreate(mActivity, mRoleModel);
                    onNotifyCallBack(CallbackCode.CallBack_CreatRole, null);
                } else if (type == 1) {
                    mChannelManager.roleLogin(mActivity, mRoleModel);
                    // Role login (1) and upgrade (2) both notify CallBack_Role with a null
                    // payload, which onNotifyCallBack turns into the code string.
                    onNotifyCallBack(CallbackCode.CallBack_Role, null);
                } else if (type == 2) {
                    mChannelManager.roleUpgrade(mActivity, mRoleModel);
                    onNotifyCallBack(CallbackCode.CallBack_Role, null);
                }
            }
        }

        @Override
        public void onFailed(String errMsg) {
            // Type 0 reports CreatRoleFail and type 2 RoleFail; a failed type 1 report notifies
            // nothing.
            if (type == 0) {
                onNotifyCallBack(CallbackCode.CallBack_CreatRoleFail, null);
            } else if (type == 2) {
                onNotifyCallBack(CallbackCode.CallBack_RoleFail, null);
            }
        }
    }

    /**
     * This and the forwarding methods below call mChannelManager, which is created by
     * attachBaseContext or onCreateApplication in the main process, or by init; before that they
     * throw NullPointerException.
     */
    public void openRealNamePage(Activity activity) {
        mChannelManager.openRealNamePage(activity);
    }

    public void realName(Activity activity, String idCard, String realName) {
        // Sends identity details with the channel's user id straight to the server; nothing is
        // reported back through the listener here.
        ApiRequest.httpRealName(activity, mChannelManager.getUserId(), idCard, realName);
    }

    public boolean hasExitView() {
        return mChannelManager.hasExitView();
    }

    public void showExitView(Activity activity) {
        mChannelManager.showExitView(activity);
    }

    /**
     * Activates the entry at index by copying its url, pid and gid into the statics and its uid,
     * uname, sid and gsid into the fields pay reads; an index outside the list makes get throw
     * IndexOutOfBoundsException.
     */
    public void initParamConfig() {
        Log.e("====",index+"");
        URL_Base = configBeans.get(index).getUrl();
        xy_pid = configBeans.get(index).getPid();
        xy_gid = configBeans.get(index).getGid();

        uid = configBeans.get(index).getUid();
        uname = configBeans.get(index).getUname();
        sid = configBeans.get(index).getSid();
        gsid = configBeans.get(index).getGsid();
    }

    public void showFlat() {
        // The boolean selects showing (true) or hiding (false) through the same channel call.
        mChannelManager.controlFlow(mActivity, true);
    }

    public void hindFlat() {
        mChannelManager.controlFlow(mActivity, false);
    }

    public void onStart() {
        // Lifecycle hooks pass mActivity, the activity given to init, rather than any activity the
        // caller is currently on.
        mChannelManager.onStart(mActivity);
    }

    public void onResume() {
        Logger.d("PolyGameSdk.onResume");
        mChannelManager.onResume(mActivity);
    }

    public void onPause() {
        Logger.d("PolyGameSdk.onPause");
        mChannelManager.onPause(mActivity);
    }

    public void onStop() {
        mChannelManager.onStop(mActivity);
    }

    public void onRestart() {
        mChannelManager.onRestart(mActivity);
    }

    public void onDestroy() {
        mChannelManager.onDestroy(mActivity);
    }

    public void onNewIntent(final Intent intent) {
        mChannelManager.onNewIntent(mActivity, intent);
    }

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        mChannelManager.onActivityResult(mActivity, requestCode, resultCode, data);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onRequestPermissionsResult(Integer requestCode, String[] permissions, int[] grantResults) {
        // Boxes each int result into an Integer array, the form ChannelManager takes; the length
        // matches grantResults.
        Integer[] temp = new Integer[grantResults.length];
        for (int i = 0; i < grantResults.length; i++) {
            temp[i] = grantResults[i];
        }
        mChannelManager.onRequestPermissionsResult(requestCode, permissions, temp);
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void setIndex(int i) {
        // No bounds check; a value outside configBeans makes the next initParamConfig or
        // getCurrentConfig throw.
        index = i;
    }

    public int getIndex() {
        return index;
    }

    public List<ConfigBean> getConfigBeans() {
        // Returns the live list, so changes by callers affect later entry selection.
        return configBeans;
    }

    public ConfigBean getCurrentConfig() {
        // Reads the entry at index, with the same bounds rule as initParamConfig.
        return configBeans.get(index);
    }


}
