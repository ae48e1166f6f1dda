/*
 * Runs the payment screen for an in-game recharge. The game, role, amount and order number come
 * from Intent extras, and the presenter loads the payment methods and coupons. Picking a coupon or
 * typing a platform-balance amount ("currency" or "ticket") changes the shared fields couponCode,
 * currency and ticket, and each change re-requests pay info so the amount due is refreshed.
 * Submitting passes those same fields, together with methodId, to createGameRechargeOrder. The
 * returned bean then decides whether Alipay runs on a worker thread (its result comes back through
 * mHandler), a WeChat PayReq is sent, a web page opens, or the order counts as paid at once.
 */
package com.talvedor.sdk.ui.mine.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talvedor.sdk.XXYManagerListener;
import com.talvedor.sdk.XXYSdk;
import com.talvedor.sdk.adapter.XXYCouponAdapter;
import com.talvedor.sdk.adapter.XXYPayTypeAdapter;
import com.talvedor.sdk.adapter.XXYPlatformPayAdapter;
import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.bean.PayResult;
import com.talvedor.sdk.bean.XXYCouponBean;
import com.talvedor.sdk.bean.XXYPayInfoBean;
import com.talvedor.sdk.bean.XXYPayTypeBean;
import com.talvedor.sdk.bean.XXYRechargeOrTransferBean;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.event.EventBusEvent;
import com.talvedor.sdk.event.EventBusUtils;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.RechargeGamePresenter;
import com.talvedor.sdk.ui.XXYCustomerActivity;
import com.talvedor.sdk.ui.XXYWebActivity;
import com.talvedor.sdk.ui.mine.paypass.XXYPayPasswordActivity;
import com.talvedor.sdk.ui.secret.XXYSecretGuardCheckModeActivity;
import com.talvedor.sdk.utils.KeyBoardUtils;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.RechargeGameView;
import com.talvedor.sdk.widget.CustomDialog;
import com.talvedor.sdk.widget.MyListView;
import com.talvedor.sdk.widget.bottomdialog.BottomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//游戏充值
public class XXYRechargeGameActivity extends BaseActivity<RechargeGamePresenter, XXYSdkModel> implements RechargeGameView, XXYPlatformPayAdapter.InputContentListener, AdapterView.OnItemClickListener {
    /**
     * View references are bound by resource name in initView; the back button's click is also
     * reused elsewhere as the single way to close the screen.
     */
    private ImageView xxy_game_recharge_back;
    private ImageView xxy_game_recharge_customServer;
    private TextView xxy_game_recharge_consumeAmt;
    private TextView xxy_game_recharge_coupon;
    private MyListView xxy_game_recharge_currencyListView;
    private TextView xxy_game_recharge_payAmt;
    private MyListView xxy_game_recharge_payTypeListView;
    private TextView xxy_game_recharge;
    private LinearLayout xxy_game_recharge_payPwd_layout;
    private EditText xxy_game_recharge_payPwd;
    private TextView xxy_game_recharge_forget_payPwd;

    /**
     * The first five fields come from Intent extras. couponCode, currency and ticket stay null
     * until the user picks a coupon or enters a balance amount, and null means "not used" in every
     * presenter call.
     */
    private String gameSid;
    private String roleName;
    private String roleNumber;
    private String rechargeAmt;
    private String orderNo;
    private String couponCode;
    private String currency;
    private String ticket;
    /**
     * Holds the id of the selected third-party method. It is set when the type list first loads
     * and changed by onItemClick.
     */
    private String methodId;

    /**
     * payTypeData keeps at most one row selected. platformPayData rows are told apart only by
     * their method code, "currency" or "ticket"; other codes get no cap and no field.
     */
    private List<XXYPayTypeBean.ThirdPayMethodsBean> payTypeData = new ArrayList<>();
    private XXYPayTypeAdapter payTypeAdapter;
    private List<XXYPayTypeBean.XyPayMethodsBean> platformPayData = new ArrayList<>();
    private XXYPlatformPayAdapter platformPayAdapter;
    /**
     * Filled once by getCouponListSuccess. While it is empty, tapping the coupon view only shows a
     * toast.
     */
    private List<XXYCouponBean> xxyCouponData = new ArrayList<>();

    /**
     * The what-code that the Alipay worker thread puts on its result message, matched in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created and registered with the configured WeChat app id in initData, before any order can
     * be submitted.
     */
    private IWXAPI wxApi;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map that payV2 returned, posted by the pay thread in
                    // createGameRechargeOrderSuccess.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast(mContext, "支付成功");
                        // On success the global pay listener is told first. Clicking back then
                        // routes through onClick to finish().
                        XXYManagerListener.getInstance().getPayListener().paySuccess();
                        xxy_game_recharge_back.callOnClick();
                    } else {
                        // Any status other than the one checked above, including a cancel, is
                        // reported to the pay listener as a failure.
                        ToastUtils.showToast(mContext, "支付失败");
                        XXYManagerListener.getInstance().getPayListener().payFail("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected int initLayoutId() {
        // Layout and view ids are looked up by name at runtime through MResource instead of
        // compiled R constants.
        return MResource.getLayoutId("xxy_activity_recharge_game");
    }

    @Override
    protected void initView() {
        xxy_game_recharge_back = findViewById(MResource.getViewId("xxy_game_recharge_back"));
        xxy_game_recharge_customServer = findViewById(MResource.getViewId("xxy_game_recharge_customServer"));
        xxy_game_recharge_consumeAmt = findViewById(MResource.getViewId("xxy_game_recharge_consumeAmt"));//交易金额
        xxy_game_recharge_coupon = findViewById(MResource.getViewId("xxy_game_recharge_coupon"));
        xxy_game_recharge_currencyListView = findViewById(MResource.getViewId("xxy_game_recharge_currencyListView"));
        xxy_game_recharge_payAmt = findViewById(MResource.getViewId("xxy_game_recharge_payAmt"));
        xxy_game_recharge_payTypeListView = findViewById(MResource.getViewId("xxy_game_recharge_payTypeListView"));
        xxy_game_recharge = findViewById(MResource.getViewId("xxy_game_recharge"));
        xxy_game_recharge_payPwd_layout = findViewById(MResource.getViewId("xxy_game_recharge_payPwd_layout"));
        xxy_game_recharge_payPwd = findViewById(MResource.getViewId("xxy_game_recharge_payPwd"));
        xxy_game_recharge_forget_payPwd = findViewById(MResource.getViewId("xxy_game_recharge_forget_payPwd"));

        // Every clickable view goes to this activity's onClick, which dispatches by comparing ids
        // looked up by the same names. Taps on pay-type rows go to onItemClick.
        xxy_game_recharge_forget_payPwd.setOnClickListener(this);

        xxy_game_recharge_back.setOnClickListener(this);
        xxy_game_recharge_customServer.setOnClickListener(this);
        xxy_game_recharge_coupon.setOnClickListener(this);
        xxy_game_recharge.setOnClickListener(this);
        xxy_game_recharge_payTypeListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Registers with EventBus here so mainThreadEvent can close the screen. onDestroy
        // unregisters it.
        initStatusColor(Color.WHITE, true);
        EventBusUtils.register(this);
        wxApi = WXAPIFactory.createWXAPI(mContext, AppConfig.getWeChatAppId());
        wxApi.registerApp(AppConfig.getWeChatAppId());

        gameSid = getIntent().getStringExtra("gameSid");
        roleName = getIntent().getStringExtra("roleName");
        roleNumber = getIntent().getStringExtra("roleNumber");
        rechargeAmt = getIntent().getStringExtra("rechargeAmt");
        orderNo = getIntent().getStringExtra("orderNo");
        // Both the consumed and the payable amount start as the requested amount.
        // getPayInfoSuccess later replaces only the payable one.
        xxy_game_recharge_consumeAmt.setText(rechargeAmt);
        xxy_game_recharge_payAmt.setText(rechargeAmt);
        // The two requests run independently. Only the type-list success goes on to issue the
        // first getPayInfo, after methodId is set.
        mPresenter.getPayTypeList();
        mPresenter.getCouponList(rechargeAmt);

        // Concatenating with "" turns the flag into a string whatever its type. Any value other
        // than "1" opens the real-name authentication flow.
        if (!"1".equals(AppConfig.isIsFcm()+"")){
            XXYSdk.getInstance().showRealNameAuth();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == MResource.getViewId("xxy_game_recharge_back")) {
            finish();
        } else if (id == MResource.getViewId("xxy_game_recharge_customServer")) {
            readyGo(XXYCustomerActivity.class);
        } else if (id == MResource.getViewId("xxy_game_recharge_coupon")) {
            if (MyUtil.isEmpty(xxyCouponData)) {
                ToastUtils.showToast(mContext, "暂无可用优惠券");
            } else {
                showCoupon();
            }
        } else if (id == MResource.getViewId("xxy_game_recharge")) {
            // Submission goes ahead only when isFastClick returns true; otherwise the tap is
            // ignored.
            if (MyUtil.isFastClick()) {
                // With no balance amount entered, the order is created with a null password. Once
                // currency or ticket is set, for example currency "50", a pay password is
                // required.
                if (MyUtil.isEmpty(currency) && MyUtil.isEmpty(ticket)) {
                    mPresenter.createGameRechargeOrder(rechargeAmt, currency, ticket, methodId, couponCode, null, gameSid, orderNo, roleNumber, roleName);
                } else {
                    String payPwd = xxy_game_recharge_payPwd.getText().toString().trim();
                    if (TextUtils.isEmpty(payPwd)) {
                        ToastUtils.showToast(mContext, "请输入密码");
                    } else {
                        // If the account has no pay password yet, the user is sent to the
                        // set-password prompt instead of creating the order.
                        if (AppConfig.isIsPayPwd()) {
                            mPresenter.createGameRechargeOrder(rechargeAmt, currency, ticket, methodId, couponCode, payPwd, gameSid, orderNo, roleNumber, roleName);
                        } else {
                            isSetPayPwd();
                        }
                    }
                }
            }
        } else if (id == MResource.getViewId("xxy_game_recharge_forget_payPwd")) {
            isSetPayPwd();
        }
    }

    /**
     * The dialog cannot be dismissed by touch or back. Confirming starts the security check with
     * request code 1005, and onActivityResult continues to the password screen.
     */
    private void isSetPayPwd() {
        CustomDialog customDialog = new CustomDialog(mContext, MResource.getLayoutId("xxy_dialog_is_setting_pay_password"));
        customDialog.show();
        customDialog.setGravity(Gravity.CENTER);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.setBgRadius(10);
        TextView xxy_dialog_is_setting_remind = customDialog.findViewById(MResource.getViewId("xxy_dialog_is_setting_remind"));
        // The same dialog serves both "forgot password" and "no password yet"; only the reminder
        // text differs.
        if (AppConfig.isIsPayPwd()) {
            xxy_dialog_is_setting_remind.setText("您已设置密码，如需修改请验证密保");
        } else {
            xxy_dialog_is_setting_remind.setText("您尚未设置密码，请先验证密保");
        }
        customDialog.findViewById(MResource.getViewId("xxy_dialog_is_setting_cancel")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
        customDialog.findViewById(MResource.getViewId("xxy_dialog_is_setting_sure")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                readyGoForResult(XXYSecretGuardCheckModeActivity.class, 1005);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The password screen opens only when the security check returns result code 1006 for
        // request 1005. Any other outcome is ignored.
        if (requestCode == 1005 && resultCode == 1006) {
            readyGo(XXYPayPasswordActivity.class);
        }
    }

    //优惠券弹窗
    private void showCoupon() {
        // Shows the coupon list in a bottom sheet built from the layout and list id named below,
        // dimmed at 0.7.
        BottomDialog.create(getFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        ListView listView = v.findViewById(MResource.getViewId("xxy_pop_forget_password_question_listView"));
                        XXYCouponAdapter xxyCouponAdapter = new XXYCouponAdapter(mContext, xxyCouponData);
                        listView.setAdapter(xxyCouponAdapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                xxy_game_recharge_coupon.setText(xxyCouponData.get(position).getDiscodeName());
                                // Choosing a coupon stores its code and then resets both balance
                                // amounts, their row inputs and the password field. Amounts
                                // entered earlier are dropped, because their caps come from the
                                // pay info that is about to be re-requested.
                                couponCode = xxyCouponData.get(position).getDiscodeCode();
                                BottomDialog.cancel();

                                currency = null;
                                ticket = null;
                                for (int i = 0; i < platformPayData.size(); i++) {
                                    platformPayData.get(i).setInputAmt(null);
                                }
                                if (platformPayAdapter != null) {
                                    platformPayAdapter.notifyDataSetChanged();
                                }
                                xxy_game_recharge_payPwd_layout.setVisibility(View.GONE);

                                // currency and ticket are null at this point, so the request
                                // reflects only the coupon and the selected method.
                                mPresenter.getPayInfo(rechargeAmt, currency, ticket, methodId, couponCode);
                            }
                        });
                    }
                })
                .setLayoutRes(MResource.getLayoutId("xxy_pop_selected_secret_question"))
                .setDimAmount(0.7f)
                .show();
    }

    @Override
    public void getPayTypeListSuccess(XXYPayTypeBean xxyPayTypeBean) {
        // addAll appends, so each call adds rows. The list is requested once, from initData.
        payTypeData.addAll(xxyPayTypeBean.getThirdPayMethods());
        platformPayData.addAll(xxyPayTypeBean.getXyPayMethods());

        // The first third-party method is preselected so methodId is set before the first
        // getPayInfo. An empty list leaves methodId null.
        if (payTypeData.size() > 0) {
            payTypeData.get(0).setSelected(true);
            methodId = String.valueOf(payTypeData.get(0).getMethodId());
        }

        // The adapter is created on the first result; later calls only notify it.
        if (payTypeAdapter == null) {
            payTypeAdapter = new XXYPayTypeAdapter(mContext, payTypeData);
            xxy_game_recharge_payTypeListView.setAdapter(payTypeAdapter);
        } else {
            payTypeAdapter.notifyDataSetChanged();
        }

        if (platformPayAdapter == null) {
            // Passes this activity as the listener, so tapping a balance row calls inputContent
            // with that row's position.
            platformPayAdapter = new XXYPlatformPayAdapter(mContext, platformPayData, this);
            xxy_game_recharge_currencyListView.setAdapter(platformPayAdapter);
        } else {
            platformPayAdapter.notifyDataSetChanged();
        }

        // This is the first pay-info request, made with no balance and no coupon.
        mPresenter.getPayInfo(rechargeAmt, currency, ticket, methodId, couponCode);
    }

    @Override
    public void getPayTypeListFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void getCouponListSuccess(List<XXYCouponBean> xxyCouponBeans) {
        // Appended without clearing. The coupon popup shows whatever this list holds.
        xxyCouponData.addAll(xxyCouponBeans);
    }

    @Override
    public void getCouponListFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void getPayInfoSuccess(XXYPayInfoBean xxyPayInfoBean) {
        // The server's payable amount replaces the label. When it is 0 or less, the third-party
        // list hides, since nothing is left to pay that way.
        xxy_game_recharge_payAmt.setText(String.valueOf(xxyPayInfoBean.getTrade_pay_rmb()));
        if (xxyPayInfoBean.getTrade_pay_rmb() > 0) {
            xxy_game_recharge_payTypeListView.setVisibility(View.VISIBLE);
        } else {
            xxy_game_recharge_payTypeListView.setVisibility(View.GONE);
        }

        // Each balance row gets its server-side cap. The cap is shown as the hint and enforced by
        // clamping in inputContent.
        for (int i = 0; i < platformPayData.size(); i++) {
            if (TextUtils.equals(platformPayData.get(i).getMethodCode(), "currency")) {
                platformPayData.get(i).setTradeMaxAmt(xxyPayInfoBean.getTrade_max_currency());
            } else if (TextUtils.equals(platformPayData.get(i).getMethodCode(), "ticket")) {
                platformPayData.get(i).setTradeMaxAmt(xxyPayInfoBean.getTrade_max_ticket());
            }
        }
        if (platformPayData != null) {
            platformPayAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getPayInfoFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void createGameRechargeOrderSuccess(final XXYRechargeOrTransferBean xxyRechargeOrTransferBean) {
        // How orderCode is read depends on the branch: an Alipay order string for "alipay_app", a
        // JSON object for "weixin_app", or a URL when rechargeType is 1.
        Log.e("=======msp", xxyRechargeOrTransferBean.getOrderCode());
        if (xxyRechargeOrTransferBean.getOrderPayMoney() > 0) {
            if (xxyRechargeOrTransferBean.getRechargeType() == 0) {
                if ("alipay_app".equals(xxyRechargeOrTransferBean.getOrderPayType())) {
                    // payV2 blocks until the Alipay flow ends, so it runs on its own thread and
                    // sends the result map to mHandler for the main thread.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(XXYRechargeGameActivity.this);
                            Map<String, String> result = alipay.payV2(xxyRechargeOrTransferBean.getOrderCode(), true);
                            Log.i("msp", result.toString());

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else if ("weixin_app".equals(xxyRechargeOrTransferBean.getOrderPayType())) {
                    try {
                        // Each listed key is read with getString, so a missing key throws
                        // JSONException and ends in the catch with a toast.
                        JSONObject jsonObject = new JSONObject(xxyRechargeOrTransferBean.getOrderCode());
                        if (!jsonObject.equals(null)) {
                            PayReq req = new PayReq();
                            req.appId = jsonObject.getString("appid");
                            req.partnerId = jsonObject.getString("partnerid");
                            req.prepayId = jsonObject.getString("prepayid");
                            req.nonceStr = jsonObject.getString("noncestr");
                            req.timeStamp = jsonObject.getString("timestamp");
                            req.packageValue = jsonObject.getString("package");
                            req.sign = jsonObject.getString("sign");
                            // Hands the request to the WeChat client and returns. The outcome is
                            // not handled in this method.
                            wxApi.sendReq(req);
                        } else {
                            ToastUtils.showToast(mContext, "支付数据异常");
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        ToastUtils.showToast(mContext, "支付数据异常");
                    }
                }
            } else if (xxyRechargeOrTransferBean.getRechargeType() == 1) {
                // For rechargeType 1 the order code is opened as a URL in XXYWebActivity under the
                // recharge title.
                Bundle bundle = new Bundle();
                bundle.putString("title", "游戏充值");
                bundle.putString("url", xxyRechargeOrTransferBean.getOrderCode());
                bundle.putBoolean("isRecharge", true);
                readyGo(XXYWebActivity.class, bundle);
            }
        } else {
            // Nothing remains to pay, for example when a coupon and balances cover it, so success
            // is reported and the screen closes without a payment SDK.
            ToastUtils.showToast(mContext, "充值成功");
            XXYManagerListener.getInstance().getPayListener().paySuccess();
            xxy_game_recharge_back.callOnClick();
        }

    }

    @Override
    public void createGameRechargeOrderFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void inputContent(final int position) {
        final CustomDialog customDialog = new CustomDialog(mContext, MResource.getLayoutId("xxy_dialog_input_amt"));
        customDialog.show();
        customDialog.setGravity(Gravity.CENTER);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        TextView xxy_dialog_input_amt_title = customDialog.findViewById(MResource.getViewId("xxy_dialog_input_amt_title"));
        if (TextUtils.equals(platformPayData.get(position).getMethodCode(), "currency")) {
            xxy_dialog_input_amt_title.setText("平台币");
        } else if (TextUtils.equals(platformPayData.get(position).getMethodCode(), "ticket")) {
            xxy_dialog_input_amt_title.setText("点券");
        }
        final EditText xxy_dialog_input_amt_currency_num = customDialog.findViewById(MResource.getViewId("xxy_dialog_input_amt_currency_num"));
        xxy_dialog_input_amt_currency_num.setHint("请输入币种金额(注:最多可用" + platformPayData.get(position).getTradeMaxAmt() + ")");
        xxy_dialog_input_amt_currency_num.setText(platformPayData.get(position).getInputAmt());

        KeyBoardUtils.openKeyboard(xxy_dialog_input_amt_currency_num, mContext);
        xxy_dialog_input_amt_currency_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                if (!MyUtil.isEmpty(content)) {
                    // Clamps the value while typing. With a cap of 30, typing 45 replaces the text
                    // with "30". That setText runs the watcher again with a value equal to the
                    // cap, which passes.
                    if (Integer.parseInt(content) > platformPayData.get(position).getTradeMaxAmt()) {//金额大于最大可用此状态
                        xxy_dialog_input_amt_currency_num.setText(String.valueOf(platformPayData.get(position).getTradeMaxAmt()));
                    }
                }
            }
        });
        customDialog.findViewById(MResource.getViewId("xxy_dialog_input_amt_cancel")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                KeyBoardUtils.closeKeyboard(xxy_dialog_input_amt_currency_num, mContext);
            }
        });
        customDialog.findViewById(MResource.getViewId("xxy_dialog_input_amt_sure")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                KeyBoardUtils.closeKeyboard(xxy_dialog_input_amt_currency_num, mContext);
                final String content = xxy_dialog_input_amt_currency_num.getText().toString().trim();
                // Confirming with an empty field clears the row's amount instead of storing an
                // empty string.
                if (!MyUtil.isEmpty(content)) {
                    platformPayData.get(position).setInputAmt(content);
                } else {
                    platformPayData.get(position).setInputAmt(null);
                }
                // Entering a currency amount clears ticket, both the field and the ticket row, so
                // ticket is used only alongside a currency amount typed before it. Entering ticket
                // leaves currency as it is.
                if (TextUtils.equals(platformPayData.get(position).getMethodCode(), "currency")) {
                    currency = platformPayData.get(position).getInputAmt();
                    ticket = null;

                    for (int i = 0; i < platformPayData.size(); i++) {
                        if (TextUtils.equals(platformPayData.get(i).getMethodCode(), "ticket")) {
                            platformPayData.get(i).setInputAmt(null);
                            break;
                        }
                    }
                } else if (TextUtils.equals(platformPayData.get(position).getMethodCode(), "ticket")) {
                    ticket = platformPayData.get(position).getInputAmt();
                }
                platformPayAdapter.notifyDataSetChanged();

                // The password field is shown under the same condition onClick uses to require a
                // password.
                if (MyUtil.isEmpty(currency) && MyUtil.isEmpty(ticket)) {
                    xxy_game_recharge_payPwd_layout.setVisibility(View.GONE);
                } else {
                    xxy_game_recharge_payPwd_layout.setVisibility(View.VISIBLE);
                }

                // Recomputes the payable amount and caps with the new balance amounts.
                mPresenter.getPayInfo(rechargeAmt, currency, ticket, methodId, couponCode);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Keeps a single selection: every row is cleared, then the tapped one is marked and its id
        // becomes methodId. This does not re-request pay info.
        for (int i = 0; i < payTypeData.size(); i++) {
            payTypeData.get(i).setSelected(false);
        }
        methodId = String.valueOf(payTypeData.get(position).getMethodId());
        payTypeData.get(position).setSelected(true);
        payTypeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the destroyed activity no longer gets events.
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThreadEvent(EventBusEvent<Object> eventBusEvent) {
        // An event with code 2 closes the screen through the back button's click. Other codes are
        // ignored.
        if (eventBusEvent.getCode() == 2) {
            xxy_game_recharge_back.callOnClick();
        }
    }
}
