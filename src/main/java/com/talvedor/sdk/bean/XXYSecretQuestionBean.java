package com.talvedor.sdk.bean;

/**
 * 密保问题
 */
public class XXYSecretQuestionBean {

    private String questionId;
    private String question;

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }
}
