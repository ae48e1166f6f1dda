package com.mchsdk.open;

/** Stand-in for the MC channel SDK (com.mchsdk.open): the login result (code 1 = signed in, -1 = failed). */
public class GPUserResult {
    private final int mErrCode;
    private final String accountNo;
    private final String token;
    private final String extraParam;

    public GPUserResult(int errCode, String accountNo, String token, String extraParam) {
        this.mErrCode = errCode;
        this.accountNo = accountNo;
        this.token = token;
        this.extraParam = extraParam;
    }

    protected GPUserResult(GPUserResult result) {
        this(result.mErrCode, result.accountNo, result.token, result.extraParam);
    }

    public int getmErrCode() {
        return mErrCode;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getToken() {
        return token;
    }

    public String getExtra_param() {
        return extraParam;
    }
}
