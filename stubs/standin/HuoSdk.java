package standin;

import android.app.Activity;

/**
 * Shared by the stand-ins for the Huo game SDKs (com.huosdk.gamesdk, com.hdyysdk.gamesdk, com.game.sdk): signs in
 * the install's account and shows its float button (logout type 1), switches account (logout type 2), submits
 * roles and charges through Billing. Each SDK's manager gives the results in its own types.
 */
public abstract class HuoSdk<L, LE, PS, PE> {

    public interface InitListener {
        void initSuccess(String code, String msg);

        void initError(String code, String msg);
    }

    public interface LogoutListener {
        void logoutSuccess(int type, String code, String msg);

        void logoutError(int type, String code, String msg);
    }

    public interface RoleCallBack {
        void submitSuccess();

        void submitFail(String msg);
    }

    private final HuoWancmsSdk sdk;
    private HuoWancmsSdk.LoginListener<L, LE> loginListener;
    private LogoutListener logoutListener;

    protected HuoSdk(String name) {
        sdk = new HuoWancmsSdk(name);
    }

    protected abstract L loginResult(String memId, String userToken);

    protected abstract LE loginError(int code, String msg);

    protected abstract PS payResult();

    protected abstract PE payError(String msg);

    public void initSdk(Activity activity, InitListener listener) {
        sdk.attach(activity);
        listener.initSuccess("200", "初始化成功");
    }

    /** The stand-in needs no permission: it inits at once. */
    public void applyPermissionWithInitSdk(Activity activity, InitListener listener) {
        initSdk(activity, listener);
    }

    public void addLoginListener(HuoWancmsSdk.LoginListener<L, LE> listener) {
        loginListener = listener;
    }

    public void addLogoutListener(LogoutListener listener) {
        logoutListener = listener;
    }

    public void setFloatInitXY(int x, int y) {
        sdk.setFloatXY(x, y);
    }

    public void showLogin(boolean showRegister) {
        if (!sdk.isAttached()) {
            loginListener.loginError(loginError(-1, "SDK未初始化"));
            return;
        }
        sdk.later(new Runnable() {
            @Override
            public void run() {
                Accounts.Account account = sdk.signIn();
                sdk.showFloat(new Runnable() {
                    @Override
                    public void run() {
                        logoutListener.logoutSuccess(1, "200", "注销成功");
                    }
                });
                loginListener.loginSuccess(loginResult(account.uid, account.token));
            }
        });
    }

    public void switchAccount() {
        if (sdk.signOut()) {
            logoutListener.logoutSuccess(2, "200", "切换账号");
        } else {
            logoutListener.logoutError(2, "401", "未登录");
        }
    }

    public void recycle() {
        sdk.removeFloat();
    }

    protected void submitRole(String roleId, int level, String serverId, String event, RoleCallBack callBack) {
        String error = sdk.submitRole(roleId, String.valueOf(level), serverId, event);
        if (error == null) {
            callBack.submitSuccess();
        } else {
            callBack.submitFail(error);
        }
    }

    protected void pay(String order, float price, HuoWancmsSdk.PaymentListener<PS, PE> listener) {
        String error = sdk.charge(order, String.valueOf(price));
        if (error == null) {
            listener.paymentSuccess(payResult());
        } else {
            listener.paymentError(payError(error));
        }
    }
}
