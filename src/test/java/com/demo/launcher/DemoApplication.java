package com.demo.launcher;

import android.content.Context;
import android.os.Bundle;

import org.talvedor.sdk.base.util.MetaDataUtil;
import org.talvedor.sdk.poly.PolyGameSdk;

import java.lang.reflect.Field;

import sdk.newsdk.com.juhesdk.JuheApplication;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The demo's application (JuheApplication) started as a fresh process would be, in one JVM: the poly SDK's
 * singleton starts anew, and the channel id in the manifest's meta-data is the one a channel's build would
 * carry (the property poly.channel, or a subclass's channel()), with the keys that channels' adapters read
 * (meta.* of standin/channels.properties), set through Robolectric's package manager before JuheApplication
 * attaches.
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
            Bundle meta = shadowOf(base.getPackageManager()).getInternalMutablePackageInfo(base.getPackageName())
                    .applicationInfo.metaData;
            meta.putInt(MetaDataUtil.CHANNEL_ID, Integer.parseInt(channel));
            for (String name : StandInServer.CHANNELS.stringPropertyNames()) {
                if (!name.startsWith("meta.")) {
                    continue;
                }
                String key = name.substring("meta.".length());
                String value = StandInServer.CHANNELS.getProperty(name).replace("{server}", StandInServer.start());
                if (value.matches("\\d+")) {
                    meta.putInt(key, Integer.parseInt(value));   // as aapt stores a number
                } else {
                    meta.putString(key, value);
                }
            }
        }
        super.attachBaseContext(base);
    }
}
