package com.mobile.auth.config;

import android.util.SparseArray;

import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.gatewayauth.model.VendorConfig;
import com.mobile.auth.scheduler.ConditionalTask;

/**
 * Base for configuration tasks built from a JSON string and a key, both fixed at construction,
 * plus an enabled flag and a message that a subclass sets while it loads. Subclasses expose their
 * parsed vendor entries through getVendorConfigs; in VendorConfigs the array keys are vendor types
 * taken from VendorUtils.
 */
public abstract class BaseConfig extends ConditionalTask {
    private boolean enabled;
    private String json;
    private String key;
    private String message;

    /**
     * json and key have no setters, so they keep these values for the life of the object, and a
     * subclass constructor can read them right after the super call.
     */
    public BaseConfig(boolean runnable, String json, String key) {
        super(runnable);
        this.json = json;
        this.key = key;
    }

    public abstract SparseArray<VendorConfig> getVendorConfigs();

    public void setMessage(String message) {
        try {
            this.message = message;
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

    /**
     * A message that was never set reads as an empty string, so callers need no null check; only
     * the catch path gives null.
     */
    public String getMessage() {
        try {
            if (this.message == null) {
                return "";
            }
            return this.message;
        } catch (Throwable e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    public String getJson() {
        try {
            return this.json;
        } catch (Throwable e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    public String getKey() {
        try {
            return this.key;
        } catch (Throwable e) {
            ErrorReporter.report(e);
            return null;
        }
    }
}
