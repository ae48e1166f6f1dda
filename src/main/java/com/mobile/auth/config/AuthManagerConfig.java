package com.mobile.auth.config;

import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.gatewayauth.manager.auth.AuthManager;
import com.mobile.auth.gatewayauth.manager.base.BaseManager;
import com.mobile.auth.scheduler.ConditionalTask;

/**
 * Holds an AuthManager, a BaseManager and an enabled flag as a task for the scheduler. Each
 * accessor reports any Throwable through ErrorReporter and falls back to false or null. The
 * condition check is fixed at false whatever the stored values are.
 */
public class AuthManagerConfig extends ConditionalTask {
    private BaseManager baseManager;
    private boolean enabled;
    private AuthManager manager;

    /**
     * runnable goes straight to ConditionalTask; the managers stay null and enabled stays false
     * until their setters are called.
     */
    public AuthManagerConfig(boolean runnable) {
        super(runnable);
    }

    public void setManager(AuthManager manager) {
        try {
            this.manager = manager;
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    public void setBaseManager(BaseManager baseManager) {
        try {
            this.baseManager = baseManager;
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    public void setEnabled(boolean enabled) {
        try {
            this.enabled = enabled;
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    public boolean isEnabled() {
        try {
            return this.enabled;
        } catch (Throwable e) {
            ErrorReporter.report(e);
            return false;
        }
    }

    public BaseManager getBaseManager() {
        try {
            return this.baseManager;
        } catch (Throwable e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    public AuthManager getManager() {
        try {
            return this.manager;
        } catch (Throwable e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /**
     * Returns false no matter which managers are set or whether the task is enabled.
     */
    @Override // com.mobile.auth.scheduler.ConditionalTask
    public boolean checkCondition() {
        return false;
    }
}
