/*
 * Acts as the single entry point a game uses for the SDK: account, payment, role, server, logout
 * and floating-tool calls, all sent through the presenter inherited from BaseSdk, which reports
 * each outcome back through the XXYSdkView callbacks below. Building the instance fills the static
 * AppParamConfig values, either from a JSON asset on first run or from preferences afterwards.
 * initSdk shows a consent dialog until the "agreement" preference is "1", then runs initSdk on the
 * presenter; its success triggers initSystem, whose result fills AppConfig and, only once consent
 * is stored, notifies the game's init listener. Most callbacks copy server data into AppConfig,
 * show a toast or forward to XXYManagerListener.
 */
package com.talvedor.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.talvedor.sdk.base.BaseAppManager;
import com.talvedor.sdk.base.BaseSdk;
import com.talvedor.sdk.bean.XXYAssetsConfig;
import com.talvedor.sdk.bean.XXYInitSdkBean;
import com.talvedor.sdk.bean.XXYInitSystemBean;
import com.talvedor.sdk.bean.XXYLoginBean;
import com.talvedor.sdk.bean.XXYRechargeOrTransferBean;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.config.AppParamConfig;
import com.talvedor.sdk.event.EventBusEvent;
import com.talvedor.sdk.event.EventBusUtils;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.XXYSdkPresenter;
import com.talvedor.sdk.ui.XXYWebActivity;
import com.talvedor.sdk.ui.login.XXYLoginActivity;
import com.talvedor.sdk.ui.login.forget.XXYForgetModeActivity;
import com.talvedor.sdk.ui.mine.realname.XXYRealNameAuthDialog;
import com.talvedor.sdk.ui.mine.wallet.XXYRechargeGameActivity;
import com.talvedor.sdk.ui.service.XXYFloatService;
import com.talvedor.sdk.utils.FileUtils;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.PreferenceUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.XXYSdkView;
import com.talvedor.sdk.widget.CustomDialog;

import io.reactivex.annotations.NonNull;

public class XXYSdk extends BaseSdk<XXYSdkPresenter, XXYSdkModel> implements XXYSdkView {
    private String TAG = XXYSdk.class.getSimpleName();
    private final Context mContext;
    /**
     * Holds the content of the latest uploadUserBehavior call so the success callback can log it;
     * if calls overlap, the log shows the newest value, not the one that matched the response.
     */
    private String currentFuncName;
    /**
     * Set only inside deleteuser's dialog branch, and read by setDeleteDialog, so setDeleteDialog
     * must run after this assignment.
     */
    TextView xxy_dialog_deleteuser_content;
    /**
     * Lazily created by either getInstance overload, with no locking; whichever overload runs
     * first decides which context the instance keeps.
     */
    private static XXYSdk singleton;
    /**
     * The two bracketed titles are embedded in TEXT and TEXT2, and the clickable span offsets in
     * setTextview and setTextview2 are counted from where they land in those strings.
     */
    private static String URL="《用户协议》";
    private static String URL2="《隐私政策》";
    private static String TEXT="我们非常重视您的个人信息和隐私保护，为了保障您的个人权益，在使用前,请务必阅读"+URL+"和"+URL2+"为了确保您的游戏体验,我们将在您使用我们的服务过程中申请以下权限，届时您可以选择同意或者拒绝开启相关权限，若是拒绝则会影响部分功能:";
    private static String TEXT2="尊敬的用户,您需要详细阅读"+URL+"和"+URL2+"并同意才可进入游戏哦";
    /**
     * Both views come from the consent dialog layout and are assigned in
     * showCaptainCarTimeAlertDialog just before setTextview and setTextview2 use them; calling
     * those methods earlier would hit null views.
     */
    private TextView textview;
    private TextView textview2;

    /**
     * Falls back to the application context of the XXYApplication instance, so this constructor
     * depends on that application object already existing.
     */
    public XXYSdk() {
        this(XXYApplication.getInstance().getApplicationContext());
    }

    /**
     * Resource ids are resolved through MResource for the rest of the class, so it is initialised
     * with the context before any layout, view or style id is looked up.
     */
    private XXYSdk(Context context) {
        super();
        mContext = context;
        MResource.init(context);
        // A stored base URL serves as the marker that the configuration was saved on an earlier
        // run; when it is empty, the bundled asset is read instead.
        String baseUrl = PreferenceUtil.getString(mContext, "baseUrl");
        if (MyUtil.isEmpty(baseUrl)) {
            // The asset is expected to hold JSON in the XXYAssetsConfig shape; an empty read only
            // shows a toast and leaves every AppParamConfig value as it was.
            String data = FileUtils.redAssetFile(mContext, "xxy_box.txt");
            if (MyUtil.isEmpty(data)) {
                ToastUtils.showToast(mContext, "配置文件异常，请联系客服!");
            } else {
                // Each parsed value goes to two places: the static AppParamConfig fields used in
                // this process, and preferences under matching keys so later runs can skip the
                // asset.
                XXYAssetsConfig config = new Gson().fromJson(data, XXYAssetsConfig.class);
                AppParamConfig.BASE_URL = config.getUrl();
                AppParamConfig.PID = config.getPid();
                AppParamConfig.KEY = config.getKey();
                AppParamConfig.SOURCE_ID = config.getSourceId();
                AppParamConfig.BOX_NAME = config.getBoxName();
                AppParamConfig.PACKAGE_ID = config.getPackageId();
                AppParamConfig.INSTALL_ID = config.getInstallId();
                AppParamConfig.CHANNEL_ID = config.getChannelId();
                PreferenceUtil.putString(mContext, "baseUrl", config.getUrl());
                PreferenceUtil.putString(mContext, "pid", config.getPid());
                PreferenceUtil.putString(mContext, "key", config.getKey());
                PreferenceUtil.putString(mContext, "sourceId", config.getSourceId());
                PreferenceUtil.putString(mContext, "boxName", config.getBoxName());
                PreferenceUtil.putString(mContext, "packageId", config.getPackageId());
                PreferenceUtil.putString(mContext, "installId", config.getInstallId());
                PreferenceUtil.putString(mContext, "channelId", config.getChannelId());
            }

        } else {
            // Later runs rebuild AppParamConfig purely from the eight preference keys written on
            // first run, so a change to the asset file takes effect only after the stored
            // "baseUrl" is cleared.
            AppParamConfig.BASE_URL = baseUrl;
            AppParamConfig.PID = PreferenceUtil.getString(mContext, "pid");
            AppParamConfig.KEY = PreferenceUtil.getString(mContext, "key");
            AppParamConfig.SOURCE_ID = PreferenceUtil.getString(mContext, "sourceId");
            AppParamConfig.BOX_NAME = PreferenceUtil.getString(mContext, "boxName");
            AppParamConfig.PACKAGE_ID = PreferenceUtil.getString(mContext, "packageId");
            AppParamConfig.INSTALL_ID = PreferenceUtil.getString(mContext, "installId");
            AppParamConfig.CHANNEL_ID = PreferenceUtil.getString(mContext, "channelId");
        }
    }

    /**
     * Uses the no-argument constructor, so it relies on XXYApplication rather than a
     * caller-supplied context.
     */
    public static XXYSdk getInstance() {
        if (null == singleton) {
            singleton = new XXYSdk();
        }
        return singleton;
    }

    /**
     * Stores the application context rather than the caller's, so the singleton does not hold on
     * to an activity; once the instance exists, the argument is ignored.
     */
    public static XXYSdk getInstance(Context context) {
        if (null == singleton) {
            singleton = new XXYSdk(context.getApplicationContext());
        }
        return singleton;
    }

    /**
     * The context must be able to show a dialog, because it is handed to AlertDialog.Builder when
     * consent is missing.
     */
    public void initSdk(String gid, String extra,Context context) {
        String agreement = PreferenceUtil.getString(context, "agreement", "");
        // Without stored consent, the dialog is shown but this method does not return, so the
        // presenter init below still runs; initSystemSuccess then holds back the init listener
        // until the preference reads "1".
        if (!"1".equals(agreement)){
            showCaptainCarTimeAlertDialog(context,gid,extra);
        }
        // Starts the chain initSdk, then initSdkSuccess, then initSystem, then initSystemSuccess;
        // confirming the dialog calls this method again, so with consent stored the chain runs a
        // second time and the listener is notified.
        mPresenter.initSdk(gid, extra);
    }
    /**
     * Turns the two bracketed titles in TEXT into links, one opening the user agreement page and
     * one opening the privacy policy page, inside the consent dialog's first message view.
     */
    public void setTextview(){
        SpannableStringBuilder stringBuilder  = new SpannableStringBuilder(TEXT);
        RelativeSizeSpan sizeSpan39 = new RelativeSizeSpan(1.0f);
        stringBuilder.setSpan(sizeSpan39,39,TEXT.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //ClickableSpan 通常是自定义此对象重写onClick()方法，通过@mTextView.setMovementMethod(LinkMovementMethod.getInstance());使文字成为可点击效果，
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Toast.makeText(mContext, "你点击了博客地址", Toast.LENGTH_SHORT).show();
            }
        };
        StrikethroughSpan linethrough = new StrikethroughSpan();
        UnderlineSpan underline = new UnderlineSpan();
        // Opens XXYWebActivity with a title and the agreement URL that initSystemSuccess stored in
        // AppConfig; if the dialog is tapped before that callback, the URL is whatever AppConfig
        // held before.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title","用户协议");
                bundle.putString("url", AppConfig.getUserAgreement());
                readyGo(XXYWebActivity.class, bundle);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overrides the default link look: an orange text colour and no underline, applied
                // each time the span is drawn.
                ds.setColor(Color.parseColor("#FB7E1F"));//设置颜色
                ds.setUnderlineText(false);// 去掉下划线
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title","隐私政策");
                bundle.putString("url",AppConfig.getPrivatePolicy());
                readyGo(XXYWebActivity.class,bundle);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FB7E1F"));//设置颜色
                ds.setUnderlineText(false);// 去掉下划线
            }
        };

        // span定义之后，需要设置给SpannableSting对象才能够生效
        stringBuilder.setSpan(clickableSpan1,39, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets are counted in TEXT: the 39-character lead-in ends just before the first
        // bracket, so 39 to 45 covers the six characters of the first title, the joining character
        // sits at 45, and 46 to 52 covers the second title. Editing the lead-in text shifts these
        // numbers.
        stringBuilder.setSpan(clickableSpan2,46, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on a TextView are not routed to ClickableSpan.onClick,
        // so the links would render but do nothing.
        textview.setMovementMethod(LinkMovementMethod.getInstance());//这句很关键
        textview.setText(stringBuilder);
        // Sets a white highlight so that tapping a link does not flash the default selection
        // colour behind it.
        textview.setHighlightColor(Color.parseColor("#ffffff"));

    }
    /**
     * Same link setup as setTextview, but for TEXT2, the shorter notice shown on the dialog's
     * second panel after the first cancel.
     */
    public void setTextview2(){

        SpannableStringBuilder stringBuilder  = new SpannableStringBuilder(TEXT2);

        StrikethroughSpan linethrough = new StrikethroughSpan();
        UnderlineSpan underline = new UnderlineSpan();
        ClickableSpan clickableSpan11 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title","用户协议");
                bundle.putString("url",AppConfig.getUserAgreement());
                readyGo(XXYWebActivity.class, bundle);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FB7E1F"));//设置颜色
                ds.setUnderlineText(false);// 去掉下划线
            }
        };
        ClickableSpan clickableSpan22 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title","隐私政策");
                bundle.putString("url",AppConfig.getPrivatePolicy());
                readyGo(XXYWebActivity.class,bundle);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FB7E1F"));//设置颜色
                ds.setUnderlineText(false);// 去掉下划线
            }
        };

        // span定义之后，需要设置给SpannableSting对象才能够生效
        stringBuilder.setSpan(clickableSpan11,13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // In TEXT2 the lead-in is 13 characters long, so the first title fills 13 to 19, the
        // joining character is at 19, and the second title fills 20 to 26.
        stringBuilder.setSpan(clickableSpan22,20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview2.setMovementMethod(LinkMovementMethod.getInstance());//这句很关键
        textview2.setText(stringBuilder);
        textview2.setHighlightColor(Color.parseColor("#ffffff"));

    }

    /**
     * Starts activities from the stored context, which is an application context when built
     * through getInstance, so the new-task flag below is needed for Android to allow the start.
     */
    protected void readyGo(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
    /**
     * Builds a non-cancelable dialog with two panels: the first offers agree or decline, and
     * declining swaps to a second panel that asks again. Agreeing on either panel stores consent
     * and reruns initSdk, while declining on the second panel opens the exit-game dialog.
     */
    public void showCaptainCarTimeAlertDialog(Context context,String gid, String extra) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, MResource.getStyleId("XXYSdk_BottomDialog"));
        View inflate = View.inflate(context, MResource.getLayoutId("xxy_activity_dialog"), null);
        alertDialogBuilder.setView(inflate);
        // Non-cancelable so the back key or an outside tap cannot close the dialog without a
        // choice being recorded.
        alertDialogBuilder.setCancelable(false);
        AlertDialog dialogTime = alertDialogBuilder.create();
        dialogTime.setInverseBackgroundForced(true);
        dialogTime.show();
        LinearLayout xxylinedialog = inflate.findViewById(MResource.getViewId("xxy_line_dialog"));
        LinearLayout xxylinedialog2 = inflate.findViewById(MResource.getViewId("xxy_line_dialog2"));
        Button bottomConfirm = inflate.findViewById(MResource.getViewId("xxy_bottom_confirm"));
        Button bottomConfirm2 = inflate.findViewById(MResource.getViewId("xxy_bottom_confirm2"));
        Button bottomCancel = inflate.findViewById(MResource.getViewId("xxy_bottom_cancel"));
        Button bottomCancel2 = inflate.findViewById(MResource.getViewId("xxy_bottom_cancel2"));
        // The message views must be looked up before setTextview and setTextview2 run, since those
        // methods write into these fields.
        textview = inflate.findViewById(MResource.getViewId("xxy_tv_mess"));
        textview2 = inflate.findViewById(MResource.getViewId("xxy_tv_mess2"));

        setTextview();
        setTextview2();
        // The first decline does not exit; it hides the first panel and shows the second, which
        // carries TEXT2 and its own buttons.
        bottomCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xxylinedialog.setVisibility(View.GONE);
                xxylinedialog2.setVisibility(View.VISIBLE);
            }
        });


        // Saves consent before calling initSdk again, so the repeated call finds "1", skips this
        // dialog and lets initSystemSuccess notify the game listener.
        bottomConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes through the stored application context, while initSdk reads with the
                // dialog's context; both reach the same preference store only if PreferenceUtil
                // resolves to one file for any context.
                PreferenceUtil.putString(mContext,"agreement","1");
                initSdk(gid,extra,context);
                dialogTime.dismiss();
            }
        });
        // A second decline routes to exitGame, which asks once more before clearing activities and
        // ending the process.
        bottomCancel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                exitGame(context);

            }
        });
        bottomConfirm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceUtil.putString(mContext,"agreement","1");
                initSdk(gid,extra,context);
                dialogTime.dismiss();

            }
        });
        dialogTime.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }
    /**
     * Starts the login screen with the given ids as extras, using the new-task flag because the
     * stored context may not be an activity.
     */
    public void Login(String pid, String gid) {
        Intent intent = new Intent(mContext, XXYLoginActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("gid", gid);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * The flow depends on the recharge type set by initSystemSuccess: 0 opens
     * XXYRechargeGameActivity with the order details as extras, 1 asks the presenter to create an
     * order, and any other value does nothing.
     */
    public void pay(String gameSid, String roleName, String roleNumber, String rechargeAmt, String orderNo) {
        // Before initSystemSuccess has run, the result depends on AppConfig's default for this
        // value.
        if (AppConfig.getRechargeType() == 0) {
            //跳转游戏内自定义充值按钮
            Intent intent = new Intent(mContext, XXYRechargeGameActivity.class);
            intent.putExtra("gameSid", gameSid);
            intent.putExtra("roleName", roleName);
            intent.putExtra("roleNumber", roleNumber);
            intent.putExtra("rechargeAmt", rechargeAmt);
            intent.putExtra("orderNo", orderNo);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else if (AppConfig.getRechargeType() == 1) {
            //接口请求获取充值页面H5
            mPresenter.createGameRechargeOrder(
                    rechargeAmt,
                    null,
                    null,
                    null,
                    null,
                    null,
                    gameSid,
                    orderNo,
                    roleNumber,
                    roleName
            );
        }

    }

    public void showRealNameAuth() {
        // Starts XXYRealNameAuthDialog as an activity, so it needs the new-task flag like the
        // other launches from the stored context.
        Intent intent = new Intent(mContext, XXYRealNameAuthDialog.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Passes every role field straight to the presenter; the result comes back through
     * uploadRoleSuccess or uploadRoleFail, which forward it to the update-role listener.
     */
    public void updateRole(String gameSid, String roleNumber, String roleName, String roleLevel, String roleProfessional, String roleConversion, String roleFighting, String roleExp, String roleSex, String roleCoins, String roleMoney, String roleCreateTime, String roleData, String gameSname) {
        mPresenter.uploadRole(gameSid, roleNumber, roleName, roleLevel, roleProfessional, roleConversion, roleFighting, roleExp, roleSex, roleCoins, roleMoney, roleCreateTime, roleData, gameSname);
    }

    /**
     * The server's reply arrives in changeGameServiceSuccess, which overwrites the stored gid and
     * sid before notifying the change-service listener.
     */
    public void changeGameService(String gid, String gameSid, String gameSname) {
        mPresenter.changeGameService(gid, gameSid, gameSname);
    }

    /**
     * The parameter shadows the field of the same name, so the dialog is built on the caller's
     * context while readyGo still starts activities from the stored one. With isPopWin false, the
     * confirmation dialog is skipped and the account screen opens at once.
     */
    public void deleteuser(Context mContext,boolean isPopWin) {
        if (isPopWin) {
            CustomDialog dialog = new CustomDialog(mContext, MResource.getLayoutId("xxy_dialog_deleteuser"));
            dialog.show();
            dialog.setGravity(Gravity.CENTER);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // Fills the shared field that setDeleteDialog reads, so these two lines must stay in
            // this order.
            xxy_dialog_deleteuser_content = dialog.findViewById(MResource.getViewId("xxy_dialog_deleteuser_content"));
            setDeleteDialog(mContext);
            dialog.findViewById(MResource.getViewId("xxy_dialog_deleteuser_cancel")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Confirming opens XXYForgetModeActivity with both flags set to true; the else branch
            // below builds the same bundle without asking.
            dialog.findViewById(MResource.getViewId("xxy_dialog_deleteuser_sure")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("forgetPassword", true);//启动找回密码页面
                    bundle.putBoolean("isdeleteuser", true);//启动销号页面
                    readyGo(XXYForgetModeActivity.class, bundle);
                }
            });
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("forgetPassword", true);//启动找回密码页面
            bundle.putBoolean("isdeleteuser", true);//启动销号页面
            readyGo(XXYForgetModeActivity.class, bundle);
        }

    }

    /**
     * Adds one link to the account-deletion notice, which opens the deletion agreement URL stored
     * by initSystemSuccess.
     */
    public void setDeleteDialog(Context mContext) {
        String str = "请认真阅读《账号销毁协议》，同意后视为已阅读该协议";
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(str);
        // The span runs from the opening bracket for eight characters: the bracket at index 5, the
        // six title characters and the closing bracket, so it ends at index 13. A title of another
        // length needs a new count.
        int start = str.indexOf("《");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title","账号销毁协议");
                bundle.putString("url",AppConfig.getDeleteUserUrl());
                readyGo(XXYWebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Unlike the consent links, the colour comes from a colour resource looked up
                // through MResource on the passed context.
                ds.setColor(mContext.getResources().getColor(MResource.getColorId("xxy_color_328ee9")));
                ds.setUnderlineText(false);
            }
        }, start, start + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        xxy_dialog_deleteuser_content.setMovementMethod(LinkMovementMethod.getInstance());
        xxy_dialog_deleteuser_content.setHighlightColor(Color.TRANSPARENT);
        // Setting the text as SPANNABLE keeps the click span attached, and LinkMovementMethod, set
        // above, is what makes taps reach it.
        xxy_dialog_deleteuser_content.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    /**
     * Runs the same teardown as logoutLoginSuccess with a different toast: the exit-login listener
     * is told first, then the activity stack and floating tool are cleared and the stored ids and
     * token are set to null.
     */
    public void deleteSucess(Context mContext) {
        XXYManagerListener.getInstance().getExitLoginListener().exitLoginSuccess();
        ToastUtils.showToast(mContext, "销号成功");
        BaseAppManager.getInstance().clear();
        hideGameTool();
        // Clearing uid, token and mUid marks the user as logged out for any later AppConfig
        // reader.
        AppConfig.setUid(null);
        AppConfig.setToken(null);
        AppConfig.setmUid(null);
    }

    /**
     * With isPopWin true, the presenter call waits for the confirm button; otherwise it runs at
     * once. Either way, the outcome reaches logoutLoginSuccess or logoutLoginFail.
     */
    public void logoutLogin(Context mContext,boolean isPopWin) {
        if (isPopWin) {
            CustomDialog dialog = new CustomDialog(mContext, MResource.getLayoutId("xxy_dialog_logout"));
            dialog.show();
            dialog.setGravity(Gravity.CENTER);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.findViewById(MResource.getViewId("xxy_dialog_logout_cancel")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.findViewById(MResource.getViewId("xxy_dialog_logout_sure")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mPresenter.logoutLogin();
                }
            });
        } else {
            mPresenter.logoutLogin();
        }

    }

    /**
     * Only the confirm button ends anything: it clears the activities held by BaseAppManager,
     * stops the floating service, then kills this process, so nothing after that call runs.
     */
    public void exitGame(Context mContext) {
        CustomDialog dialog = new CustomDialog(mContext, MResource.getLayoutId("xxy_dialog_exit_game"));
        dialog.show();
        dialog.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.findViewById(MResource.getViewId("xxy_dialog_exit_game_cancel")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(MResource.getViewId("xxy_dialog_exit_game_sure")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Activities and the floating service are torn down before killProcess, because
                // code after the process is killed never runs.
                BaseAppManager.getInstance().clear();
                hideGameTool();
                Process.killProcess(Process.myPid());
            }
        });
    }

    /**
     * 显示悬浮窗
     */
    public void showGameTool() {
        // Stopping first means a running floating service is started fresh with isShow set,
        // instead of receiving a second start while already running.
        mContext.stopService(new Intent(mContext, XXYFloatService.class));
        Intent mainMenuService = new Intent(mContext, XXYFloatService.class);
        mainMenuService.putExtra("isShow", true);
        mContext.startService(mainMenuService);
    }

    /**
     * 隐藏悬浮窗
     */
    public void hideGameTool() {
        // Also called from the logout, account-deletion and exit paths, so the floating tool does
        // not outlive the session.
        mContext.stopService(new Intent(mContext, XXYFloatService.class));
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        mPresenter.getUserInfo();
    }

    /**
     * 设备数据上报
     */
    public void uploadDeviceInfo() {
        mPresenter.uploadDeviceInfo();
    }

    /**
     * 网络数据上报
     */
    public void uploadNetInfo() {
        mPresenter.uploadNetInfo();
    }

    /**
     * 用户行为
     */
    public void uploadUserBehavior(String content) {
        // Saved before the request so uploadUserBehaviorSuccess can name the content in its log.
        currentFuncName = content;
        mPresenter.uploadUserBehavior(content);
    }

    /**
     * 用户游戏时长上报
     */
    public void uploadUserOnlineTime(int gameTime) {
        // The game time value is passed on unchanged; the result is only logged by the callbacks
        // below.
        mPresenter.uploadUserOnlineTime(gameTime);
    }

    /**
     * 上线上报
     */
    public void uploadOnline() {
        mPresenter.uploadOnLine();
    }

    /**
     * 获取支付结果
     */
    public void getPayResult(String billno) {
        mPresenter.getPayResult(billno);
    }

    /**
     * 初始化SDK 成功
     *
     * @param initSdkBean
     */
    @Override
    public void initSdkSuccess(XXYInitSdkBean initSdkBean) {
        // Server ids are stored as strings, so later readers such as the init listener get text
        // rather than numbers.
        AppConfig.setGid(String.valueOf(initSdkBean.getGid()));
        AppConfig.setSid(String.valueOf(initSdkBean.getSid()));
        // The system config is fetched only after the SDK ids are stored, so every config request
        // runs with the gid and sid set.
        mPresenter.initSystem();
    }

    /**
     * 初始化SDK 失败
     *
     * @param message
     */
    @Override
    public void initSdkFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    /**
     * 初始化系统 成功
     *
     * @param initSystemBean
     */
    @Override
    public void initSystemSuccess(XXYInitSystemBean initSystemBean) {
        // Every value set here is read later in this class or elsewhere, for example the recharge
        // type by pay and the agreement and policy URLs by the consent links, so these reads see
        // defaults until this callback runs.
        AppConfig.setDeleteUserUrl(initSystemBean.getDeleteUserUrl());
        AppConfig.setDefaultLoginMode(initSystemBean.getDefaultLoginMode());
        AppConfig.setRechargeType(initSystemBean.getRechargeType());
        AppConfig.setIsOpenPhone(initSystemBean.isOpenPhone());
        AppConfig.setIsOpenEmail(initSystemBean.isOpenEmail());
        AppConfig.setIsOpenAccount(initSystemBean.isOpenAccount());
        AppConfig.setIsOpenBox(initSystemBean.isOpenBox());
        AppConfig.setIsOpenTryPlay(initSystemBean.isOpenTryPlay());
        AppConfig.setIsOpenQQ(initSystemBean.isOpenQQ());
        AppConfig.setIsOpenWeChat(initSystemBean.isOpenWeChat());
        AppConfig.setIsOpenWeiBo(initSystemBean.isOpenWeiBo());
        AppConfig.setIsOpenLocal(initSystemBean.isOpenLocal());
        AppConfig.setIsOpenRegister(initSystemBean.isOpenRegister());
        AppConfig.setUserAgreement(initSystemBean.getUserAgreement());
        AppConfig.setPrivatePolicy(initSystemBean.getPrivatePolicy());
        AppConfig.setBalledImg(initSystemBean.getBalledImg());
        AppConfig.setIsSettingPassword(initSystemBean.isSettingPassword());
        AppConfig.setIsOpenToGame(initSystemBean.isOpenToGame());
        AppConfig.setIsOpenSmall(initSystemBean.isOpenSmall());
        AppConfig.setIsOpenUpdatePassword(initSystemBean.isOpenUpdatePassword());
        AppConfig.setIsOpenWallet(initSystemBean.isOpenWallet());
        AppConfig.setIsOpenHome(initSystemBean.isOpenHome());
        AppConfig.setIsOpenCustomer(initSystemBean.isOpenCustomer());
        AppConfig.setIsOpenNews(initSystemBean.isOpenNews());
        AppConfig.setIsOpenSecretManager(initSystemBean.isOpenSecretManager());
        AppConfig.setIsOpenSecretPhone(initSystemBean.isOpenSecretPhone());
        AppConfig.setIsOpenSecretEmail(initSystemBean.isOpenSecretEmail());
        AppConfig.setIsOpenSecretQuestion(initSystemBean.isOpenSecretQuestion());
        AppConfig.setIsOpenRealNameAuth(initSystemBean.isOpenRealNameAuth());
        AppConfig.setIsOpenPayPassword(initSystemBean.isOpenPayPassword());
        AppConfig.setIsOpenDownloadManager(initSystemBean.isOpenDownloadManager());
        AppConfig.setIsOpenAppList(initSystemBean.isOpenAppList());
        AppConfig.setPackageBox(initSystemBean.getPackageBox());
        AppConfig.setRegSettingSecret(initSystemBean.getRegSettingSecret());
        AppConfig.setBallFunc(initSystemBean.getBallFunc());
        AppConfig.setHomeFunc(initSystemBean.getHomeFunc());
        // The game's init listener hears of success only once consent is stored; without it, the
        // config is loaded silently and the second initSdk call after the user agrees sends the
        // notice.
        String agreement = PreferenceUtil.getString(mContext, "agreement", "");
        if ("1".equals(agreement)){
            XXYManagerListener.getInstance().getInitSdkListener().initSdkSuccess(AppConfig.getGid(),AppConfig.getSid());
        }
    }

    /**
     * 初始化系统 失败
     *
     * @param message
     */
    @Override
    public void initSystemFail(String message) {
        // Failure reaches the game listener whatever the consent state; a failure in initSdk
        // itself only shows a toast and never calls the listener.
        XXYManagerListener.getInstance().getInitSdkListener().initSdkFail(message);
        ToastUtils.showToast(mContext, message);
    }

    /**
     * 游戏内充值(自定义) 生成订单 成功
     *
     * @param rechargeOrTransferBean
     */
    @Override
    public void createGameRechargeOrderSuccess(XXYRechargeOrTransferBean rechargeOrTransferBean) {
        // Only a response with recharge type 1 opens a page; the order code is passed as the URL
        // to load, and isRecharge tells XXYWebActivity this is a payment page.
        if (rechargeOrTransferBean.getRechargeType() == 1) {
            Intent intent = new Intent(mContext, XXYWebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title", "游戏充值");
            intent.putExtra("url", rechargeOrTransferBean.getOrderCode());
            intent.putExtra("isRecharge", true);
            mContext.startActivity(intent);
        }
    }

    /**
     * 游戏内充值(自定义) 生成订单 失败
     *
     * @param message
     */
    @Override
    public void createGameRechargeOrderFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    /**
     * 更新游戏角色 成功
     *
     * @param o
     */
    @Override
    public void uploadRoleSuccess(Object o) {
        // Only forwards to the listener; the response object is not read.
        XXYManagerListener.getInstance().getUpdateRoleListener().updateRoleSuccess();
    }

    /**
     * 更新游戏角色 失败
     *
     * @param message
     */
    @Override
    public void uploadRoleFail(String message) {
        XXYManagerListener.getInstance().getUpdateRoleListener().updateRoleFail(message);
        ToastUtils.showToast(mContext, message);
    }

    /**
     * 切换区服 成功
     *
     * @param initSdkBean
     */
    @Override
    public void changeGameServiceSuccess(XXYInitSdkBean initSdkBean) {
        // The server's reply replaces the ids set during initSdkSuccess, and the listener gets the
        // values read back from AppConfig.
        AppConfig.setGid(String.valueOf(initSdkBean.getGid()));
        AppConfig.setSid(String.valueOf(initSdkBean.getSid()));
        XXYManagerListener.getInstance().getChangeGameServiceListener().ChangeGameServiceSuccess(AppConfig.getGid(), AppConfig.getSid());
    }

    /**
     * 切换区服 失败
     *
     * @param message
     */
    @Override
    public void changeGameServiceFail(String message) {
        XXYManagerListener.getInstance().getChangeGameServiceListener().ChangeGameServiceFail(message);
        ToastUtils.showToast(mContext, message);
    }

    /**
     * 上传设备信息 成功
     *
     * @param o
     */
    @Override
    public void uploadDeviceInfoSuccess(Object o) {
        Log.d(TAG, "设备数据上传成功");
    }

    /**
     * 上传设备信息 失败
     *
     * @param message
     */
    @Override
    public void uploadDeviceInfoFail(String message) {
        Log.d(TAG, message);
    }

    /**
     * 上传网络信息 成功
     *
     * @param o
     */
    @Override
    public void uploadNetInfoSuccess(Object o) {
        Log.d(TAG, "网络数据上传成功");
    }

    /**
     * 上传网络信息 失败
     *
     * @param message
     */
    @Override
    public void uploadNetInfoFail(String message) {
        Log.d(TAG, message);
    }

    /**
     * 上传用户行为 成功
     *
     * @param o
     */
    @Override
    public void uploadUserBehaviorSuccess(Object o) {
        // Logs the stored currentFuncName, not anything taken from the response.
        Log.d(TAG, "用户进入“" + currentFuncName + "”");
    }

    /**
     * 上传用户行为 失败
     *
     * @param message
     */
    @Override
    public void uploadUserBehaviorFail(String message) {
        Log.d(TAG, message);
    }

    /**
     * 用户在线时长 成功
     *
     * @param o
     */
    @Override
    public void uploadUserOnlineTimeSuccess(Object o) {
        Log.d(TAG, "用户时长上传成功");
    }

    /**
     * 用户在线时长 失败
     *
     * @param message
     */
    @Override
    public void uploadUserOnlineTimeFail(String message) {
        Log.d(TAG, message);
    }

    /**
     * 退出登录 成功
     *
     * @param o
     */
    @Override
    public void logoutLoginSuccess(Object o) {
        // The listener is told before local state is cleared, so code in the listener that reads
        // AppConfig still sees the old uid and token.
        XXYManagerListener.getInstance().getExitLoginListener().exitLoginSuccess();
        ToastUtils.showToast(mContext, "退出登录成功");
        BaseAppManager.getInstance().clear();
        hideGameTool();
        AppConfig.setUid(null);
        AppConfig.setToken(null);
        AppConfig.setmUid(null);
    }

    /**
     * 退出登录 失败
     *
     * @param message
     */
    @Override
    public void logoutLoginFail(String message) {
        // Nothing local is cleared on failure, so the user stays logged in as far as AppConfig is
        // concerned.
        XXYManagerListener.getInstance().getExitLoginListener().exitLoginFail(message);
        ToastUtils.showToast(mContext, message);
    }

    /**
     * 获取支付结果 成功
     *
     * @param o
     */
    @Override
    public void getPayResultSuccess(Object o) {
        // Any success response counts as paid; the response object is not read.
        ToastUtils.showToast(mContext, "支付成功");
    }

    /**
     * 获取支付结果 失败
     *
     * @param message
     */
    @Override
    public void getPayResultFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    /**
     * 获取用户信息 成功
     *
     * @param loginBean
     */
    @Override
    public void getUserInfoSuccess(XXYLoginBean loginBean) {
        // Copies the profile fields into AppConfig, mapping server names to setter names, for
        // example weixin to WeChat, currency to coin and points to count.
        AppConfig.setNickName(loginBean.getNickName());
        AppConfig.setHeaderImg(loginBean.getHeadUrl());
        AppConfig.setCity(loginBean.getCity());
        AppConfig.setAddress(loginBean.getAddress());
        AppConfig.setSex(loginBean.getSex());
        AppConfig.setAge(loginBean.getAge());
        AppConfig.setPhone(loginBean.getPhone());
        AppConfig.setEmail(loginBean.getMail());
        AppConfig.setWeChat(loginBean.getWeixin());
        AppConfig.setQq(loginBean.getQq());
        AppConfig.setVipLevel(loginBean.getVip());
        AppConfig.setCoin(loginBean.getCurrency());
        AppConfig.setIntegral(loginBean.getIntegral());
        AppConfig.setCount(loginBean.getPoints());
        AppConfig.setIsFcm(loginBean.isFcmTwo());
        AppConfig.setIsStarVip(loginBean.isSvip());
        AppConfig.setIsPayPwd(loginBean.isPay());
        // Posted after all fields are stored, so subscribers reading AppConfig see the new values.
        EventBusUtils.sendEvent(new EventBusEvent<>(3));
    }

    /**
     * 获取用户信息 失败
     *
     * @param message
     */
    @Override
    public void getUserInfoFail(String message) {
        ToastUtils.showToast(mContext, message);
        // Posts the same event as the success path, so subscribers hear that the fetch finished
        // whether or not it worked.
        EventBusUtils.sendEvent(new EventBusEvent<>(3));
    }

    /**
     * 上线上报 成功
     *
     * @param o
     */
    @Override
    public void uploadOnLineSuccess(Object o) {
        Log.d(TAG, "上线上报成功");
    }

    /**
     * 上线上报 失败
     *
     * @param message
     */
    @Override
    public void uploadOnLineFail(String message) {
        // Unlike the other upload callbacks, which only log failures, this one shows the failure
        // message to the user.
        ToastUtils.showToast(mContext, message);
    }
}
