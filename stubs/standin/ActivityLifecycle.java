package standin;

import android.app.Activity;

/**
 * Shared by the channel SDK stand-ins whose SDK follows the game activity's life cycle: the stand-ins keep
 * nothing that depends on it.
 */
public class ActivityLifecycle {

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }
}
