package com.cy.yyjia.sdk.api;

import com.cy.yyjia.sdk.bean.BaseInfo;
import com.cy.yyjia.sdk.bean.LoginType;
import com.cy.yyjia.sdk.bean.MobileArea;
import com.cy.yyjia.sdk.bean.PayType;
import com.cy.yyjia.sdk.bean.SdkInitInfo;
import com.cy.yyjia.sdk.bean.ShareType;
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
            JSONObject jsonObject = new JSONObject(initJson);
            String isUpdate = jsonObject.getString("isUpdate");//是否提示 更新
            String updateUrl=jsonObject.getString("updateUrl");//更新地址

            String agreement=jsonObject.getString("agreement");//用户协议
            String privacyPolicy=jsonObject.getString("privacyPolicy");//隐私政策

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
            return sdkInitInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
