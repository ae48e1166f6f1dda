/*
 * Adapter that converts this package's model objects into PolyGameSdk models and forwards each
 * game call to the PolyGameSdk singleton. getInstance keeps one shared instance but overwrites the
 * static context on every call. init casts that context to an Activity and stores it, and login,
 * relogin, real-name, exit and the lifecycle guards all reuse it, so init should run first. Each
 * call that takes a listener installs it as PolyGameSdk's gamePolyListener just before forwarding,
 * so the most recent listener receives the results. Role reports cache the converted role, and Pay
 * copies server, level and money details from that cache.
 */
package sdk.newsdk.com.juhesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.poly.PolyGameSdk;

import sdk.newsdk.com.juhesdk.model.JuheCreatRoleModel;
import sdk.newsdk.com.juhesdk.model.JuheIninModel;
import sdk.newsdk.com.juhesdk.model.JuhePayModel;


public class juhexykjsdk {

    private static final String TAG = juhexykjsdk.class.getSimpleName();

    private static juhexykjsdk singleton;
    private static Context cxt;

    public static juhexykjsdk getInstance(Context context) {
        // The context is replaced even when the instance already exists. init uses whichever
        // context was passed last, and that context must be an Activity or the cast in init throws
        // ClassCastException.
        cxt = context;
        if (singleton == null) {
            singleton = new juhexykjsdk();
        }
        return singleton;

    }

    /**
     * Set only by init and null before it. The lifecycle forwards that check it do nothing until
     * init has run.
     */
    private Activity mActivity;

    /**
     * Last role built by filterRole; it stays null until creatRole or upRole has been called.
     */
    private RoleModel mRoleModel;

    /**
     * 初始化接口
     *
     * @param juheIninModel 参数类型
     */
    public void init(JuheIninModel juheIninModel, JuheXinyouListener mListener) {
        mActivity = (Activity) cxt;
        // A null model passes a null InitModel through to the SDK. Only pid and gid are copied;
        // gsid and gsname are not forwarded.
        InitModel initModel = null;
        if (juheIninModel != null) {
            initModel = new InitModel();
            initModel.xy_pid = juheIninModel.getXy_pid();
            initModel.xy_gid = juheIninModel.getXy_gid();
        }
        // Unlike the other calls, init hands the listener directly to the SDK instead of setting
        // gamePolyListener.
        PolyGameSdk.getInstance().init(mActivity, initModel, mListener);
    }

    /**
     * 登陆接口
     */
    public void login(JuheXinyouListener mListener) {
        PolyGameSdk.getInstance().gamePolyListener = mListener;
        PolyGameSdk.getInstance().login(mActivity);
    }


    /**
     * 登陆接口
     */

    public void cutLogin( JuheXinyouListener mListener) {
        PolyGameSdk.getInstance().gamePolyListener = mListener;
        PolyGameSdk.getInstance().reLogin(mActivity);
    }

    /**
     * 支付参数类
     *
     * @param juhePayModel 支付参数
     */
    public void Pay(JuhePayModel juhePayModel, JuheXinyouListener mListener) {
        PolyGameSdk.getInstance().gamePolyListener = mListener;
        PayModel payModel = new PayModel();
        payModel.uid = juhePayModel.getUid();
        // The order id comes from the model's "other" field.
        payModel.orderId = juhePayModel.getOther();


        // Converts the money string into hundredths, for example "6.5" gives 650 and "6" gives
        // 600. A null string throws NullPointerException, and non-numeric text throws
        // NumberFormatException.
        String money = juhePayModel.getMoney();
        if (money.contains(".")){
            // Rounding absorbs binary floating error: "0.29" times 100 is 28.999..., which rounds
            // to 29. Math.round returns a long, hence the int cast.
            payModel.amount = (int) Math.round(Double.parseDouble(juhePayModel.getMoney()) * 100);
        }else {
            payModel.amount = Integer.parseInt(juhePayModel.getMoney()) * 100;
        }

        payModel.rate = -1;
        // Without an earlier role report, the server fields keep their defaults.
        if (mRoleModel != null) {
            payModel.serverId = mRoleModel.serverId;
            payModel.serverName = mRoleModel.serverName;
        }
        payModel.productId = juhePayModel.getGoodid();
        payModel.productName = juhePayModel.getGoodname();
        payModel.productDes = "";
        payModel.roleId = juhePayModel.getRoleid();
        payModel.roleName = juhePayModel.getRolename();
        if (mRoleModel != null) {
            payModel.roleLevel = mRoleModel.roleLevel;
            payModel.roleLastMoney = mRoleModel.roleLastMoney;
        }
        payModel.callbackURL = "";
        payModel.extra = "";
        payModel.curCode = juhePayModel.getCurcode();
        PolyGameSdk.getInstance().pay(payModel);
    }


    /**
     * Maps the game's role model onto RoleModel, filling fixed defaults: vipLevel and
     * roleLastMoney "0", professionId "0", and the party, fort and pet fields empty. As a side
     * effect it caches the result in mRoleModel for Pay.
     */
    private RoleModel filterRole(JuheCreatRoleModel creatRoleModel) {
        RoleModel roleModel = new RoleModel();
        roleModel.uid = creatRoleModel.getUid();;
        roleModel.serverId = creatRoleModel.getSid();
        roleModel.serverName = creatRoleModel.getSname();
        roleModel.vipLevel = "0";
        roleModel.roleId =  creatRoleModel.getRoleid();
        roleModel.roleName =  creatRoleModel.getRolename();
        roleModel.roleLevel = String.valueOf(creatRoleModel.getLevel());
        roleModel.roleData = creatRoleModel.getRoleData();
        roleModel.roleCreateTime = creatRoleModel.getCreateTime();
        roleModel.roleLastMoney = "0";
        roleModel.conversion = creatRoleModel.getConversion();
        // TextUtils.isEmpty is true for both null and "", so a missing conversion or profession
        // becomes "" and a missing fighting value becomes "0".
        if (TextUtils.isEmpty(roleModel.conversion)) {
            roleModel.conversion = "";
        }
        roleModel.fighting =  creatRoleModel.getFighting();
        if (TextUtils.isEmpty(roleModel.fighting)) {
            roleModel.fighting = "0";
        }
        roleModel.experience = creatRoleModel.getExperience();
        roleModel.gender =  creatRoleModel.getSex();
        roleModel.coins = creatRoleModel.getCoins();
        roleModel.professionId = "0";
        roleModel.profession =  creatRoleModel.getProfessional();
        if (TextUtils.isEmpty(roleModel.profession)) {
            roleModel.profession = "";
        }
        roleModel.partyId = "";
        roleModel.partyName = "";
        roleModel.partyLevel = "";
        roleModel.partyRoleId = "";
        roleModel.partyRoleName = "";
        roleModel.fortLevel = "";
        roleModel.petLevel = "";
        mRoleModel = roleModel;
        return roleModel;
    }

    /**
     * 创建角色上报
     *
     * @param creatRoleModel 角色信息
     */
    public void creatRole(JuheCreatRoleModel creatRoleModel, JuheXinyouListener mListener) {
        // A null model throws here, before the listener is installed.
        Log.d(TAG, "creatRole ---> " + creatRoleModel.toString());
        PolyGameSdk.getInstance().gamePolyListener = mListener;
        RoleModel roleModel = filterRole(creatRoleModel);
        PolyGameSdk.getInstance().roleCreate(roleModel);
    }

    /**
     * 升级角色上报
     *
     * @param creatRoleModel 角色信息
     */
    public void upRole(JuheCreatRoleModel creatRoleModel, JuheXinyouListener mListener) {
        Log.d(TAG, "upRole ---> " +  creatRoleModel.toString());
        PolyGameSdk.getInstance().gamePolyListener = mListener;
        RoleModel roleModel = filterRole(creatRoleModel);
        PolyGameSdk.getInstance().roleUpgrade(roleModel);
    }

    /**
     * Uses the Activity stored by init.
     */
    public void realname( JuheXinyouListener mListener) {
        PolyGameSdk.getInstance().gamePolyListener = mListener;
        PolyGameSdk.getInstance().openRealNamePage(mActivity);
    }

    public void loginout( JuheXinyouListener mListener) {
        PolyGameSdk.getInstance().gamePolyListener = mListener;
        PolyGameSdk.getInstance().loginOut();
    }

    public void loginoutGame(JuheXinyouListener mListener) {
        PolyGameSdk.getInstance().gamePolyListener = mListener;
        PolyGameSdk.getInstance().showExitView(mActivity);
    }


    public void juheonCreate() {
    }

    public void showFlat(){
        //悬浮球方法
        PolyGameSdk.getInstance().showFlat();
    }

    public void hindFlat(){
        //悬浮球方法
        PolyGameSdk.getInstance().hindFlat();
    }

    /**
     * The start, resume, pause, stop and restart forwards are skipped until init has set
     * mActivity. Destroy, new-intent, result, focus and back calls below are forwarded
     * unconditionally.
     */
    public void juheonStart() {
        if (mActivity != null) {
            PolyGameSdk.getInstance().onStart();
        }
    }

    public void juheonResume() {
        if (mActivity != null) {
            PolyGameSdk.getInstance().onResume();
        }
    }

    public void juheonPause() {
        if (mActivity != null) {
            PolyGameSdk.getInstance().onPause();
        }
    }

    public void juheonStop() {
        if (mActivity != null) {
            PolyGameSdk.getInstance().onStop();
        }
    }

    public void juheonRestart() {
        if (mActivity != null) {
            PolyGameSdk.getInstance().onRestart();
        }
    }

    public void juheonDestroy() {
        PolyGameSdk.getInstance().onDestroy();
    }

    public void juheonNewIntent(Intent intent) {
        PolyGameSdk.getInstance().onNewIntent(intent);
    }

    /**
     * Same forward as juheonNewIntent.
     */
    public void onNewIntent(Intent intent) {
        PolyGameSdk.getInstance().onNewIntent(intent);
    }

    /**
     * Only this overload forwards activity results; the other result methods here have empty
     * bodies.
     */
    public void juheonActivityResult(int requestCode, int resultCode, Intent data) {
        PolyGameSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void juheonActivityResult(Intent data) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onActivityResult( Intent data) {
    }

    public void juheonWindowFocusChanged(boolean hasFocus) {
        PolyGameSdk.getInstance().onWindowFocusChanged(hasFocus);
    }

    public void juheonBackPressed() {
        PolyGameSdk.getInstance().onBackPressed();
    }


}
