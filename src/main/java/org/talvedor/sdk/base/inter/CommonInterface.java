package org.talvedor.sdk.base.inter;

import android.app.Activity;

import org.json.JSONObject;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;

/**
 * Contract each channel adapter implements. Results go back through the PolyListener given to
 * init, and a CallbackCode tells them apart.
 */
public interface CommonInterface {

    /**
     * 初始化
     * @param activity
     * @param mPolyListener
     */
    void init(Activity activity, InitModel initModel, PolyListener mPolyListener);

    /**
     * @Description 登录
     */
    void login(Activity activity, LoginModel loginModel);


    /**
     * @Description 切换账号/重新登录
     */
    void reLogin(Activity activity, LoginModel loginModel);

    /**
     * 充值接口
     * @param activity
     * @param payInfo
     * @param info
     */
    void charge(Activity activity, PayModel payInfo, JSONObject info);


    /**
     * 退出游戏接口
     */
    void showExitView(Activity activity);

    /**
     * 是否展示退出画面
     * @return true 展示，false 不展示
     */
    boolean hasExitView();

    /**
     * 打开实名认证界面
     */
    void openRealNamePage(Activity activity);

    /**
     * 是否开启日志输出
     * @param isDebug
     */
    void setDebug(boolean isDebug);

    /**
     * 展示个人中心
     */
    boolean showPersonView(Activity activity);

    /**
     * 展示浮漂
     * @param activity
     * @param isShow
     */
    void controlFlow(Activity activity, boolean isShow);

    /**
     * 角色登录
     * @param activity
     * @param roleModel
     */
    void roleLogin(Activity activity, RoleModel roleModel);

    /**
     * 角色创建
     * @param activity
     * @param info
     */
    void roleCreate(Activity activity, RoleModel info);

    /**
     * 角色升级
     * @param activity
     * @param info
     */
    void roleUpgrade(Activity activity, RoleModel info);

    /**
     * 获取对接方sid
     */
    String getUserId();

    /**
     * 设置对接方sid
     * @param userId
     */
    void setUserId(String userId);

    /**
     * 接入的版本号
     */
    String getChannelVersion();

    /**
     * 接入的渠道号
     */
    String getChannelName();

    /**
     * Declared here as well, so adapters that implement only this interface still get a teardown
     * call without the other lifecycle hooks.
     */
    void onDestroy(Activity activity);
}
