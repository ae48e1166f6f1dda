package com.talvedor.sdk.bean;

/**
 * 登录、注册、用户信息
 */
public class XXYLoginBean {

    private String uid;
    private String mUid;//小号ID
    private String account;
    private String token;
    private String nickName;
    private String headUrl;
    private String city;
    private String address;
    private String sex;//性别 1男2女3保密
    private int age;
    private String phone;
    private String mail;
    private String weixin;
    private String qq;
    private int vip;
    private long currency;//平台币
    private long integral;//积分
    private long points;//总款项
    private int fcmTwo;//实名状态 1已实名 0未实名 2游客未实名 3未成年超时
    private boolean svip;
    private boolean pay;//是否设置支付密码
    private boolean bindPhone;
    private boolean bindMail;
    private boolean bindQuestion;

    public String getUid() {
        return uid;
    }

    public String getmUid() {
        return mUid;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getPhone() {
        return phone;
    }

    public String getMail() {
        return mail;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getQq() {
        return qq;
    }

    public int getVip() {
        return vip;
    }

    public long getCurrency() {
        return currency;
    }

    public long getIntegral() {
        return integral;
    }

    public long getPoints() {
        return points;
    }

    public int isFcmTwo() {
        return fcmTwo;
    }

    public boolean isSvip() {
        return svip;
    }

    public boolean isPay() {
        return pay;
    }

    public boolean isBindPhone() {
        return bindPhone;
    }

    public boolean isBindMail() {
        return bindMail;
    }

    public boolean isBindQuestion() {
        return bindQuestion;
    }
}
