package com.mobile.auth.config;

import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.scheduler.ConditionalTask;

/**
 * Stores a token string and a flag for the scheduler, both with setters. Its condition check
 * reports a ready field that starts out false.
 */
public class TokenConfig extends ConditionalTask {
    private boolean flag;
    /**
     * No method here writes ready, so checkCondition keeps returning its initial false.
     */
    private boolean ready = false;
    private String token;

    /**
     * The token stays null until setToken is called.
     */
    public TokenConfig(boolean runnable, boolean flag) {
        super(runnable);
        this.flag = flag;
    }

    public String getToken() {
        try {
            return this.token;
        } catch (Throwable e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    public void setToken(String token) {
        try {
            this.token = token;
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    public void setFlag(boolean flag) {
        try {
            this.flag = flag;
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    @Override // com.mobile.auth.scheduler.ConditionalTask
    public boolean checkCondition() {
        try {
            return this.ready;
        } catch (Throwable e) {
            ErrorReporter.report(e);
            return false;
        }
    }
}
