package com.demo.launcher;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.talvedor.sdk.base.util.MetaDataUtil;
import org.talvedor.sdk.poly.PolyGameSdk;

import java.lang.reflect.Field;

import sdk.newsdk.com.juhesdk.JuheApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * The demo's application (JuheApplication) started as a fresh process would be, in one JVM: the poly SDK's
 * singleton starts anew, and the channel id in the manifest's meta-data is the one a channel's build would
 * carry (the property poly.channel, or a subclass's channel()), set through Robolectric's package manager
 * before JuheApplication attaches.
 */
public class DemoApplication extends JuheApplication {

    protected String channel() {
        return System.getProperty("poly.channel");
    }

    @Override
    public void attachBaseContext(Context base) {
        try {
            Field instance = PolyGameSdk.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        String channel = channel();
        if (channel != null && !channel.isEmpty()) {
            PackageInfo info = shadowOf(base.getPackageManager()).getInternalMutablePackageInfo(base.getPackageName());
            info.applicationInfo.metaData.putInt(MetaDataUtil.CHANNEL_ID, Integer.parseInt(channel));
        }
        super.attachBaseContext(base);
    }
}
