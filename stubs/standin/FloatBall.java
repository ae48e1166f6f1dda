package standin;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shared by the channel SDK stand-ins: an SDK's float ball (or user-centre entry), a small view laid
 * over the game's window while it is shown. Without an activity there is nothing to show: then it does nothing.
 */
public final class FloatBall {

    private FloatBall() {
    }

    public static void show(Activity activity, String sdk) {
        if (activity != null && !isShown(activity, sdk)) {
            TextView ball = new TextView(activity);
            ball.setText(sdk);
            ball.setTag(tag(sdk));
            root(activity).addView(ball, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        }
    }

    public static void hide(Activity activity, String sdk) {
        View ball = activity == null ? null : root(activity).findViewWithTag(tag(sdk));
        if (ball != null) {
            root(activity).removeView(ball);
        }
    }

    public static boolean isShown(Activity activity, String sdk) {
        return activity != null && root(activity).findViewWithTag(tag(sdk)) != null;
    }

    private static ViewGroup root(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    private static String tag(String sdk) {
        return "standin.float." + sdk;
    }
}
