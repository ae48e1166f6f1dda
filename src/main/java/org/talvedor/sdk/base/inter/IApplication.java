/*
 * Application-level hooks for onCreate and attachBaseContext; this interface does not extend
 * CommonInterface.
 */
package org.talvedor.sdk.base.inter;

import android.app.Application;
import android.content.Context;

public interface IApplication {

    void onCreateApplication(Application application);

    void attachBaseContext(Application application, final Context base);
}
