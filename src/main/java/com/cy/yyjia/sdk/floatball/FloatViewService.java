/*
 * Bound service that returns itself through LocalBinder and keeps floating balls per activity.
 * bindActivity must run first: it creates the map, stores the shared FloatBall for the activity
 * and shows or hides it. showBall, hideBall and removeBall all read that map. onDestroy destroys
 * only the ball from the latest bindActivity.
 */
package com.cy.yyjia.sdk.floatball;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import java.util.LinkedHashMap;
import java.util.Map;

public class FloatViewService extends Service {

    private FloatBall floatBall;
    private boolean started;
    private boolean visible;
    private Activity activity;
    private Map<Activity, FloatBall> ballMap;

    @Override
    public IBinder onBind(Intent i) {
        return new LocalBinder();
    }

    public class LocalBinder extends Binder {

        public FloatViewService getService() {
            return FloatViewService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system does not restart the service after killing it.
        return START_NOT_STICKY;
    }

    /**
     * 显示FloatBall
     */
    public void showBall(Activity activity) {
        if (ballMap.containsKey(activity)) {
            FloatBall ball = ballMap.get(activity);
            ball.show();
        } else {
            // For an activity not in the map, waits 400 ms on the calling thread's looper. It then
            // recreates the shared ball for that activity, shows it and records it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    final FloatBall ball = FloatBall.getInstance(activity).recreate(activity);
                    ball.show();
                    ballMap.put(activity, ball);
                }
            }, 400);
        }
    }

    /**
     * 绑定至当前Activity
     */
    public void bindActivity(Activity activity) {
        this.activity = activity;
        // A new map on each call drops the entries for earlier activities.
        ballMap = new LinkedHashMap<>();
        FloatBall ball = FloatBall.getInstance(activity);
        floatBall = ball;
        ballMap.put(activity, ball);
        if (visible) {
            ball.show();
        } else {
            ball.hide();
        }

        started = true;
    }

    /**
     * 隐藏FloatBall
     */
    public void hideBall(Activity activity) {
        // bindActivity reads visible to choose between show and hide.
        visible = false;
        if (ballMap.containsKey(activity)) {
            FloatBall ball = ballMap.get(activity);
            ball.hide();
        }
    }

    /**
     * 移除FloatBall
     */
    public void removeBall(Activity activity) {
        if (ballMap.containsKey(activity)) {
            FloatBall ball = ballMap.get(activity);
            ball.destroy();
            ballMap.remove(activity);
        }
    }

    @Override
    public void onDestroy() {
        if (floatBall != null) {
            floatBall.destroy();
        }
        super.onDestroy();
    }

}
