/*
 * Adapts the LvkeApi channel library to CommonInterface plus the lifecycle, permission and
 * application hooks. init stores the activity and PolyListener, starts LvkeApi with gameId and
 * gameKey from the init map, and reports CallBack_Start. Login results come back through that
 * stored listener, so init must run before login. Payments pass the order JSON to LvkeApi as a
 * string map, and role events go to LvkeApi.upRoleInfo tagged create or levelUp. Among the
 * lifecycle and application hooks, only onCreateApplication calls LvkeApi.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.sw.lvke.bean.LoginBean;
import com.sw.lvke.callback.LvkeLoginCallBack;
import com.sw.lvke.sdk.LvkeApi;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IActivityCycle;
import org.talvedor.sdk.base.inter.IActivityOnRequestPermissionsResult;
import org.talvedor.sdk.base.inter.IApplication;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;

/**
 * @描述: LvKe渠道实现
 */

public class SdkImpLvKe implements CommonInterface,IActivityCycle,IActivityOnRequestPermissionsResult,IApplication {
    private PolyListener mPolyListener;
    private Activity mActivity;
    /**
     * Null until setUserId stores a value; the login flow in this class does not set it.
     */
    private String sdkUserId;//用户名,登录成功后渠道返回

    public SdkImpLvKe() {
    }

    @Override
    public void init(Activity activity, InitModel initModel, PolyListener msdkListener) {
        mPolyListener = msdkListener;
        mActivity = activity;
        LinkedHashMap<String,String> mInitMaps = initModel.initMaps;
        // Integer.valueOf throws NumberFormatException if gameId is missing or not a decimal
        // number, for example "abc"; gameKey is passed on as it is, even if null.
        String gameId = mInitMaps.get("gameId");
        String gameKey = mInitMaps.get("gameKey");
        LvkeApi.init(activity, Integer.valueOf(gameId), gameKey);
        // Start is reported right after LvkeApi.init returns, with an empty message.
        msdkListener.onSuccess(CallbackCode.CallBack_Start,"");
    }

    @Override
    public void login(Activity activity, LoginModel loginModel) {
        LvkeApi.login(activity,new LvkeLoginCallBack() {
            /*用户登录回调*/
            @Override
            public void onLoginSuccess(LoginBean loginBean) {
            HashMap<String,String> map = new HashMap<>();
                try {
                    // On success the listener gets the LoginBean's fields as a string map. If
                    // reflection throws IllegalAccessException, only the stack trace is printed
                    // and the listener receives nothing.
                    Map<String,String> temp  = getObjectToMap(loginBean);
                    mPolyListener.onSuccess(CallbackCode.CallBack_Login,temp);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onLoginFailed(String value) {
                // Failure is still delivered through onSuccess, told apart by CallBack_LoginFail
                // and carrying the channel's message unchanged.
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail,value);
            }
        });
    }

    /**
     * Copies each field declared directly on the object's runtime class into a map of field name
     * to toString() value, storing null values as an empty string. Private and static fields are
     * included; inherited fields are not. For example, a field userId holding 42 and a null token
     * give {userId=42, token=}. A null obj throws NullPointerException at getClass().
     */
    public LinkedHashMap<String,String> getObjectToMap(Object obj) throws IllegalAccessException {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        Class<?> cls = obj.getClass();
        System.out.println(cls);
        Field[] fields = cls.getDeclaredFields();
        for (Field field : fields) {
            // Without setAccessible, field.get would throw IllegalAccessException on private
            // fields.
            field.setAccessible(true);
            String fieldName = field.getName();
            Object fieldValue = field.get(obj);
            String value = fieldValue != null ? fieldValue.toString() : null;
            if (value == null) {
                value = "";
            }
            map.put(fieldName, value);
        }
        return map;
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        // Relogging runs the same login flow; loginModel is used by neither.
        login(activity,loginModel);
    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject json) {
        // A null or empty JSON sends nothing to LvkeApi and reports nothing to the listener.
        if(json != null && json.length() > 0){
            try{
                Iterator<String> iterator = json.keys();
                LinkedHashMap<String,String> params = new LinkedHashMap<>();
                params.clear();
                while(iterator.hasNext()){
                    String key = iterator.next();
                    // getString coerces non-string values, so {"money":6} yields the entry
                    // money=6. A JSONException stops the whole payment before LvkeApi.pay is
                    // called.
                    String value = json.getString(key);
                    params.put(key,value);
                }
                LvkeApi.pay(activity, params);
            }catch(JSONException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showExitView(Activity activity) {
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void openRealNamePage(Activity activity) {
    }

    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isShow) {

    }

    /**
     * Shared by roleLogin and roleUpgrade: both send the same five role fields with the levelUp
     * tag, so the two calls pass identical data.
     */
    private void sendRoleInfo(Activity activity, RoleModel roleModel) {
        String roleId = roleModel.roleId;
        String roleName = roleModel.roleName;
        String role_lv = roleModel.roleLevel;
        String serverId = roleModel.serverId;
        String severName = roleModel.serverName;
        HashMap<String,String> params = new HashMap<>();
        params.put("serverId", serverId);//区服ID
        params.put("serverName", severName);//区服名称
        params.put("roleId", roleId);//角色ID
        params.put("roleName", roleName);//角色名称
        params.put("level", role_lv);//角色等级
        LvkeApi.upRoleInfo(activity, "levelUp", params);
    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity,roleModel);
    }


    @Override
    public void roleCreate(Activity activity, RoleModel roleModel) {
        // Builds the same five-key map as sendRoleInfo but tags it create; null model fields go in
        // as null values, which HashMap accepts.
        String roleId = roleModel.roleId;
        String roleName = roleModel.roleName;
        String role_lv = roleModel.roleLevel;
        String serverId = roleModel.serverId;
        String severName = roleModel.serverName;
        HashMap<String,String> params = new HashMap<>();
        params.put("serverId", serverId);//区服ID
        params.put("serverName", severName);//区服名称
        params.put("roleId", roleId);//角色ID
        params.put("roleName", roleName);//角色名称
        params.put("level", role_lv);//角色等级
        LvkeApi.upRoleInfo(activity, "create", params);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity,roleModel);
    }


    /**
     * 返回渠道给的用户ID
     */
    @Override
    public String getUserId() {
        // Returns whatever setUserId last stored, or null if it never ran.
        return sdkUserId;
    }

    /**
     * 设置调用登录接口返回的用户ID
     */
    @Override
    public void setUserId(String userId) {
        sdkUserId = userId;
    }

    /**
     * 渠道sdk版本
     */
    @Override
    public String getChannelVersion() {
        return "1.1.1";
    }

    /**
     * 渠道名称
     */
    @Override
    public String getChannelName() {
        return "LvKe";
    }

    /**
     * -----------------------------------------对应Activity生命周期-----------------------------------------
     */
    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data){

    }
    @Override
    public void onNewIntent(Activity activity, Intent intent){

    }
    @Override
    public void onRequestPermissionsResult(Integer requestCode, String[] permissions, Integer[] grantResults){
        //转换数据类型
        int[] temp =new int[grantResults.length];
        // Unboxing throws NullPointerException if grantResults holds a null element, and a null
        // array fails earlier at grantResults.length.
        for(int i = 0;i<grantResults.length;i++){
            temp[i] = grantResults[i];
        }

    }
    @Override
    public void onCreateApplication(Application application){
        // Hands the Application to LvkeApi.onCreate.
        LvkeApi.onCreate(application);
    }
    @Override
    public void attachBaseContext(Application application, Context context){

    }
}
