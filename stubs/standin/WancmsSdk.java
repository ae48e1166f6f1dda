package standin;

import android.content.Context;
import android.util.Log;

/**
 * Shared by the stand-ins for the Wancms SDK and its builds (com.wancms.sdk, com.sdk.aiqu, com.sdk.ijzd, com.vh.sdk,
 * com.kuaichuang.sdk): signs in the install's account, submits roles, charges through Billing and shows the float
 * button, whose logout entry tells the logout listener. Each SDK's manager gives the results in its own types.
 */
public abstract class WancmsSdk<L, LS, PS, PE> {

    public interface LogoutListener<S, E> {
        void logoutSuccess(S result);

        void logoutError(E error);
    }

    protected final HuoWancmsSdk sdk;

    protected WancmsSdk(String name) {
        sdk = new HuoWancmsSdk(name);
    }

    protected abstract L loginResult(Accounts.Account account);

    protected abstract LS logoutResult();

    protected abstract PS payResult();

    protected abstract PE payError(String msg);

    protected void login(Context context, final HuoWancmsSdk.LoginListener<L, ?> listener) {
        sdk.attach(context);
        sdk.later(new Runnable() {
            @Override
            public void run() {
                listener.loginSuccess(loginResult(sdk.signIn()));
            }
        });
    }

    public void showLogin(Context context, boolean showRegister, HuoWancmsSdk.LoginListener<L, ?> listener) {
        login(context, listener);
    }

    public void showPay(Context context, String roleid, String money, String serverid, String productname,
                        String productdesc, String attach, HuoWancmsSdk.PaymentListener<PS, PE> listener) {
        String error = sdk.charge(attach, money);
        if (error == null) {
            listener.paymentSuccess(payResult());
        } else {
            listener.paymentError(payError(error));
        }
    }

    /** The SDK has no answer for a role: it only logs one that it refuses. */
    public void setRoleDate(Context context, String roleId, String roleName, String roleLevel, String serverId,
                            String serverName, String extra) {
        String error = sdk.submitRole(roleId, roleLevel, serverId, null);
        if (error != null) {
            Log.e(getClass().getSimpleName(), "setRoleDate: " + error);
        }
    }

    public void showFloatView(final LogoutListener<LS, ?> listener) {
        sdk.showFloat(new Runnable() {
            @Override
            public void run() {
                listener.logoutSuccess(logoutResult());
            }
        });
    }

    public void removeFloatView() {
        sdk.removeFloat();
    }

    public void recycle() {
        sdk.removeFloat();
    }
}
