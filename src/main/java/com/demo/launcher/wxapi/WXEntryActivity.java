package com.demo.launcher.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talvedor.sdk.bean.XXYThirdLoginUserInfoBean;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.event.EventBusEvent;
import com.talvedor.sdk.event.EventBusUtils;
import com.talvedor.sdk.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信回调页：微信登录授权后，微信带着应答启动本页。授权成功时用 code 向微信换取 access_token 与 openid，
 * 再取得用户昵称与头像，以事件 1 交给登录页；用户拒绝或取消时直接关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** 微信开放平台接口地址 */
    public static String OAUTH_URL = "https://api.weixin.qq.com/";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private IWXAPI mWxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxApi = WXAPIFactory.createWXAPI(this, AppConfig.getWeChatAppId(), true);
        if (!mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!mWxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            getUserInfo(((SendAuth.Resp) baseResp).code);
        } else {//用户拒绝授权或取消
            finish();
        }
    }

    /**
     * 用授权 code 换取 access_token 与 openid，再取用户信息
     */
    private void getUserInfo(final String code) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                XXYThirdLoginUserInfoBean userInfo = null;
                try {
                    JSONObject token = get(HttpUrl.parse(OAUTH_URL + "sns/oauth2/access_token").newBuilder()
                            .addQueryParameter("appid", AppConfig.getWeChatAppId())
                            .addQueryParameter("secret", AppConfig.getWeChatAppKey())
                            .addQueryParameter("code", code)
                            .addQueryParameter("grant_type", "authorization_code")
                            .build());
                    JSONObject user = get(HttpUrl.parse(OAUTH_URL + "sns/userinfo").newBuilder()
                            .addQueryParameter("access_token", token.getString("access_token"))
                            .addQueryParameter("openid", token.getString("openid"))
                            .build());
                    userInfo = new XXYThirdLoginUserInfoBean();
                    userInfo.setOpenId(user.getString("openid"));
                    userInfo.setNickName(user.optString("nickname"));
                    userInfo.setHeadImg(user.optString("headimgurl"));
                    userInfo.setSex(String.valueOf(user.optInt("sex")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final XXYThirdLoginUserInfoBean result = userInfo;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            EventBusUtils.sendEvent(new EventBusEvent<Object>(1, result));
                        } else {
                            ToastUtils.showToast(WXEntryActivity.this, "微信授权失败");
                        }
                        finish();
                    }
                });
            }
        }).start();
    }

    private static JSONObject get(HttpUrl url) throws Exception {
        Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
        try {
            JSONObject json = new JSONObject(response.body().string());
            if (json.has("errcode") && json.getInt("errcode") != 0) {
                throw new IllegalStateException(json.optString("errmsg"));
            }
            return json;
        } finally {
            response.close();
        }
    }
}
