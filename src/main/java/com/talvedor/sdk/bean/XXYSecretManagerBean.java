/*
 * Holds three binding flags for an account (phone, email and security question) as primitive
 * booleans that default to false until set.
 */
package com.talvedor.sdk.bean;

public class XXYSecretManagerBean {

    /**
     * isBindPhone : true
     * isBindEmail : false
     * isBindQuestion : true
     */

    private boolean isBindPhone;
    /**
     * The setters drop the is prefix, so JavaBeans introspection sees the properties bindPhone,
     * bindEmail and bindQuestion, while the fields keep the isBind names used by the sample keys.
     */
    private boolean isBindEmail;
    private boolean isBindQuestion;

    public boolean isBindPhone() {
        return isBindPhone;
    }

    public void setBindPhone(boolean bindPhone) {
        isBindPhone = bindPhone;
    }

    public boolean isBindEmail() {
        return isBindEmail;
    }

    public void setBindEmail(boolean bindEmail) {
        isBindEmail = bindEmail;
    }

    public boolean isBindQuestion() {
        return isBindQuestion;
    }

    public void setBindQuestion(boolean bindQuestion) {
        isBindQuestion = bindQuestion;
    }
}
