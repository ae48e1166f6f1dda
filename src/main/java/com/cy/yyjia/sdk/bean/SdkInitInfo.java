/*
 * Carries the initialization result: agreement and privacy-policy links, update flag and address,
 * the BaseInfo block, lists of share, login and payment types and phone areas, a preset account,
 * and merchant, auth, healthy-game and Android config. Every field has a plain getter and setter
 * with no checks, so any field reads null until set, and setters keep the reference they are given
 * rather than a copy. SdkConfig has setters with the same names and types for many of these
 * fields.
 */
package com.cy.yyjia.sdk.bean;

import java.util.List;

public class SdkInitInfo {

    private String agreement;
    /**
     * Kept as a string; nothing in this class parses it, so readers compare the raw text.
     */
    private String isUpdate;
    private String updateUrl;
    private String privacyPolicy;
    /**
     * The notice and floating-ball fields are reached through getBaseInfo, which returns null
     * until setBaseInfo runs.
     */
    private BaseInfo baseInfo;
    /**
     * The four lists stay null until their setters run, so check for null before iterating.
     */
    private List<ShareType> shareTypes;
    private List<LoginType> loginTypes;
    private List<PayType> payTypes;
    private List<MobileArea> mobileAreas;

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public List<MobileArea> getMobileAreas() {
        return mobileAreas;
    }

    public void setMobileAreas(List<MobileArea> mobileAreas) {
        this.mobileAreas = mobileAreas;
    }

    public List<ShareType> getShareTypes() {
        return shareTypes;
    }

    public void setShareTypes(List<ShareType> shareTypes) {
        this.shareTypes = shareTypes;
    }

    public List<LoginType> getLoginTypes() {
        return loginTypes;
    }

    public void setLoginTypes(List<LoginType> loginTypes) {
        this.loginTypes = loginTypes;
    }

    public List<PayType> getPayTypes() {
        return payTypes;
    }

    public void setPayTypes(List<PayType> payTypes) {
        this.payTypes = payTypes;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    private UserInfo accountInfo;
    private String merchantInfo;
    private AuthConfig authConfig;
    private HealthyGameConfig healthyGameConfig;
    private AndroidConfig androidConfig;
    /**
     * showMoreRegister and subAccountConfig are kept as raw strings with no parsing here.
     */
    private String showMoreRegister;
    private String subAccountConfig;

    // 一键注册时服务端给出的账号
    public UserInfo getAccountInfo() {
        return accountInfo;
    }

    /**
     * Replaces the stored reference; the previously stored object is not changed.
     */
    public void setAccountInfo(UserInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public String getMerchantInfo() {
        return merchantInfo;
    }

    public void setMerchantInfo(String merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    public AuthConfig getAuthConfig() {
        return authConfig;
    }

    public void setAuthConfig(AuthConfig authConfig) {
        this.authConfig = authConfig;
    }

    public HealthyGameConfig getHealthyGameConfig() {
        return healthyGameConfig;
    }

    public void setHealthyGameConfig(HealthyGameConfig healthyGameConfig) {
        this.healthyGameConfig = healthyGameConfig;
    }

    public AndroidConfig getAndroidConfig() {
        return androidConfig;
    }

    public void setAndroidConfig(AndroidConfig androidConfig) {
        this.androidConfig = androidConfig;
    }

    public String getShowMoreRegister() {
        return showMoreRegister;
    }

    public void setShowMoreRegister(String showMoreRegister) {
        this.showMoreRegister = showMoreRegister;
    }

    public String getSubAccountConfig() {
        return subAccountConfig;
    }

    public void setSubAccountConfig(String subAccountConfig) {
        this.subAccountConfig = subAccountConfig;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }
}
