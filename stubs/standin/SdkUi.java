package standin;

import android.content.Context;
import android.widget.Toast;

/**
 * Shared by the channel SDK stand-ins (SDKs that can't be had here): their cashier shows the order's result
 * as a toast and answers whether it was paid (standin.Billing).
 */
public final class SdkUi {

    private SdkUi() {
    }

    /** 收银台：显示订单的支付结果，返回是否已支付 */
    public static boolean cashier(Context context, String orderId, String money) {
        boolean paid = Billing.isPaid();
        Toast.makeText(context, "订单" + orderId + " ￥" + money + (paid ? " 支付成功" : " 未支付"),
                Toast.LENGTH_SHORT).show();
        return paid;
    }
}
