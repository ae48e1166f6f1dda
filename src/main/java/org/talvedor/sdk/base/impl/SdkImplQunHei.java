/*
 * Connects the game's common SDK interface and activity lifecycle hooks to a channel SDK reached
 * through the GameSdkLogic singleton. init reads the integer GAME_ID meta-data into gid and keeps
 * the activity and listener. login, charge, role reports and real-name verification all send that
 * gid, so init has to run first. login stores the returned uid in preferences under "game_uid",
 * and charge, setUser and openRealNamePage read it back from there. Outcomes reach the
 * PolyListener as CallbackCode values, and failures are also reported through its onSuccess
 * method.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.qunhei.qhlibrary.bean.GameRoleBean;
import com.qunhei.qhlibrary.bean.PayBean;
import com.qunhei.qhlibrary.call.GameSdkLogic;
import com.qunhei.qhlibrary.callback.LogoutNotifier;
import com.qunhei.qhlibrary.callback.SdkCallbackListener;
import com.qunhei.qhlibrary.utils.MD5Utils;
import com.qunhei.qhlibrary.view.floating_view.FloatingView;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IActivityCycle;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.MetaDataUtil;
import org.talvedor.sdk.base.util.PreferenceUtil;

public class SdkImplQunHei implements CommonInterface,IActivityCycle {

    /**
     * Activity kept from init. login, controlFlow and onStart use this one rather than the
     * activity passed to each call.
     */
    protected Activity mActivity;

    /**
     * Receives every result. It is only set in init, so any call that reports back depends on init
     * having run.
     */
    protected PolyListener mPolyListener;

    /**
     * Only stored and returned through setUserId and getUserId; nothing else in this class reads
     * it.
     */
    private String sdkUserId;

    /**
     * Becomes true only inside init's success callback. controlFlow ignores requests until then.
     */
    protected boolean isInit = false;


    /**
     * GAME_ID as a decimal string, for example meta-data 123 becomes "123". It is sent with the
     * init, login, pay, role and verify calls.
     */
    private String gid;
    @Override
    public void init(final Activity activity,final InitModel initModel, final PolyListener polyListener){
        mActivity = activity;
        gid =String.valueOf(MetaDataUtil.getMetaDataIntValue(activity, "GAME_ID"));
        mPolyListener = polyListener;
        // Init completes asynchronously. Only success is forwarded, as CallBack_Start; failure is
        // only logged, so the caller gets no callback in that case.
        GameSdkLogic.getInstance().sdkInit(mActivity, true, gid, new SdkCallbackListener<String>() {
            @Override
            public void onSuccess(String data) {
                Log.e("初始化成功","新报");
                isInit = true;
                mPolyListener.onSuccess(CallbackCode.CallBack_Start,"");
            }

            @Override
            public void onFailure(int error, String msg) {
                Log.e("初始化失败1111", error+msg);

            }
        });

    }

    /**
     * Parses the JSON reply with getValue. Code "1" produces a map holding uid and token. Any
     * other code, including null from a missing or unparsable field, reports CallBack_LoginFail
     * with the raw message.
     */
    @Override
    public void login(final Activity activity,LoginModel loginModel) {
        GameSdkLogic.getInstance().sdkLogin(mActivity, gid, new SdkCallbackListener<String>() {
                    @Override
                    public void onSuccess(String message) {

                        String code = getValue(message,"code");
                        String uid = getValue(message,"uid");
                        String token = getValue(message,"token");

                        // The uid is written before the code check. The else branch overwrites it
                        // with null, so a failed login does not leave an earlier uid behind for
                        // charge or setUser.
                        PreferenceUtil.putString(activity,"game_uid",uid);
                        if("1".equals(code)){
                            Map<String,String> map = new HashMap();
                            map.put("uid",uid);
                            map.put("token",token);
                            mPolyListener.onSuccess(CallbackCode.CallBack_Login,map );
                        }else{
                            PreferenceUtil.putString(activity,"game_uid",null);
                            mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail,message);
                        }

                    }

                    // The SDK's own failure path forwards only the error text and drops the
                    // numeric code.
                    @Override
                    public void onFailure(int er, String error) {
                        mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail,error );
                    }
                }
        );
    }


    /**
     * There is no separate account-switch flow here; reLogin just repeats login.
     */
    @Override
    public void reLogin(Activity activity,LoginModel loginModel) {
        login( activity,loginModel);
    }

    /**
     * Builds and signs a PayBean from payModel and productObj, then hands it to sdkPay. If
     * productObj has no "Ext" key, the JSONException ends the method before any pay call or
     * callback.
     */
    @Override
    public void charge(final Activity activity,PayModel payModel, JSONObject productObj) {


        PayBean payBean = new PayBean();

        // Converts amount to the larger money unit, for example 600 becomes 6.0.
        float money = payModel.amount/100;
        payBean.setGoodsName(payModel.productName);
        payBean.setMoney(money);
        // currentTimeMillis and a random 0 to 999 are added as numbers before string
        // concatenation, so 5000 + 42 gives "5042", not "500042".
        payBean.setGoodsId(System.currentTimeMillis()+new Random().nextInt(1000)+"");
        // The uid saved by the last successful login. It is null or empty if no login has
        // succeeded.
        String uid=PreferenceUtil.getString(activity,"game_uid");
        payBean.setUid(uid);

        payBean.setRoleId(payModel.roleId);
        payBean.setRoleName(payModel.roleName);
        payBean.setServerId(payModel.serverId);
        try {
            String ext=productObj.getString("Ext");
            Log.e("订单号1",payModel.toString());
            Log.e("订单号2",productObj.toString());
            payBean.setExt(ext);
            payBean.setGid(gid);
            // The sign input is the float money's string form, then uid, then ext, then the key
            // string; for example 6.0, "u1" and "x" give "6.0u1x" followed by the key. Its MD5 is
            // lowercased.
            String str=  money+uid+ext+"YOUR_APP_KEY";
            String sign = MD5Utils.MD5(str).toLowerCase();
            payBean.setSign(sign);
            Log.e("支付得uid",uid);
            Log.e("支付得uid",payBean.getUid());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // Success reports CallBack_PaySuccess with an empty payload. Failure reports
        // CallBack_PayFail with the numeric error code as a string.
        GameSdkLogic.getInstance().sdkPay(activity, payBean, new SdkCallbackListener<String>() {

            @Override
            public void onSuccess(String data) {
                Log.e("成功",data);
                Log.e("成功","新报");
                mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess,"" );
            }

            @Override
            public void onFailure(int error, String msg) {
                mPolyListener.onSuccess(CallbackCode.CallBack_PayFail,error+"" );
            }


        });
    }


    /**
     * Only registers a LogoutNotifier whose handlers are empty. No exit dialog is opened and
     * nothing reaches the listener.
     */
    @Override
    public void showExitView(Activity activity) {
        GameSdkLogic.getInstance().setLogOutNotifier(new LogoutNotifier() {
            public void onSuccess() {

            }

            public void onCancel() {

            }
        });

    }

    @Override
    public boolean hasExitView() {
        // we don't have a exit activity
        return false;
    }

    /**
     * Sends gid and the stored uid for verification. Both outcomes are ignored.
     */
    @Override
    public void openRealNamePage(Activity activity) {

        String uid=PreferenceUtil.getString(activity,"game_uid");
        GameSdkLogic.getInstance().sdkVerify(activity, gid, uid, new SdkCallbackListener<String>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailure(int error, String msg) {

            }
        });

    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    /**
     * Attaches or detaches the floating view on mActivity, not on the activity argument.
     */
    @Override
    public void controlFlow(Activity activity, boolean isShow) {
        if(!isInit) return;//初始化前无法设置是否显示浮点
        if(isShow){
           FloatingView.get().attach(mActivity);
        }else{
            FloatingView.get().detach(mActivity);
        }
    }



    /**
     * Login and upgrade both report act 2; roleCreate reports act 1.
     */
    @Override
    public void roleLogin(Activity activity, RoleModel roleModel) {
           setUser(activity,2,roleModel);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleModel) {
        setUser(activity,1,roleModel);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleModel) {
        setUser(activity,2,roleModel);
    }

    // act: report type passed on to the SDK's role info call
    private void setUser(Activity activity,int act,RoleModel roleModel){

        // Builds the role bean from the stored uid, gid and RoleModel fields, then submits it
        // without a callback, so no result reaches the listener.
        String uid= PreferenceUtil.getString(activity,"game_uid");
        GameRoleBean gameRoleBean=new GameRoleBean();
        gameRoleBean.setAct(act);
        gameRoleBean.setUid(uid);
        gameRoleBean.setGid(gid);
        gameRoleBean.setServerid(roleModel.serverId);
        gameRoleBean.setRolename(roleModel.roleName);
        gameRoleBean.setRoleid(roleModel.roleId);
        gameRoleBean.setLevel(roleModel.roleLevel);
        gameRoleBean.setPower(roleModel.fighting);
        Log.e("上传角色uid",uid);
        Log.e("上传角色uid",gameRoleBean.getUid());
        GameSdkLogic.getInstance().sdkGameRoleInfo(gameRoleBean);

    }


    @Override
    public String getUserId(){
        return sdkUserId;
    }

    @Override
    public void setUserId(String sdkUserId){
        this.sdkUserId = sdkUserId;
    }

    @Override
    public String getChannelVersion(){
        return "1.0";
    }

    /**
     * Fixed channel identifier given to the common layer.
     */
    @Override
    public String getChannelName(){
        return "qunhei";
    }

    /**
     * Logs the user out of the SDK when the activity is destroyed. The result is ignored.
     */
    @Override
    public void onDestroy(Activity activity){
        GameSdkLogic.getInstance().sdkLogout(new SdkCallbackListener<String>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailure(int error, String msg) {

            }
        });

    }

    /**
     * Attaches the floating view whether or not isInit is set, unlike controlFlow. onStop detaches
     * it from the activity it is given.
     */
    @Override
    public void onStart(Activity activity) {
        FloatingView.get().attach(mActivity);
    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity){

    }

    @Override
    public void onPause(Activity activity){

    }

    @Override
    public void onStop(Activity activity){
        FloatingView.get().detach(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data){

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent){

    }


    /**
     * Returns the named field as a string. Any exception, such as null input, malformed JSON or a
     * missing key, makes it return null.
     */
    public static String  getValue(String jsonString ,String getName){
        try {
            JSONObject jb = new JSONObject(jsonString);
            return jb.getString(getName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
