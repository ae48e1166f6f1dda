/*
 * Runs a floating ball overlay and a popup menu panel as an Android service. onCreate registers
 * for bus events, starts the fade timer, adds the ball window and builds the menu entries from
 * AppConfig switches and configured ball functions. onStartCommand starts the periodic online-time
 * upload, polls for overlay permission when it is missing, and shows or hides the ball from the
 * "isShow" extra. Tapping the ball builds a centered panel window that shows user data from
 * AppConfig and a grid of the entries, each of which opens an activity. The window params, the
 * ball view and the attach flag are shared by the touch listener, the permission poller and
 * onDestroy.
 */
package com.talvedor.sdk.ui.service;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvedor.sdk.XXYApplication;
import com.talvedor.sdk.XXYSdk;
import com.talvedor.sdk.adapter.XXYFloatAdapter;
import com.talvedor.sdk.bean.XXYFloatBean;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.event.EventBusEvent;
import com.talvedor.sdk.event.EventBusUtils;
import com.talvedor.sdk.imageloader.ImageLoaderUtil;
import com.talvedor.sdk.ui.XXYCustomerActivity;
import com.talvedor.sdk.ui.XXYWebActivity;
import com.talvedor.sdk.ui.message.XXYChatActivity;
import com.talvedor.sdk.ui.mine.XXYMineActivity;
import com.talvedor.sdk.ui.mine.wallet.XXYMineWalletActivity;
import com.talvedor.sdk.ui.small.XXYSmallManagerActivity;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.ScreenUtils;
import com.talvedor.sdk.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XXYFloatService extends Service {

    private static final String TAG = "XXYFloatService";

    /**
     * Window manager and params of the ball window; wmParams is edited in place while dragging, so
     * its x and y always hold the current offset from the bottom-right corner.
     */
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams wmParams;
    /**
     * Separate window and params for the menu panel; dialogView stays null until the first tap on
     * the ball.
     */
    private WindowManager dialogWindowManager;
    private WindowManager.LayoutParams dialogParams;
    private View dialogView;
    /**
     * Screen width in pixels, read once in onCreate and used to snap the ball to the far side on
     * release.
     */
    private int screenWidth;
    private LinearLayout mFloatLayout;
    private ImageView mFloatView;

    /**
     * Panel views that show user data; they are assigned in showDialog and are null before it
     * runs, which mainThreadEvent checks through xxy_float_header.
     */
    private CircleImageView xxy_float_header;
    private TextView xxy_float_nickName;
    private TextView xxy_float_vipLevel;
    private ImageView xxy_float_starVip;
    private TextView xxy_float_integral;
    private TextView xxy_float_platform;
    private TextView xxy_float_count;

    /**
     * myCountDownTimer dims the ball, timer polls for overlay permission, and onLineTimer drives
     * the online-time uploads.
     */
    private MyCountDownTimer myCountDownTimer;
    private Timer timer;
    private Timer onLineTimer;
    /**
     * True once mFloatLayout has been added to the window manager; onDestroy removes the view only
     * in that case.
     */
    private boolean isAddWindows;

    /**
     * Menu entries in grid order; the grid position in showDialog indexes this list directly.
     */
    private List<XXYFloatBean> data = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here lets mainThreadEvent receive events; onDestroy unregisters.
        EventBusUtils.register(this);
        screenWidth = ScreenUtils.getScreenWidth(this);
        // Fires onFinish once after 2500 ms, dimming the ball; the 1000 ms ticks do nothing.
        myCountDownTimer = new MyCountDownTimer(2500, 1000);
        myCountDownTimer.start();
        createFloatView();
        // Built-in entries are appended only when their AppConfig switch is on, in the order
        // small, wallet, home, customer; their labels are the keys matched in the grid click
        // switch.
        if (AppConfig.isIsOpenSmall())
            data.add(new XXYFloatBean("smallManager", "小号", MResource.getDrawableId("xxy_icon_float_small")));
        if (AppConfig.isIsOpenWallet())
            data.add(new XXYFloatBean("mineWallet", "钱包", MResource.getDrawableId("xxy_icon_float_wallet")));
        if (AppConfig.isIsOpenHome())
            data.add(new XXYFloatBean("mineHome", "我的", MResource.getDrawableId("xxy_icon_float_mine")));
        if (AppConfig.isIsOpenCustomer())
            data.add(new XXYFloatBean("contactCustomer", "客服", MResource.getDrawableId("xxy_icon_float_customer")));
        // Each configured ball function becomes an entry labelled "customFunc" plus its index,
        // e.g. customFunc0, customFunc1; those labels fall to the default branch of the click
        // switch and open a web page with the function's name and url.
        if (AppConfig.getBallFunc() != null && AppConfig.getBallFunc().size() > 0) {
            for (int i = 0; i < AppConfig.getBallFunc().size(); i++) {
                data.add(new XXYFloatBean("customFunc" + i, AppConfig.getBallFunc().get(i).getName(), AppConfig.getBallFunc().get(i).getImg(), AppConfig.getBallFunc().get(i).getUrl()));
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Online time restarts from zero on every start command, while the timer below is created
        // only once, so repeated starts reset the reported total without adding timers.
        onLineTime = 0;
        if (onLineTimer == null) {
            onLineTimer = new Timer();
            // Runs at once and then every timeInterval seconds (10000 ms); each run first adds 10,
            // so the uploads report 10, 20, 30 and so on.
            onLineTimer.schedule(onLineTimeTimerTask, 0, 1000 * timeInterval);
        }
        // On Android 6.0 and later without overlay permission, createFloatView skipped adding the
        // ball; this once-per-second poll adds it after permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this) && timer == null) {
            timer = new Timer();
            timer.schedule(timerTask, 0, 1000);
        }
        // The extra defaults to false, so a start intent without "isShow" hides the ball.
        if (intent != null) {
            boolean isShow = intent.getBooleanExtra("isShow", false);
            if (isShow)
                mFloatView.setVisibility(View.VISIBLE);
            else
                mFloatView.setVisibility(View.GONE);
        }
        XXYSdk.getInstance().uploadNetInfo();
        // The system does not recreate the service after killing it unless a new start request
        // arrives.
        return START_NOT_STICKY;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        EventBusUtils.unregister(this);
        // The isAddWindows check skips removal when the ball was never attached, for example when
        // overlay permission was never granted.
        if (mFloatLayout != null && isAddWindows)
            mWindowManager.removeView(mFloatLayout);
        // The panel window is removed whether visible or hidden, since the panel's buttons only
        // set it GONE.
        if (dialogView != null)
            dialogWindowManager.removeView(dialogView);
        // Cancelling stops the timer threads from running their tasks after the service is gone.
        if (timer != null)
            timer.cancel();
        if (onLineTimer != null)
            onLineTimer.cancel();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void createFloatView() {
        wmParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) getApplication().getSystemService(getApplication().WINDOW_SERVICE);
        // The window type depends on the platform version: application overlay on 8.0 and later,
        // phone type on 7.x, toast type below.
        wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0以上
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }

        wmParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input still reaches the app below; no-limits lets the ball sit
        // partly off screen after snapping.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        // With right and bottom gravity, x and y are distances from the right and bottom edges, so
        // the ball starts flush right, 150 px above the bottom.
        wmParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        wmParams.x = 0;
        wmParams.y = 150;

        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        LayoutInflater inflater = LayoutInflater.from(getApplication());
        mFloatLayout = (LinearLayout) inflater.inflate(MResource.getLayoutId("xxy_float_ball"), null);

        mFloatView = mFloatLayout.findViewById(MResource.getViewId("xxy_float_ball_image"));
        // A configured ball image URL replaces the bundled icon.
        if (MyUtil.isEmpty(AppConfig.getBalledImg()))
            mFloatView.setImageResource(MResource.getDrawableId("xxy_icon_float_ball"));
        else {
            ImageLoaderUtil.getInstance(this).loadImage(AppConfig.getBalledImg(), mFloatView);
        }
        // Below 6.0 the ball is added right away; on 6.0 and later only with overlay permission,
        // otherwise timerTask adds it later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                mWindowManager.addView(mFloatLayout, wmParams);
                isAddWindows = true;
            } else {
                isAddWindows = false;
            }
        } else {
            mWindowManager.addView(mFloatLayout, wmParams);
            isAddWindows = true;
        }

        // Measuring with unspecified specs gives measured sizes before any layout pass, so the
        // drag and snap math can use getMeasuredWidth even when the window was not added.
        mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        mFloatView.setOnTouchListener(new View.OnTouchListener() {
            // Listener state: last raw touch point, snap threshold from the latest move, and total
            // distance dragged in the current gesture.
            private int rawX, rawY;
            private int leftDistance;
            private int moved;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.e(TAG, "ACTION_DOWN");
                        // Touching restores full opacity and stops a pending fade; the release
                        // restarts the countdown.
                        mFloatLayout.setAlpha(1.0f);
                        myCountDownTimer.cancel();
                        moved = 0;
                        rawX = (int) event.getRawX();
                        rawY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.e(TAG, "ACTION_MOVE");
                        // Delta since the previous event, in screen pixels.
                        int x = (int) (event.getRawX() - rawX);
                        int y = (int) (event.getRawY() - rawY);
                        leftDistance = (int) event.getRawX() + mFloatView.getMeasuredWidth() / 2;
                        // Subtracted because offsets grow away from the right and bottom edges: a
                        // finger moving 30 px right and 20 px down lowers x by 30 and y by 20, so
                        // the ball follows the finger.
                        wmParams.x = wmParams.x - x;
                        wmParams.y = wmParams.y - y;
                        moved += Math.abs(x) + Math.abs(y);
                        mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                        // Saving the current point makes the next delta relative to this event,
                        // not to the touch-down point.
                        rawX = (int) event.getRawX();
                        rawY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.e(TAG, "ACTION_UP");
                        myCountDownTimer.start();
                        // Snaps by comparing the right-edge offset with leftDistance; with
                        // screenWidth 1080 and a 120 px ball, x becomes 1020 (left side, half off
                        // screen) or -60 (right side, half off screen). leftDistance keeps its
                        // value from earlier gestures when no move happened.
                        if (wmParams.x > leftDistance)
                            wmParams.x = screenWidth - mFloatView.getMeasuredWidth() / 2;
                        else
                            wmParams.x = -mFloatView.getMeasuredWidth() / 2;
                        mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                        // Returning true after a drag beyond the touch slop consumes the release
                        // so the click listener does not run; a short tap returns false and
                        // onClick opens the panel.
                        if (moved > ViewConfiguration.get(v.getContext()).getScaledTouchSlop())
                            return true;
                        break;
                }
                return false;
            }
        });
        mFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel is filled from current AppConfig values first, and user info is
                // requested from the SDK afterwards.
                showDialog();
                XXYSdk.getInstance().getUserInfo();
            }
        });
    }

    /*===== 事件 =====*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThreadEvent(EventBusEvent<Object> event) {
        // Code 3 refreshes the panel's user fields from AppConfig; before the first showDialog the
        // views are null and the event is ignored. Main-thread delivery makes the view updates
        // legal.
        if (event.getCode() == 3 && xxy_float_header != null) {
            ImageLoaderUtil.getInstance(this).loadImage(AppConfig.getHeaderImg(), xxy_float_header);
            xxy_float_nickName.setText(AppConfig.getNickName());
            xxy_float_vipLevel.setText(String.valueOf(AppConfig.getVipLevel()));
            if (AppConfig.isIsStarVip())
                xxy_float_starVip.setVisibility(View.VISIBLE);
            else
                xxy_float_starVip.setVisibility(View.GONE);
            xxy_float_integral.setText(String.valueOf(AppConfig.getIntegral()));
            xxy_float_platform.setText(String.valueOf(AppConfig.getCoin()));
            xxy_float_count.setText(String.valueOf(AppConfig.getCount()));
        }
    }

    private void showDialog() {
        // Removing the earlier panel window means each tap replaces it, so this service holds at
        // most one panel window.
        if (dialogView != null)
            dialogWindowManager.removeView(dialogView);
        dialogParams = new WindowManager.LayoutParams();
        dialogWindowManager = (WindowManager) getApplication().getSystemService(getApplication().WINDOW_SERVICE);
        dialogParams.type = WindowManager.LayoutParams.TYPE_TOAST;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialogParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0以上
            dialogParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            dialogParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }

        dialogParams.format = PixelFormat.RGBA_8888;
        dialogParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        // Centered on screen and, like the ball, not focusable.
        dialogParams.gravity = Gravity.CENTER;
        dialogParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogView = LayoutInflater.from(getApplication()).inflate(MResource.getLayoutId("xxy_float_content"), null);

        xxy_float_header = dialogView.findViewById(MResource.getViewId("xxy_float_header"));
        xxy_float_nickName = dialogView.findViewById(MResource.getViewId("xxy_float_nickName"));
        xxy_float_vipLevel = dialogView.findViewById(MResource.getViewId("xxy_float_vipLevel"));
        xxy_float_starVip = dialogView.findViewById(MResource.getViewId("xxy_float_starVip"));
        xxy_float_integral = dialogView.findViewById(MResource.getViewId("xxy_float_integral"));
        xxy_float_platform = dialogView.findViewById(MResource.getViewId("xxy_float_platform"));
        xxy_float_count = dialogView.findViewById(MResource.getViewId("xxy_float_count"));
        TextView xxy_float_news = dialogView.findViewById(MResource.getViewId("xxy_float_news"));
        GridView xxy_float_gridView = dialogView.findViewById(MResource.getViewId("xxy_float_gridView"));
        TextView xxy_float_close = dialogView.findViewById(MResource.getViewId("xxy_float_close"));
        TextView xxy_float_back = dialogView.findViewById(MResource.getViewId("xxy_float_back"));

        // Same fields that mainThreadEvent refreshes; both read AppConfig at the moment they run.
        ImageLoaderUtil.getInstance(this).loadImage(AppConfig.getHeaderImg(), xxy_float_header);
        xxy_float_nickName.setText(AppConfig.getNickName());
        xxy_float_vipLevel.setText(String.valueOf(AppConfig.getVipLevel()));
        if (AppConfig.isIsStarVip())
            xxy_float_starVip.setVisibility(View.VISIBLE);
        else
            xxy_float_starVip.setVisibility(View.GONE);
        xxy_float_integral.setText(String.valueOf(AppConfig.getIntegral()));
        xxy_float_platform.setText(String.valueOf(AppConfig.getCoin()));
        xxy_float_count.setText(String.valueOf(AppConfig.getCount()));
        // The news entry is shown only when its AppConfig switch is on.
        if (AppConfig.isIsOpenNews())
            xxy_float_news.setVisibility(View.VISIBLE);
        else
            xxy_float_news.setVisibility(View.GONE);

        // The adapter gets the same data list, so grid positions match indexes in data.
        XXYFloatAdapter floatAdapter = new XXYFloatAdapter(this, data);
        xxy_float_gridView.setAdapter(floatAdapter);
        xxy_float_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Panel and ball are hidden, not removed, before the chosen screen opens; in this
                // code the ball becomes visible again only through onStartCommand with isShow
                // true.
                dialogView.setVisibility(View.GONE);
                mFloatView.setVisibility(View.GONE);
                switch (data.get(position).getLabel()) {
                    case "smallManager":
                        Intent smallIntent = new Intent(XXYApplication.getInstance(), XXYSmallManagerActivity.class);
                        // The new-task flag is required because a service context has no activity
                        // task to start into.
                        smallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(smallIntent);
                        break;
                    case "mineWallet":
                        Intent walletIntent = new Intent(XXYApplication.getInstance(), XXYMineWalletActivity.class);
                        walletIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(walletIntent);
                        break;
                    case "mineHome":
                        Intent mineIntent = new Intent(XXYApplication.getInstance(), XXYMineActivity.class);
                        mineIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(mineIntent);
                        break;
                    case "contactCustomer":
                        Intent customerIntent = new Intent(XXYApplication.getInstance(), XXYCustomerActivity.class);
                        customerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        customerIntent.putExtra("isFloat", true);
                        startActivity(customerIntent);
                        break;
                    // Every customFunc entry ends here and opens the web screen with its own title
                    // and url.
                    default:
                        Intent customFuncIntent = new Intent(XXYApplication.getInstance(), XXYWebActivity.class);
                        customFuncIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        customFuncIntent.putExtra("title", data.get(position).getName());
                        customFuncIntent.putExtra("url", data.get(position).getUrl());
                        startActivity(customFuncIntent);
                        break;
                }
            }
        });
        xxy_float_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFloatView.setVisibility(View.GONE);
                dialogView.setVisibility(View.GONE);
                Intent intent = new Intent(XXYApplication.getInstance(), XXYChatActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // Close hides both the panel and the ball, while back hides only the panel and leaves the
        // ball tappable.
        xxy_float_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFloatView.setVisibility(View.GONE);
                dialogView.setVisibility(View.GONE);
            }
        });
        xxy_float_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.setVisibility(View.GONE);
            }
        });
        // Added last, after all views are filled and listeners set.
        dialogWindowManager.addView(dialogView, dialogParams);
    }


    /*===== MyCountDownTimer =====*/
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // Dims the whole ball layout to 40% opacity once the countdown ends without a new
            // touch.
            mFloatLayout.setAlpha(0.4f);
        }
    }

    /**
     * Created while the service object is constructed on the main thread, so its messages run on
     * the main looper where views may be added; the permission poller runs on a Timer thread and
     * posts here instead.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mWindowManager.addView(mFloatLayout, wmParams);
            isAddWindows = true;
        }
    };

    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // Adds the ball once: the check needs permission, an existing layout and no prior add,
            // and the poll timer is cancelled right after posting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(XXYFloatService.this) && mFloatLayout != null && !isAddWindows) {
                handler.sendEmptyMessage(0x00);
                timer.cancel();
            }
        }
    };

    /**
     * Seconds of online time reported so far; increased by the timer thread and reset by
     * onStartCommand.
     */
    private int onLineTime;
    /**
     * Upload period in seconds, also the amount added to onLineTime on each run.
     */
    private final int timeInterval = 10;
    private final TimerTask onLineTimeTimerTask = new TimerTask() {
        @Override
        public void run() {
            onLineTime += timeInterval;
            XXYSdk.getInstance().uploadUserOnlineTime(onLineTime);
        }
    };

}
