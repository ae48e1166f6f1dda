/*
 * Holds customer-service contact details as plain strings, with getters and setters that store and
 * return values unchanged.
 */
package com.talvedor.sdk.bean;

public class XXYCustomerInfoBean {
    /**
     * Every field is a String with no format check, so phone numbers, hours and mail addresses are
     * kept exactly as given. Each field is null until its setter runs.
     */
    private String serviceName;//客服名称
    private String serviceTime;//客服工作时间
    private String serviceTel;//客服电话
    private String serviceQQ;//客服QQ
    private String serviceWeChat;//客服微信
    private String serviceMail;//客服电邮
    private String serviceAddress;//客服地址

    /**
     * Getters return the stored field as is, so a null from a missing value reaches the caller and
     * must be handled before display.
     */
    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getServiceQQ() {
        return serviceQQ;
    }

    public void setServiceQQ(String serviceQQ) {
        this.serviceQQ = serviceQQ;
    }

    public String getServiceWeChat() {
        return serviceWeChat;
    }

    public void setServiceWeChat(String serviceWeChat) {
        this.serviceWeChat = serviceWeChat;
    }

    public String getServiceMail() {
        return serviceMail;
    }

    public void setServiceMail(String serviceMail) {
        this.serviceMail = serviceMail;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }
}
