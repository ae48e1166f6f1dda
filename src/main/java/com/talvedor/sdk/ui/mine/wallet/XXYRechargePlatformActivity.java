/*
 * Lets the user pick a payment method and an amount, then recharges a currency wallet either for
 * their own account or for another account typed on screen. On start it asks the presenter for the
 * method list of the currency passed in the intent. When that list is not empty, its first method
 * is preselected, which triggers a second request for that method's preset amounts. The selected
 * method id, the preset or typed amount and the account go to the presenter's recharge call. In
 * platform mode the result launches Alipay or WeChat payment or reports success; in in-game mode
 * it opens a web page. rechargeAmt is written by the grid click handler, the custom-amount watcher
 * and the submit handler, so the last writer wins.
 */
package com.talvedor.sdk.ui.mine.wallet;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talvedor.sdk.adapter.XXYPayTypeAdapter;
import com.talvedor.sdk.adapter.XXYRechargeAdapter;
import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.bean.PayResult;
import com.talvedor.sdk.bean.XXYPayTypeAmtBean;
import com.talvedor.sdk.bean.XXYPayTypeBean;
import com.talvedor.sdk.bean.XXYRechargeOrTransferBean;
import com.talvedor.sdk.bean.XXYRechargePlatformBean;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.event.EventBusEvent;
import com.talvedor.sdk.event.EventBusUtils;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.RechargePlatformPresenter;
import com.talvedor.sdk.ui.XXYWebActivity;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.PreferenceUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.RechargePlatformView;
import com.talvedor.sdk.widget.MyGridView;
import com.talvedor.sdk.widget.MyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view for RechargePlatformPresenter and as its own click, item-click and text
 * listener. Presenter callbacks refill the two lists and the computed game-currency figure.
 */
public class XXYRechargePlatformActivity extends BaseActivity<RechargePlatformPresenter, XXYSdkModel>
        implements RechargePlatformView, AdapterView.OnItemClickListener, TextWatcher {

    private ImageView xxy_platform_recharge_back;

    private MyListView xxy_platform_recharge_type_listView;

    private TextView xxy_platform_recharge_currency;

    private EditText xxy_platform_recharge_account;

    private MyGridView xxy_platform_recharge_gridView;

    private EditText xxy_platform_recharge_customAmt;

    private TextView xxy_platform_recharge;

    private TextView xxy_platform_recharge_currency_num;
    private TextView xxy_platform_recharge_currency_num_unit;
    private TextView xxy_platform_paytitle;

    private XXYPayTypeAdapter payTypeAdapter;
    /**
     * Backs payTypeAdapter and is appended to, not replaced, by getPayTypeListSuccess; after a
     * list tap exactly one entry has its selected flag set.
     */
    private List<XXYPayTypeBean.ThirdPayMethodsBean> payTypeData = new ArrayList<>();

    /**
     * Preset amounts for the current method, rebuilt from scratch on each amount-list response;
     * the grid handler keeps at most one entry selected.
     */
    private List<XXYRechargePlatformBean> rechargeAmtData = new ArrayList<>();
    private XXYRechargeAdapter rechargeAdapter;

    private String currencyId;
    private String currencyName;//币种名称
    /**
     * True when recharging the logged-in account. In that case the account is read from
     * preferences and the account field is hidden.
     */
    private boolean isMySelf;

    /**
     * Amount as entered or as the preset price string; null when a preset is deselected or the
     * amount list reloads, and an empty string after the custom field is cleared.
     */
    private String rechargeAmt;//充值金额
    private String rechargeAccount;//充值账号

    /**
     * Supplies the rate from getMethodGameBlv() that turns an amount into the shown game-currency
     * count; it stays null until the method list arrives, which afterTextChanged checks for.
     */
    private XXYPayTypeBean.XyGameMethodBean xyGameMethodBean;
    /**
     * Id of the selected payment method sent with recharge; it is never set if the method list
     * comes back empty.
     */
    private String methodId;

    /**
     * Created and registered with the configured WeChat app id in initData before any WeChat
     * payment request can be sent.
     */
    private IWXAPI wxApi;


    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_recharge_platform");
    }

    @Override
    protected void initView() {
        xxy_platform_paytitle = findViewById(MResource.getViewId("xxy_platform_paytitle"));
        xxy_platform_recharge_back = findViewById(MResource.getViewId("xxy_platform_recharge_back"));
        xxy_platform_recharge_type_listView = findViewById(MResource.getViewId("xxy_platform_recharge_type_listView"));
        xxy_platform_recharge_currency = findViewById(MResource.getViewId("xxy_platform_recharge_currency"));
        xxy_platform_recharge_account = findViewById(MResource.getViewId("xxy_platform_recharge_account"));
        xxy_platform_recharge_gridView = findViewById(MResource.getViewId("xxy_platform_recharge_gridView"));
        xxy_platform_recharge_customAmt = findViewById(MResource.getViewId("xxy_platform_recharge_customAmt"));
        xxy_platform_recharge_currency_num = findViewById(MResource.getViewId("xxy_platform_recharge_currency_num"));
        xxy_platform_recharge_currency_num_unit = findViewById(MResource.getViewId("xxy_platform_recharge_currency_num_unit"));
        xxy_platform_recharge = findViewById(MResource.getViewId("xxy_platform_recharge"));

        xxy_platform_recharge_back.setOnClickListener(this);
        xxy_platform_recharge.setOnClickListener(this);

        xxy_platform_recharge_type_listView.setOnItemClickListener(this);
        xxy_platform_recharge_gridView.setOnItemClickListener(this);

        xxy_platform_recharge_customAmt.addTextChangedListener(this);

        // Only platform mode shows the method list and its title. In-game mode still fetches
        // methods and silently preselects the first one.
        if (AppConfig.getRechargeType() == 0) {//0:平台充值  1：游戏内充值
            xxy_platform_recharge_type_listView.setVisibility(View.VISIBLE);
            xxy_platform_paytitle.setVisibility(View.VISIBLE);
        } else {
            xxy_platform_recharge_type_listView.setVisibility(View.GONE);
            xxy_platform_paytitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE, true);
        EventBusUtils.register(this);
        wxApi = WXAPIFactory.createWXAPI(mContext, AppConfig.getWeChatAppId());
        wxApi.registerApp(AppConfig.getWeChatAppId());

        // The caller supplies whether this is a self-recharge and which currency id and name to
        // use; the name labels both the currency and the converted-amount unit.
        isMySelf = getIntent().getBooleanExtra("isMySelf", false);
        currencyId = getIntent().getStringExtra("currencyId");
        currencyName = getIntent().getStringExtra("currencyName");

        xxy_platform_recharge_currency.setText(currencyName);
        xxy_platform_recharge_currency_num_unit.setText(currencyName);
        if (isMySelf) {
            xxy_platform_recharge_account.setVisibility(View.GONE);
        } else {
            xxy_platform_recharge_account.setVisibility(View.VISIBLE);
        }

        // Starts the chain: method list, then preselect of the first method, then that method's
        // amount list.
        mPresenter.getPayTypeList(currencyId);//获取充值方式列表
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == MResource.getViewId("xxy_platform_recharge_back")) {
            finish();
        } else if (id == MResource.getViewId("xxy_platform_recharge")) {
            // Submission goes ahead only when MyUtil.isFastClick() returns true, so repeated taps
            // can be ignored.
            if (MyUtil.isFastClick()) {
                if (isMySelf) {
                    rechargeAccount = PreferenceUtil.getString(mContext, "account");
                } else {
                    rechargeAccount = xxy_platform_recharge_account.getText().toString().trim();
                    if (MyUtil.isEmpty(rechargeAccount)) {
                        ToastUtils.showToast(mContext, "请输入代充账号");
                        return;
                    }
                }

                // A non-empty custom amount overrides any preset. If the field is empty, the value
                // left by a grid selection is used instead.
                String customAmt = xxy_platform_recharge_customAmt.getText().toString().trim();
                if (!MyUtil.isEmpty(customAmt)) {
                    rechargeAmt = customAmt;
                }
                if (MyUtil.isEmpty(rechargeAmt)) {
                    ToastUtils.showToast(mContext, "请选择充值金额");
                    return;
                }

                // methodId is passed as is and can still be null if no method was ever loaded.
                mPresenter.recharge(AppConfig.getRechargeType(), currencyId, rechargeAccount, rechargeAmt, methodId);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Tells the two lists apart by comparing the parent of the tapped row view with each list.
        if (view.getParent() == xxy_platform_recharge_type_listView) {//充值方式选择
            // Clears every flag before setting the tapped one, so only one method shows as
            // selected; choosing a method reloads the amount grid.
            for (int j = 0; j < payTypeData.size(); j++) {
                payTypeData.get(j).setSelected(false);
            }
            methodId = String.valueOf(payTypeData.get(i).getMethodId());
            payTypeData.get(i).setSelected(true);
            payTypeAdapter.notifyDataSetChanged();
            mPresenter.getPayTypeAmtList(String.valueOf(payTypeData.get(i).getMethodId()));
        } else if (view.getParent() == xxy_platform_recharge_gridView) {
            // Toggle behaviour: tapping the already selected preset deselects it, and tapping
            // another moves the selection.
            for (int j = 0; j < rechargeAmtData.size(); j++) {
                if (j != i) {
                    rechargeAmtData.get(j).setSelected(false);
                }
            }
            rechargeAmtData.get(i).setSelected(!rechargeAmtData.get(i).isSelected());
            if (rechargeAmtData.get(i).isSelected()) {
                // Clearing the text fires afterTextChanged, which overwrites rechargeAmt with an
                // empty string, so the price must be assigned after this line. The field is hidden
                // so a typed value cannot override the preset.
                xxy_platform_recharge_customAmt.getText().clear();
                xxy_platform_recharge_customAmt.setVisibility(View.GONE);
                rechargeAmt = rechargeAmtData.get(i).getPrice();
                // Example: a price of "100" with a rate of 10 shows 1000.
                xxy_platform_recharge_currency_num.setText(String.valueOf(Integer.parseInt(rechargeAmt) * xyGameMethodBean.getMethodGameBlv().intValue()));
            } else {
                // Deselecting restores the custom field and resets the shown count to 0.
                rechargeAmt = null;
                xxy_platform_recharge_currency_num.setText("0");
                xxy_platform_recharge_customAmt.setVisibility(View.VISIBLE);
            }
            rechargeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void rechargeSuccess(final XXYRechargeOrTransferBean xxyRechargeOrTransferBean) {
        // Platform mode: the order either needs third-party payment or is already settled from the
        // balance.
        if (AppConfig.getRechargeType() == 0) {
            if (xxyRechargeOrTransferBean.getOrderPayMoney() > 0) {//充值金额大于0，则需要调起第三方支付
                if ("alipay_app".equals(xxyRechargeOrTransferBean.getOrderPayType())) {//支付宝
                    // payV2 blocks while the Alipay flow runs, so it runs on a new thread and
                    // hands its result map to mHandler for the UI thread.
                    Runnable payRun = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(XXYRechargePlatformActivity.this);
                            Map<String, String> result = alipay.payV2(xxyRechargeOrTransferBean.getOrderCode(), true);
                            Log.i("msp", result.toString());

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRun);
                    payThread.start();
                } else if ("weixin_app".equals(xxyRechargeOrTransferBean.getOrderPayType())) {//微信
                    try {
                        // For WeChat the order code is a JSON object whose fields are copied one
                        // by one into a PayReq.
                        JSONObject data = new JSONObject(xxyRechargeOrTransferBean.getOrderCode());
                        if (!data.equals(null)) {
                            PayReq request = new PayReq();
                            request.appId = data.getString("appid");
                            request.partnerId = data.getString("partnerid");
                            request.prepayId = data.getString("prepayid");
                            request.nonceStr = data.getString("noncestr");
                            request.timeStamp = data.getString("timestamp");
                            request.packageValue = data.getString("package");
                            request.sign = data.getString("sign");
                            wxApi.sendReq(request);
                        } else {
                            ToastUtils.showToast(mContext, "支付数据异常");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showToast(mContext, "支付数据异常");
                    }
                }
            } else {
                ToastUtils.showToast(mContext, "充值成功");
                // Goes through onClick's back branch, which finishes the activity.
                xxy_platform_recharge_back.callOnClick();
            }
        } else {//游戏内充值
            // Opens the returned URL in XXYWebActivity; this page stays open underneath.
            Bundle bundle = new Bundle();
            bundle.putString("title", "游戏充值");
            bundle.putString("url", xxyRechargeOrTransferBean.getOrderCode());//order_code 即为充值页面地址
            bundle.putBoolean("isRecharge", true);//标记为充值页面
            readyGo(XXYWebActivity.class, bundle);
        }
    }

    @Override
    public void rechargeFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getPayTypeListSuccess(XXYPayTypeBean xxyPayTypeBean) {
        xyGameMethodBean = xxyPayTypeBean.getXyGameMethod();
        payTypeData.addAll(xxyPayTypeBean.getThirdPayMethods());
        if (payTypeData.size() > 0) {
            // Preselects the first method and loads its amounts right away, so the user sees
            // presets without tapping.
            payTypeData.get(0).setSelected(true);
            methodId = String.valueOf(payTypeData.get(0).getMethodId());
            mPresenter.getPayTypeAmtList(methodId);
        }
        // The adapter is created once over the shared list; later responses only notify it.
        if (payTypeAdapter == null) {
            payTypeAdapter = new XXYPayTypeAdapter(mContext, payTypeData);
            xxy_platform_recharge_type_listView.setAdapter(payTypeAdapter);
        } else {
            payTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getPayTypeListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void getPayTypeAmtListSuccess(XXYPayTypeAmtBean xxyPayTypeAmtBean) {
        rechargeAmtData.clear();
        // A hidden custom field means a preset was chosen; that preset no longer exists in the new
        // list, so the amount is reset and the field shown again.
        if (xxy_platform_recharge_customAmt.getVisibility() != View.VISIBLE) {
            rechargeAmt = null;
            xxy_platform_recharge_currency_num.setText("0");
            xxy_platform_recharge_customAmt.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < xxyPayTypeAmtBean.getMethodMoney().size(); i++) {
            // Each returned price is wrapped unselected, so a fresh grid never has a selection.
            rechargeAmtData.add(new XXYRechargePlatformBean(xxyPayTypeAmtBean.getMethodMoney().get(i), false));
        }
        if (rechargeAdapter == null) {
            rechargeAdapter = new XXYRechargeAdapter(mContext, rechargeAmtData);
            xxy_platform_recharge_gridView.setAdapter(rechargeAdapter);
        } else {
            rechargeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getPayTypeAmtListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    /**
     * Message code for Alipay results posted from the payment thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the map returned by payV2; only resultStatus decides between the
                    // success and failure toast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast(mContext, "支付成功");
                        // On success the page closes through the back button's click handler.
                        xxy_platform_recharge_back.callOnClick();
                    } else {
                        ToastUtils.showToast(mContext, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit, including clearing the field, overwrites rechargeAmt.
        rechargeAmt = s.toString().trim();
        if (MyUtil.isEmpty(rechargeAmt) || xyGameMethodBean == null) {
            xxy_platform_recharge_currency_num.setText("0");
        } else {
            try {
                // Example: typing "25" with a rate of 4 shows 100; "2.5" throws
                // NumberFormatException and shows 0.
                xxy_platform_recharge_currency_num.setText(String.valueOf(Integer.parseInt(rechargeAmt) * xyGameMethodBean.getMethodGameBlv().intValue()));
            } catch (NumberFormatException e) {
                xxy_platform_recharge_currency_num.setText("0");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the EventBus registration made in initData.
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThreadEvent(EventBusEvent<Object> event) {
        // An event with code 2 closes the page through the back button's click handler.
        if (event.getCode() == 2) {
            xxy_platform_recharge_back.callOnClick();
        }
    }
}
