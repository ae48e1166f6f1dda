/*
 * Application subclass that passes the attach and create lifecycle events to the PolyGameSdk
 * singleton. It does so only in the process whose name equals the package name, so secondary
 * processes of the app skip SDK setup. attachBaseContext looks up and stores the current process
 * name in appName, and onCreate reads it; Android calls attachBaseContext before onCreate, so the
 * name is ready. When this instance's toString contains a particular class name, onCreate fetches
 * another Application by reflection and hands that one to the SDK instead.
 */
package sdk.newsdk.com.juhesdk;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import com.talvedor.sdk.XXYApplication;

import org.talvedor.sdk.base.support.multidex.MultiDex;
import org.talvedor.sdk.poly.PolyGameSdk;

public class JuheApplication extends XXYApplication {

    private String appName;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.d("MyApplication","MyApplication = " + this.toString());
        // Runtimes from Lollipop on load multiple dex files natively, so MultiDex is installed
        // only on older releases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            MultiDex.install(this);
        }
        Log.d("MyApplication","Application attachBaseContext = " + appName);

        int pid = android.os.Process.myPid();
        appName = getAppName(pid);
        // appName is null when no running process matched this pid, and equals then returns false,
        // so the SDK is not attached.
        if (getPackageName().equals(appName)) {
            PolyGameSdk.getInstance().attachBaseContext(this, base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d("MyApplication","MyApplication onCreate = " + this.toString());


        String startJJ = "com._65.sdk.ShangjingApplication";
        // The branch is taken only when the string form of this instance includes that class name.
        if (this.toString().contains(startJJ)) {

            Log.d("MyApplication", "MyApplication onCreate method start...");
            try {
                // getInstance is static, so invoke is given a null receiver. Any reflection
                // failure, or a result that is not an Application, is caught below, and the SDK
                // onCreate call is then skipped.
                Class<?> clazz = Class.forName("com._65.sdk._65Application");

                Method method = clazz.getMethod("getInstance");

                Application application = (Application) method.invoke(null);

                Log.d("MyApplication", "MyApplication get application = " + application.toString());

                Log.d("MyApplication", "MyApplication onCreate method end");
                if (application.getPackageName().equals(appName)) {
                    PolyGameSdk.getInstance().onCreateApplication(application);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("MyApplication", "MyApplication onCreate method has exception!!!");
            }
        }else {

            // Same main-process check as attachBaseContext, using the name stored there.
            if (getPackageName().equals(appName)) {
                PolyGameSdk.getInstance().onCreateApplication(this);
            }
        }

    }

    /**
     * Walks the running processes and returns the name of the one whose pid matches. It returns
     * null if none matches, or if the match's name cannot be resolved as a package.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    // The label is discarded. The call matters only because getApplicationInfo
                    // throws when the process name is not an installed package, for example a name
                    // with a ":push" suffix. That case falls into the catch, so the match is
                    // skipped.
                    pm.getApplicationLabel(pm.getApplicationInfo(info.processName, PackageManager.GET_META_DATA));
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
                // process without application info; keep looking
            }
        }
        return processName;
    }
}
