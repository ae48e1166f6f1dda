package com.huosdk.huounion.sdk;

import android.app.Activity;
import android.content.Intent;

import com.huosdk.huounion.sdk.plugin.IHuoUnionSDKCallback;

import standin.HuoWancmsSdk;

/**
 * Stand-in for the Huo union SDK's entry (com.huosdk.huounion.sdk): init, and the exit flow — the stand-in
 * channel has no exit screen of its own, so the game is told to show the default one.
 */
public class HuoUnionHelper {

    private static HuoUnionHelper instance;

    private final HuoWancmsSdk sdk = new HuoWancmsSdk("huounion");
    private IHuoUnionSDKCallback callback;

    public static synchronized HuoUnionHelper getInstance() {
        if (instance == null) {
            instance = new HuoUnionHelper();
        }
        return instance;
    }

    /** The session and the game's callback, shared with HuoUnionUser and HuoUnionPay. */
    public HuoWancmsSdk session() {
        return sdk;
    }

    public IHuoUnionSDKCallback callback() {
        return callback;
    }

    public void init(Activity activity, IHuoUnionSDKCallback callback, boolean landscape) {
        sdk.attach(activity);
        this.callback = callback;
        callback.onInitResult(1, "初始化成功");
    }

    public void exitGame() {
        callback.onExitGameResult(-1);
    }

    public void showDefaultExitUI() {
        sdk.showExitDialog(new Runnable() {
            @Override
            public void run() {
                callback.onExitGameResult(1);
            }
        }, new Runnable() {
            @Override
            public void run() {
                callback.onExitGameResult(0);
            }
        });
    }

    // The stand-in starts no screen and asks for no permission: nothing comes back to it.
    public void onRestart() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
