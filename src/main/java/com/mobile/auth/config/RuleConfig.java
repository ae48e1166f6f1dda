package com.mobile.auth.config;

import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.gatewayauth.model.ConfigRule;
import com.mobile.auth.scheduler.ConditionalTask;

/**
 * Carries a ConfigRule as a scheduler task; the rule is set only by the two-argument constructor
 * and stays null with the one-argument one. It has no setter, and its condition check always
 * returns false.
 */
public class RuleConfig extends ConditionalTask {
    private ConfigRule rule;

    public RuleConfig(boolean runnable) {
        super(runnable);
    }

    public ConfigRule getRule() {
        try {
            return this.rule;
        } catch (Throwable e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    public RuleConfig(boolean runnable, ConfigRule configRule) {
        super(runnable);
        this.rule = configRule;
    }

    @Override // com.mobile.auth.scheduler.ConditionalTask
    public boolean checkCondition() {
        return false;
    }
}
