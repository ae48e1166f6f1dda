/*
 * Carries a uid, an account name and a big-account flag together; all three are set at
 * construction and can be changed afterwards through the setters.
 */
package com.talvedor.sdk.bean;

public class XXYSmallToGameBean {

    private String mUid;
    private String account;
    private boolean isBigAccount;

    /**
     * This is the only constructor and it takes all three values, so each instance starts with
     * them set; null strings are stored as given.
     */
    public XXYSmallToGameBean(String mUid, String account, boolean isBigAccount) {
        this.mUid = mUid;
        this.account = account;
        this.isBigAccount = isBigAccount;
    }

    public String getmUid() {
        return mUid;
    }

    public void setmUid(String mUid) {
        this.mUid = mUid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isBigAccount() {
        return isBigAccount;
    }

    public void setBigAccount(boolean bigAccount) {
        isBigAccount = bigAccount;
    }
}
