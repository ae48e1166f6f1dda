// Stand-in for the ZhaoShouYou channel SDK (sdk.zhaosy.sdk), which can't be had here: Init hands the SDK
// over; it signs in the install's account and pays only when billing says paid.
package sdk.zhaosy.sdk;

import android.app.Activity;

import standin.Accounts;
import standin.Billing;

public class zhaosySDK {

    public interface ISDKInit {
        void onInit(zhaosySDK sdk);
    }

    public interface ISDKLogin {
        void onSDK(String user_id, String user_name);
    }

    public interface ISDKPay {
        /** 100: 支付成功 */
        void onPay(int value);
    }

    public interface ISDKUpRole {
        void onUpRole(String result);
    }

    private static final String SDK = "zhaosy";

    private final Activity activity;

    private zhaosySDK(Activity activity) {
        this.activity = activity;
    }

    public static void Init(Activity activity, ISDKInit callback) {
        callback.onInit(new zhaosySDK(activity));
    }

    public void login(ISDKLogin callback) {
        Accounts.Account account = Accounts.login(activity, SDK);
        callback.onSDK(account.uid, account.name);
    }

    public void pay(int sum, int serverId, String roleId, String roleName, String goodId, String orderNumber,
                    ISDKPay callback) {
        callback.onPay(Accounts.current(SDK) != null && Billing.isPaid() ? 100 : 101);
    }

    public void upRole(String roleId, String roleName, int serverId, String serverName, int type, int level,
                       int vipLevel, String fighting, String extra, ISDKUpRole callback) {
        callback.onUpRole(Accounts.current(SDK) == null ? "未登录" : "success");
    }
}
