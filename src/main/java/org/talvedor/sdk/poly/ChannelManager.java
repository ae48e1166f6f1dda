/*
 * Wraps one channel implementation and forwards the host's SDK calls to it. The constructor reads
 * a channel id through MetaDataUtil and asks ChannelManagerImpl.initImpl for the matching
 * CommonInterface, which is null for an unmapped id. The result is kept in mCommonInterface and
 * never replaced. Login, charge, role reports, exit and similar calls go straight to that object.
 * Application setup, order ids, permission results and most lifecycle events reach it only when it
 * also implements IApplication, IOrder, IActivityOnRequestPermissionsResult or IActivityCycle.
 * onResume and onPause also set controlFlow before those lifecycle hooks run.
 */
package org.talvedor.sdk.poly;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IActivityCycle;
import org.talvedor.sdk.base.inter.IActivityOnRequestPermissionsResult;
import org.talvedor.sdk.base.inter.IApplication;
import org.talvedor.sdk.base.inter.IOrder;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.Logger;
import org.talvedor.sdk.base.util.MetaDataUtil;
import org.talvedor.sdk.base.util.PolyToast;

public class ChannelManager {
    private static String TAG = ChannelManager.class.getSimpleName();

    /**
     * Chosen once in the constructor and never reassigned; null when the configured id has no
     * mapping in ChannelManagerImpl.
     */
    private CommonInterface mCommonInterface;
    private PolyListener mListener;
    /**
     * Set by init(Context) before the implementation is built, so it holds the id even when the
     * lookup found no class.
     */
    private int channelId;
    private Context mContext;

    /**
     * Reports success to mListener when one is set; with no listener the code and data are dropped
     * without error.
     */
    private void onNotifyCallBack(int code, Object data) {
        if (mListener != null) {
            mListener.onSuccess(code, data);
        }
    }


    /**
     * The lookup runs here, so the context must already carry the channel id when the manager is
     * created; each new manager builds its own fresh implementation.
     */
    public ChannelManager(Context context) {
        mContext = context;
        mCommonInterface = init(context);
    }


    /**
     * Reads the id, stores it in channelId, then delegates to the static factory and returns
     * whatever it yields, including null.
     */
    private CommonInterface init(Context context) {
        channelId = MetaDataUtil.getChannelId(context);
        return ChannelManagerImpl.initImpl(context, channelId);
    }

    /**
     * 初始化-Application
     *
     * @param application 要初始化的Java层Application对象。
     */
    public void attachBaseContext(Application application, Context context) {
        // instanceof is false for null, so this does nothing when no implementation was found or
        // the one found does not implement IApplication.
        if (mCommonInterface instanceof IApplication) {
            ((IApplication) mCommonInterface).attachBaseContext(application, context);
        }
    }


    public void onCreateApplication(Application context) {
        if (mCommonInterface instanceof IApplication) {
            ((IApplication) mCommonInterface).onCreateApplication(context);
        }
    }


    /**
     * 初始化接口
     *
     * @param activity 、 调用 activity 的标识
     * @param callback 、 这个是渠道成功初始化后，回调，
     *                 如果没有，请传null
     */
    public void init(Activity activity, InitModel initModel, PolyListener callback) {
        // An unmapped channel is reported to the user by a toast instead of an exception, and the
        // callback is then not invoked.
        if (null == mCommonInterface) {
            PolyToast.showToast(activity.getApplicationContext(), "未正确配置渠道号");
        } else {
            mCommonInterface.init(activity, initModel, callback);
            // Logs after init returns, reading name and version from the same implementation that
            // was just initialised.
            Logger.d("init channel:" + mCommonInterface.getChannelName() + ", version:" + mCommonInterface.getChannelVersion());
        }
    }


    /**
     * @param activity 调用 activity 的标识
     */
    public void login(Activity activity) {
        if (null == mCommonInterface) {
            PolyToast.showToast(activity.getApplicationContext(), "未正确配置渠道号");
        } else {
            // The second argument is always null here, so no listener is handed to the channel by
            // this method.
            mCommonInterface.login(activity, null);

        }
    }

    /**
     * @param activity 调用 activity 的标识
     */
    public void reLogin(Activity activity) {
        mCommonInterface.reLogin(activity, null);
    }


    /**
     * 充值接口
     *
     * @param activity 调用 activity 的标识
     */
    public void charge(Activity activity, PayModel payModel, JSONObject ext) {
        mCommonInterface.charge(activity, payModel, ext);

    }


    public void getOrderId(Activity activity, PayModel payModel, PolyListener callback) {
        // Without IOrder support the callback is not called at all, so a caller waiting on it for
        // an order id receives nothing.
        if (mCommonInterface instanceof IOrder) {
            ((IOrder) mCommonInterface).getOrderId(activity, payModel, callback);
        }
    }


    /**
     * 退出接口
     *
     * @param activity 调用 activity 的标识
     */
    public void showExitView(Activity activity) {
        mCommonInterface.showExitView(activity);
    }

    /**
     * 用于判断当前渠道 有没有退出框
     *
     * @return 渠道返回的结果
     */
    public boolean hasExitView() {
        return mCommonInterface.hasExitView();
    }


    /**
     * 角色登陆
     *
     * @param activity 调用 activity 的标识
     */
    public void roleLogin(Activity activity, RoleModel roleModel) {
        mCommonInterface.roleLogin(activity, roleModel);
    }


    /**
     * 角色创建
     *
     * @param activity 调用 activity 的标识
     */
    public void roleCreate(Activity activity, RoleModel roleModel) {
        mCommonInterface.roleCreate(activity, roleModel);
    }


    /**
     * 角色升级上报
     *
     * @param activity 调用 activity 的标识
     */
    public void roleUpgrade(Activity activity, RoleModel roleModel) {
        mCommonInterface.roleUpgrade(activity, roleModel);
    }


    /**
     * 个人中心
     *
     * @param activity 调用 activity 的标识
     */
    public void showPersonView(Activity activity) {
        mCommonInterface.showPersonView(activity);
    }


    /**
     * 实名认证
     */
    public void openRealNamePage(Activity activity) {
        mCommonInterface.openRealNamePage(activity);
    }


    /**
     * 获取 userId
     *
     * @return 返回 userId
     */
    public String getUserId() {
        return mCommonInterface.getUserId();
    }


    /**
     * 设置 userId
     *
     * @param userId 玩家有渠道id
     */
    public void setUserId(String userId) {
        mCommonInterface.setUserId(userId);
    }


    /**
     * 获取sdk version
     *
     * @return sdk version
     */
    public String getChannelVersion() {
        return mCommonInterface.getChannelVersion();
    }


    /**
     * 获取 当前游戏所使用的渠道
     *
     * @return 当前游戏所使用的渠道
     */
    public String getChannelName() {
        return mCommonInterface.getChannelName();
    }


    public void onDestroy(Activity activity) {
        if (null != mCommonInterface) mCommonInterface.onDestroy(activity);
    }


    public void onRequestPermissionsResult(Integer requestCode, String[] permissions, Integer[] grantResults) {
        // The boxed Integer request code and result array are handed over unchanged, without
        // conversion to primitives.
        if (mCommonInterface instanceof IActivityOnRequestPermissionsResult) {
            ((IActivityOnRequestPermissionsResult) mCommonInterface).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }


    /**
     * 防沉迷
     */
    public void controlFlow(Activity activity, boolean active) {
        mCommonInterface.controlFlow(activity, active);
    }


    public void onStart(Activity activity) {
        if (mCommonInterface instanceof IActivityCycle) {
            ((IActivityCycle) mCommonInterface).onStart(activity);
        }
    }


    public void onRestart(Activity activity) {
        if (mCommonInterface instanceof IActivityCycle) {
            ((IActivityCycle) mCommonInterface).onRestart(activity);
        }
    }


    public void onResume(Activity activity) {
        // controlFlow(activity, true) runs for every non-null implementation, even one without
        // IActivityCycle, and before its own onResume hook.
        if (null != mCommonInterface) mCommonInterface.controlFlow(activity, true);
        if (mCommonInterface instanceof IActivityCycle) {
            ((IActivityCycle) mCommonInterface).onResume(activity);
        }
    }


    public void onPause(Activity activity) {
        // Switched off before the channel's onPause hook runs, the reverse of what onResume does.
        if (null != mCommonInterface) mCommonInterface.controlFlow(activity, false);
        if (mCommonInterface instanceof IActivityCycle) {
            ((IActivityCycle) mCommonInterface).onPause(activity);
        }
    }


    public void onStop(Activity activity) {
        if (mCommonInterface instanceof IActivityCycle) {
            ((IActivityCycle) mCommonInterface).onStop(activity);
        }
    }


    public void onActivityResult(Activity activity, Integer requestCode, Integer resultCode, Intent data) {
        if (mCommonInterface instanceof IActivityCycle) {
            ((IActivityCycle) mCommonInterface).onActivityResult(activity, requestCode, resultCode, data);
        }
    }


    public void onNewIntent(Activity activity, Intent intent) {
        if (mCommonInterface instanceof IActivityCycle) {
            ((IActivityCycle) mCommonInterface).onNewIntent(activity, intent);
        }
    }


    public Object extendFunctionExecute(Activity activity, String function, String jsonParams) {
        // Delegates to the four-argument form, passing null as the extra object.
        return extendFunctionExecute(activity, function, jsonParams, null);
    }


    public Object extendFunctionExecute(Activity activity, String function, String jsonParams, Object object) {
        return null;
    }
}
