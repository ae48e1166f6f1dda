package standin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared by the stand-ins for the channel SDKs of the Huo and Wancms families (com.huosdk.gamesdk,
 * com.hdyysdk.gamesdk, com.game.sdk, com.huosdk.huounion.sdk, com.wancms.sdk, com.sdk.aiqu, com.sdk.ijzd,
 * com.vh.sdk, com.kuaichuang.sdk): one SDK's session — sign-in through Accounts, charges through Billing,
 * role submits, the float button with its logout entry and the exit dialog. It keeps the last role and
 * charge that each SDK was handed.
 */
public final class HuoWancmsSdk {

    /** The login listener of each SDK, in its own result types. */
    public interface LoginListener<S, E> {
        void loginSuccess(S result);

        void loginError(E error);
    }

    /** The payment listener of each SDK, in its own result types. */
    public interface PaymentListener<S, E> {
        void paymentSuccess(S result);

        void paymentError(E error);
    }

    /** Tag of the float button that an SDK puts on the game's screen. */
    public static final String FLOAT_TAG = "standin_float";

    /** A role that an SDK was handed: its id, level and event (where the SDK has one). */
    public static final class Role {
        public final String roleId;
        public final String level;
        public final String event;

        Role(String roleId, String level, String event) {
            this.roleId = roleId;
            this.level = level;
            this.event = event;
        }
    }

    /** A charge that an SDK was asked for: the game's order, the amount in yuan, and whether it was paid. */
    public static final class Charge {
        public final String order;
        public final String amount;
        public final boolean paid;

        Charge(String order, String amount, boolean paid) {
            this.order = order;
            this.amount = amount;
            this.paid = paid;
        }
    }

    private static final Map<String, Role> ROLES = new HashMap<String, Role>();
    private static final Map<String, Charge> CHARGES = new HashMap<String, Charge>();

    private final String sdk;
    private Context context;
    private Activity activity;
    private View floatView;
    private int floatX;
    private int floatY;

    public HuoWancmsSdk(String sdk) {
        this.sdk = sdk;
    }

    public static synchronized Role lastRole(String sdk) {
        return ROLES.get(sdk);
    }

    public static synchronized Charge lastCharge(String sdk) {
        return CHARGES.get(sdk);
    }

    /** The game's screen (or the application) that the SDK works on. */
    public void attach(Context context) {
        if (context instanceof Activity && context != activity) {
            removeFloat();
            activity = (Activity) context;
        }
        if (this.context == null || context instanceof Activity) {
            this.context = context;
        }
    }

    public boolean isAttached() {
        return context != null;
    }

    public Accounts.Account signIn() {
        return Accounts.login(context, sdk);
    }

    /** Runs a screen's answer once the game's call has returned, as the SDK's login screen answers later. */
    public void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Signs the account out; false when none was signed in. */
    public boolean signOut() {
        removeFloat();
        boolean signedIn = Accounts.current(sdk) != null;
        Accounts.logout(sdk);
        return signedIn;
    }

    /** Submits a role of the signed-in account: null when taken, else why not. */
    public String submitRole(String roleId, String level, String serverId, String event) {
        if (Accounts.current(sdk) == null) {
            return "请先登录";
        }
        if (empty(roleId) || empty(serverId)) {
            return "角色或区服信息不完整";
        }
        synchronized (HuoWancmsSdk.class) {
            ROLES.put(sdk, new Role(roleId, level, event));
        }
        return null;
    }

    /** Charges the signed-in account for the game's order: null when paid, else why not. */
    public String charge(String order, String amount) {
        if (Accounts.current(sdk) == null) {
            return "请先登录";
        }
        if (empty(order)) {
            return "订单号为空";
        }
        try {
            if (empty(amount) || Double.parseDouble(amount) <= 0) {
                return "金额错误";
            }
        } catch (NumberFormatException e) {
            return "金额错误";
        }
        boolean paid = Billing.isPaid();
        synchronized (HuoWancmsSdk.class) {
            CHARGES.put(sdk, new Charge(order, amount, paid));
        }
        return paid ? null : "支付未完成";
    }

    public void setFloatXY(int x, int y) {
        floatX = x;
        floatY = y;
    }

    /** Shows the float button of the signed-in account; its logout entry signs out and then runs onLogout (if any). */
    public void showFloat(final Runnable onLogout) {
        if (activity == null || Accounts.current(sdk) == null) {
            return;
        }
        if (floatView == null) {
            TextView button = new TextView(activity);
            button.setText("注销");
            button.setTag(FLOAT_TAG);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    signOut();
                    if (onLogout != null) {
                        onLogout.run();
                    }
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = floatX;
            params.topMargin = floatY;
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(button, params);
            floatView = button;
        }
        floatView.setVisibility(View.VISIBLE);
    }

    public void hideFloat() {
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
    }

    public void removeFloat() {
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        floatView = null;
    }

    /** Asks whether to leave the game; without onExit, leaving ends the game's process. */
    public void showExitDialog(final Runnable onExit, final Runnable onCancel) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeFloat();
                        if (onExit != null) {
                            onExit.run();
                        } else {
                            activity.finish();
                            Process.killProcess(Process.myPid());
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onCancel != null) {
                            onCancel.run();
                        }
                    }
                })
                .show();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
