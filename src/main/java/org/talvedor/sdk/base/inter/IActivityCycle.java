/*
 * Adds Activity lifecycle hooks to the common channel interface, so each callback gets the
 * Activity it concerns, along with activity results and new intents.
 */
package org.talvedor.sdk.base.inter;

import android.app.Activity;
import android.content.Intent;

public interface IActivityCycle extends CommonInterface {

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);


    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Activity activity, Intent intent);

}
