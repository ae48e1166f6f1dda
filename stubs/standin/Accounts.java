package standin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Shared by the channel SDK stand-ins (sign-in services that can't be had here): each SDK signs in one
 * account, kept per install, and hands out a fresh token at each sign-in.
 */
public final class Accounts {

    public static final class Account {
        public final String uid;
        public final String name;
        public final String token;

        Account(String uid, String name, String token) {
            this.uid = uid;
            this.name = name;
            this.token = token;
        }
    }

    private static final Map<String, Account> SIGNED_IN = new HashMap<String, Account>();

    private Accounts() {
    }

    /** Signs in the SDK's account of this install, made at the first sign-in. */
    public static synchronized Account login(Context context, String sdk) {
        SharedPreferences prefs = context.getSharedPreferences("standin_accounts", Context.MODE_PRIVATE);
        String uid = prefs.getString(sdk + ".uid", null);
        if (uid == null) {
            uid = String.valueOf(100000 + new Random().nextInt(900000));
            prefs.edit().putString(sdk + ".uid", uid).apply();
        }
        Account account = new Account(uid, sdk + "_" + uid, UUID.randomUUID().toString().replace("-", ""));
        SIGNED_IN.put(sdk, account);
        return account;
    }

    /** The account signed in to the SDK, or null. */
    public static synchronized Account current(String sdk) {
        return SIGNED_IN.get(sdk);
    }

    public static synchronized void logout(String sdk) {
        SIGNED_IN.remove(sdk);
    }
}
