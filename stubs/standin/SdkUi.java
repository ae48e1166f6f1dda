package standin;

import android.content.Context;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Shared by the channel SDK stand-ins (SDKs that can't be had here): what their screens show. The float ball
 * is a small view over the activity's window, found by the SDK's name as its tag; the cashier shows the
 * order's result as a toast and answers whether it was paid (standin.Billing).
 */
public final class SdkUi {

    private SdkUi() {
    }

    public static void showFloat(Activity activity, String sdk) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        if (root.findViewWithTag(sdk) == null) {
            View ball = new View(activity);
            ball.setTag(sdk);
            root.addView(ball, new ViewGroup.LayoutParams(96, 96));
        }
    }

    public static void hideFloat(Activity activity, String sdk) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        View ball = root.findViewWithTag(sdk);
        if (ball != null) {
            root.removeView(ball);
        }
    }

    /** 收银台：显示订单的支付结果，返回是否已支付 */
    public static boolean cashier(Context context, String orderId, String money) {
        boolean paid = Billing.isPaid();
        Toast.makeText(context, "订单" + orderId + " ￥" + money + (paid ? " 支付成功" : " 未支付"),
                Toast.LENGTH_SHORT).show();
        return paid;
    }
}
