/*
 * Converts the server's initialization JSON text into a filled SdkInitInfo, or returns null if the
 * text cannot be parsed. Required top-level keys are read with getString. Nested objects and
 * arrays are passed as JSON text to JsonUtils, which turns them into beans and lists. Optional
 * keys are read with optString, so their absence never stops parsing.
 */
package com.cy.yyjia.sdk.api;

import com.cy.yyjia.sdk.bean.AndroidConfig;
import com.cy.yyjia.sdk.bean.AuthConfig;
import com.cy.yyjia.sdk.bean.BaseInfo;
import com.cy.yyjia.sdk.bean.HealthyGameConfig;
import com.cy.yyjia.sdk.bean.LoginType;
import com.cy.yyjia.sdk.bean.MobileArea;
import com.cy.yyjia.sdk.bean.PayType;
import com.cy.yyjia.sdk.bean.SdkInitInfo;
import com.cy.yyjia.sdk.bean.ShareType;
import com.cy.yyjia.sdk.bean.UserInfo;
import com.cy.yyjia.sdk.util.JsonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析 初始化信息
 */

public class InitInfoParser {

    public static SdkInitInfo parseInitInfo(String initJson){
        try {
            // Nine keys are required: isUpdate, updateUrl, agreement, privacyPolicy, baseInfo,
            // mobileAddr, share, login and payInfo. If the input is not a JSON object or any of
            // these keys is missing, getString throws JSONException and the method returns null,
            // so callers must check for null.
            JSONObject jsonObject = new JSONObject(initJson);
            String isUpdate = jsonObject.getString("isUpdate");//是否提示 更新
            String updateUrl=jsonObject.getString("updateUrl");//更新地址

            String agreement=jsonObject.getString("agreement");//用户协议
            String privacyPolicy=jsonObject.getString("privacyPolicy");//隐私政策

            // Android's org.json getString returns a nested object or array as its JSON text,
            // which is the form JsonUtils takes here.
            String baseInfoJson = jsonObject.getString("baseInfo");
            BaseInfo baseInfo=JsonUtils.fromJson(baseInfoJson,BaseInfo.class);
            String mobileAddr = jsonObject.getString("mobileAddr");
            List<MobileArea> mobileAreas=JsonUtils.fromJsonList(mobileAddr,MobileArea.class);
            String share = jsonObject.getString("share");
            List<ShareType> shareTypes=JsonUtils.fromJsonList(share,ShareType.class);
            String loginJson = jsonObject.getString("login");
            List<LoginType> loginTypes=JsonUtils.fromJsonList(loginJson,LoginType.class);
            String payInfoJson = jsonObject.getString("payInfo");
            List<PayType> payTypes=JsonUtils.fromJsonList(payInfoJson,PayType.class);;


            SdkInitInfo sdkInitInfo=new SdkInitInfo();
            sdkInitInfo.setIsUpdate(isUpdate);
            sdkInitInfo.setUpdateUrl(updateUrl);
            sdkInitInfo.setMobileAreas(mobileAreas);
            sdkInitInfo.setShareTypes(shareTypes);
            sdkInitInfo.setLoginTypes(loginTypes);
            sdkInitInfo.setPayTypes(payTypes);
            sdkInitInfo.setBaseInfo(baseInfo);
            sdkInitInfo.setAgreement(agreement);
            sdkInitInfo.setPrivacyPolicy(privacyPolicy);
            // optString gives an empty string for a missing key, so each optional entry reaches
            // JsonUtils or its setter as an empty string instead of failing the parse.
            sdkInitInfo.setAccountInfo(JsonUtils.fromJson(jsonObject.optString("accountInfo"), UserInfo.class));//一键注册账号
            sdkInitInfo.setMerchantInfo(jsonObject.optString("merchantInfo"));//商户信息
            sdkInitInfo.setAuthConfig(JsonUtils.fromJson(jsonObject.optString("authConfig"), AuthConfig.class));//认证配置
            sdkInitInfo.setHealthyGameConfig(JsonUtils.fromJson(jsonObject.optString("healthyGameConfig"), HealthyGameConfig.class));//健康游戏配置
            sdkInitInfo.setAndroidConfig(JsonUtils.fromJson(jsonObject.optString("androidConfig"), AndroidConfig.class));//android配置
            sdkInitInfo.setShowMoreRegister(jsonObject.optString("showMoreRegister"));//是否显示更多注册
            sdkInitInfo.setSubAccountConfig(jsonObject.optString("subAccountConfig"));//子账号配置
            return sdkInitInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
