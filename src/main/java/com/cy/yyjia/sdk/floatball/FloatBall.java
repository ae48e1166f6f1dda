/*
 * Shows a draggable floating ball in its own application-panel window over an activity, and opens
 * a web page dialog when the ball is tapped. getInstance builds one shared instance, which
 * inflates the layout, adds this view to the WindowManager and starts hidden; recreate drops that
 * instance and builds a new one for another activity. Touch handling moves the window once the
 * finger passes a threshold, snaps it to the nearer screen edge on release, rebuilds the menu bar
 * for that side and schedules a repeating timer task. That task posts to the main-thread handler,
 * which tucks the icon half off the edge while a tuck is pending and collapses the menu. The
 * Timer, handler, window params and view references are shared state, so destroy stops the timer
 * and clears queued messages after removing the window.
 */
package com.cy.yyjia.sdk.floatball;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cy.yyjia.sdk.config.ApiPath;
import com.cy.yyjia.sdk.config.AppConstants;
import com.cy.yyjia.sdk.config.SdkConfig;
import com.cy.yyjia.sdk.callback.BaseCallback;
import com.cy.yyjia.sdk.center.SdkManager;
import com.cy.yyjia.sdk.dialog.WebViewDialog;
import com.cy.yyjia.sdk.dialog.WebViewPortraitDialog;
import com.cy.yyjia.sdk.util.AppUtils;
import com.cy.yyjia.sdk.util.LogUtils;
import com.cy.yyjia.sdk.util.ResourceUtil;

import java.util.Timer;
import java.util.TimerTask;

public class FloatBall extends LinearLayout implements View.OnTouchListener {

    /**
     * The one instance handed out by getInstance; recreate resets it so a fresh view is built for
     * a new activity.
     */
    private static FloatBall instance;
    /**
     * Message code posted by hide, show and the timer task; the handler treats it as "tuck if
     * pending, then collapse the menu".
     */
    private final int msgShow = 100;
    private final int msgHide = 101;
    private WebViewPortraitDialog portraitDialog;
    private WebViewDialog dialog;
    private boolean isIdle = true;
    private boolean isDragged;
    /**
     * True until show first runs on this instance; it limits the fade-in, timer scheduling and
     * immediate tuck in show to that first call.
     */
    private boolean firstShow = true;
    private int counter = 0;

    /**
     * Icon edge length in dp, converted with AppUtils.dip2px for the icon size, the menu bar
     * margin and the menu height.
     */
    public final int ballSizeDp = 45;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View rootView;
    // 悬浮球界面
    private FrameLayout floatView;
 
    // 悬浮球图标
    private ImageView ballIcon;
    // 菜单项父组件
    private LinearLayout menuLayout;
    private FloatMenuBar menuBar;
    private HorizontalScrollView scrollView;
    private int screenHeight;
    private int screenWidth;
    private float downX;
    private float downY;
    private Context context;

    private Timer timer;
    private TimerTask hideTask;
    /**
     * Set by attachToWindow after the view is added to the window; init checks it before
     * attaching.
     */
    private boolean initialized = false;

    private SdkConfig configInfo;

    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case msgShow:
                    // pendingShow is set by scheduleHide, so the tuck happens only once after a
                    // touch release or first show; clearing it means later ticks of the repeating
                    // task only collapse the menu.
                    if (pendingShow) {
                        pendingShow = false;
                        FrameLayout.LayoutParams params =
                                (FrameLayout.LayoutParams) ballIcon.getLayoutParams();
                        // A negative margin of half the icon width pushes half the ball past the
                        // docked edge; e.g. a 135 px icon gets a margin of -67, since integer
                        // division truncates toward zero.
                        if (isOnRight) {
                            params.rightMargin = -ballIcon.getWidth() / 2;
                        } else {
                            params.leftMargin = -ballIcon.getWidth() / 2;
                        }
                        ballIcon.setLayoutParams(params);

                        layoutParams.alpha = 1.0f;
                        windowManager.updateViewLayout(FloatBall.this, layoutParams);

                    } else {
                        if (msg.what == msgHide) {
                            firstShow = false;
                        }
                    }
                    menuLayout.setVisibility(GONE);
                    break;

                case 200:
                    attachToWindow();
                    break;

                default:
                    break;

            }
            super.handleMessage(msg);
        }

    };

    /**
     * True from scheduleHide until the handler performs the edge tuck.
     */
    private boolean pendingShow;
    /**
     * Which edge the ball last snapped to; set on touch release and read when tucking the icon.
     */
    private boolean isOnRight;

    /**
     * Reached only through getInstance, which then owns the instance.
     */
    private FloatBall(Activity activity) {
        super(activity);
        init(activity);
    }

    /**
     * Inflation constructor; it skips init, so an instance built this way has no window, views or
     * timer.
     */
    public FloatBall(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Builds the instance with the given activity only when none exists; a later call with a
     * different activity still returns the view bound to the first one.
     */
    public static FloatBall getInstance(Activity activity) {
        if (instance == null) {
            synchronized (FloatBall.class) {
                if (instance == null) {
                    instance = new FloatBall(activity);
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the activity as context for resources, dialogs and dp conversion, caches the screen
     * size, reads the SDK config, then attaches the view to the window.
     */
    private void init(Activity activity) {
        context = activity;
        //获取WindowManager
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        configInfo = SdkManager.getInstance().getConfigInfo();

        if (!initialized) {
            attachToWindow();
        }
    }

    /**
     * Sets up a non-focusable panel that keeps the screen on, so key input keeps going to the
     * activity. It starts at the left edge halfway down the screen, inflates a new content view
     * into this layout and adds this layout to the window. It then creates the Timer and hides the
     * ball.
     */
    public void attachToWindow() {
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        //设置效果为背景透明
        layoutParams.format = PixelFormat.RGBA_8888;
        //设置flags
        layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //设置窗口初始停靠位置.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Only the height is refreshed here; screenWidth keeps its init value, which touch release
        // compares against.
        screenHeight = dm.heightPixels;

        layoutParams.x = 0;
        // e.g. a 1920 px tall display puts the top of the window at y = 960.
        layoutParams.y = screenHeight / 2;
        //设置悬浮窗口长宽数据
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        View view = createView(context);
        // Both removals detach any existing parent, so addView does not reject a view that already
        // has one.
        this.removeFromParent(view);
        addView(view);
        this.removeFromParent(this);
        windowManager.addView(this, layoutParams);
        initialized = true;

        // The Timer must exist before scheduleHide runs from show or a touch release.
        timer = new Timer();
        hide();
    }

    /**
     * Hides the window content and posts msgShow so the handler tucks the icon if a tuck is
     * pending and collapses the menu, then stops the repeating task.
     */
    public void hide() {
        this.setVisibility(View.GONE);
        Message msg = handler.obtainMessage();
        msg.what = msgShow;
        handler.sendMessage(msg);
        cancelHideTask();
    }

    /**
     * Acts only when the ball is not visible. On the first show it makes the window opaque and
     * schedules the task, which sets pendingShow, so the immediate msgShow tucks the icon into the
     * edge. The trailing cancelHideTask then cancels the task scheduled here, so only that
     * immediate tuck runs.
     */
    public void show() {
        if (this.getVisibility() != View.VISIBLE) {
            this.setVisibility(View.VISIBLE);
            if (firstShow) {
                layoutParams.alpha = 1.0f;
                windowManager.updateViewLayout(this, layoutParams);
                scheduleHide();
                firstShow = false;
                Message msg = handler.obtainMessage();
                msg.what = msgShow;
                handler.sendMessage(msg);
            }
            cancelHideTask();
        }
    }

    /**
     * Order matters: hide posts a message, the view leaves the window, then the timer stops and
     * the handler queue is cleared, including that message, so no queued update reaches the
     * removed window.
     */
    public void destroy() {
        hide();
        removeFromWindow();
        cancelHideTask();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        try {
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            LogUtils.info("destory" + e.toString());
        }

        floatView = null;

    }

    /**
     * Cancelling a TimerTask stops its future runs but leaves the Timer usable for the next
     * schedule.
     */
    private void cancelHideTask() {
        if (hideTask != null) {
            hideTask.cancel();
            hideTask = null;
        }
    }

    /**
     * Errors such as the view not being attached are printed and ignored, so a second call only
     * prints a stack trace.
     */
    public void removeFromWindow() {
        try {
            windowManager.removeView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks a tuck as pending and replaces any earlier task with one that fires after 3 s and then
     * every 10 s. The task runs on the Timer thread, so it only posts msgShow and leaves all view
     * changes to the handler.
     */
    private void scheduleHide() {
        pendingShow = true;
        if (hideTask != null) {
            try {
                hideTask.cancel();
                hideTask = null;
            } catch (Exception e) {
            }
        }

        hideTask = new TimerTask() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                message.what = FloatBall.this.msgShow;
                handler.sendMessage(message);
            }
        };
        if (pendingShow) {
            timer.schedule(hideTask, 3000, 10000);
        }
    }

    /**
     * Inflates the ball layout with no parent and finds its parts by resource name through
     * ResourceUtil. It sizes the icon to ballSizeDp square, wires a tap to open the float URL page
     * and fills the menu area with a FloatMenuBar. It reads this.context, so init must have stored
     * it first.
     */
    private View createView(final Context context) {

        rootView = LayoutInflater.from(context).inflate(
                ResourceUtil.getLayoutId(context, "yyj_sdk_floatball"),
                null);

        menuLayout = (LinearLayout) rootView.findViewById(ResourceUtil.getId(context, "ll_menu"));
        scrollView = (HorizontalScrollView) rootView.findViewById(ResourceUtil.getId(context, "scrollView"));
        floatView = (FrameLayout) rootView.findViewById(ResourceUtil.getId(context, "fl_float_view"));
        ballIcon = (ImageView) rootView.findViewById(ResourceUtil.getId(context, "iv_floatball_view"));
        ballIcon.setLayoutParams(new FrameLayout.LayoutParams(AppUtils.dip2px(this.context, ballSizeDp), AppUtils.dip2px(this.context, ballSizeDp)));
        floatView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Portrait opens the portrait web dialog, and any other orientation the landscape
                // one; both load ApiPath.floatUrl with AppConstants.urlSuffix appended. The click
                // fires only when onTouch did not consume the gesture.
                if (FloatBall.this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    portraitDialog = new WebViewPortraitDialog((Activity) FloatBall.this.context, ApiPath.floatUrl + AppConstants.urlSuffix);
                    portraitDialog.showDialog((Activity) FloatBall.this.context);
                } else {
                    dialog = new WebViewDialog((Activity) FloatBall.this.context, ApiPath.floatUrl + AppConstants.urlSuffix);
                    dialog.showDialog((Activity) FloatBall.this.context);
                }
            }
        });
        menuBar = new FloatMenuBar(this.context, new BaseCallback() {
        });
        menuLayout.addView(menuBar);

        floatView.setOnTouchListener(this);

        return rootView;
    }

    /**
     * Any touch stops the timer task. Down records the start point and restores the full-size
     * icon. Move starts a drag only past the distance threshold. Up or cancel snaps to the nearer
     * edge and re-arms the timer. Returning isDragged consumes the gesture after a drag, so the
     * click listener fires only for a tap.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        cancelHideTask();
        float paramX = event.getRawX();
        float paramY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDragged = false;
                isIdle = false;
                LogUtils.debug("ACTION_DOWN");
                downX = event.getRawX();
                downY = event.getRawY();
                // Fresh layout params also reset the negative margin that tucked the icon half off
                // screen.
                resizeIcon(AppUtils.dip2px(context, ballSizeDp), AppUtils.dip2px(context, ballSizeDp));
                windowManager.updateViewLayout(this, layoutParams);
               break;
            case MotionEvent.ACTION_MOVE:
                    LogUtils.debug("ACTION_MOVE");
                    float upX = event.getRawX();
                    float upY = event.getRawY();
                    // e.g. down at (100, 500) and move to (140, 525): dx 40 is within 50 but dy 25
                    // exceeds 20, so this counts as a drag.
                    if (Math.abs(downX - upX) > 50 || Math.abs(downY - upY) > 20) {
                        // 移动距离超过阈值 判定为拖动
                        LogUtils.debug("ACTION_MOVE2");
                        isDragged = true;
                        // Subtracting half the measured icon size centres the icon under the
                        // finger; e.g. finger x 600 with a 135 px icon gives x = 533.
                        layoutParams.x = (int) upX - ballIcon.getMeasuredWidth() / 2;
                        layoutParams.y = (int) upY - ballIcon.getMeasuredHeight() / 2;
                        windowManager.updateViewLayout(this, layoutParams);
                        menuLayout.setVisibility(GONE);
                        isIdle = true;
                    }
                    break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                LogUtils.debug("ACTION_CANCEL");
                // Compares the window's left edge with half the init-time width; e.g. with width
                // 1080, any x of 540 or more docks right with x = 1080, and anything less docks
                // left at 0.
                if (layoutParams.x >= screenWidth / 2) {
                    layoutParams.x = screenWidth;
                    isOnRight = true;
                } else if (layoutParams.x < screenWidth / 2) {
                    isOnRight = false;
                    layoutParams.x = 0;
                }
                layoutForSide(isOnRight);
                scheduleHide();
                windowManager.updateViewLayout(this, layoutParams);
                // Clearing the down point makes the next gesture measure its threshold from its
                // own ACTION_DOWN.
                downY = 0;
                downX = 0;
                break;
        }
        return isDragged;
    }

    /**
     * Swaps in a fresh FloatMenuBar and aligns the icon, ball frame and menu to the docked side,
     * with a margin of one ball width on the bar so it sits beside the icon. The left branch also
     * zeroes the icon margins.
     */
    private void layoutForSide(boolean isOnRight) {
        menuLayout.removeView(menuBar);
        menuBar.removeAllViews();
        menuBar = new FloatMenuBar(this.context, new BaseCallback() {
        });
        menuLayout.addView(menuBar);
        menuLayout.setGravity(Gravity.CENTER);
        if (isOnRight) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                    ballIcon.getLayoutParams();
            params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            ballIcon.setLayoutParams(params);
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) floatView.getLayoutParams();
            frameParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            floatView.setLayoutParams(frameParams);
            // The cast to LinearLayout params holds because the bar was just added to the
            // LinearLayout menuLayout.
            LayoutParams barParams = (LayoutParams) menuBar.getLayoutParams();
            // 设置右外边距
            barParams.rightMargin = AppUtils.dip2px(context, ballSizeDp);
            menuBar.setLayoutParams(barParams);
            // The menu spans the parent's width at one ball height.
            FrameLayout.LayoutParams menuParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dip2px(this.context, ballSizeDp));
            menuLayout.setLayoutParams(menuParams);
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                    ballIcon.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            ballIcon.setLayoutParams(params);
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) floatView.getLayoutParams();
            frameParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            floatView.setLayoutParams(frameParams);
            LayoutParams barParams = (LayoutParams) menuBar.getLayoutParams();
            // 设置左外边距
            barParams.leftMargin = AppUtils.dip2px(context, ballSizeDp);
            menuBar.setLayoutParams(barParams);
            FrameLayout.LayoutParams menuParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dip2px(this.context, ballSizeDp));
            menuLayout.setLayoutParams(menuParams);
        }
    }

    private void resizeIcon(int width, int hight) {
        if (ballIcon != null)
            ballIcon.setLayoutParams(new FrameLayout.LayoutParams(width, hight));

    }

    public void removeFromParent(final View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Clears the shared instance and builds a new one, which inflates a new view and adds another
     * window; callers that want the old window gone must destroy it themselves.
     */
    public FloatBall recreate(Activity activity) {
        instance = null;
        //重新加载view
        instance = getInstance(activity);
        return instance;
    }

    public void dismissPortraitDialog() {
        if (portraitDialog != null) {
            portraitDialog.dismissDialog();
        }
    }

}
