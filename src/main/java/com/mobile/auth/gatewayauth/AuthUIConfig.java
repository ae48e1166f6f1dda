package com.mobile.auth.gatewayauth;

/**
 * 授权页界面配置
 */
public class AuthUIConfig {
    private final boolean switchAccHidden;
    private final boolean statusBarHidden;

    private AuthUIConfig(Builder builder) {
        this.switchAccHidden = builder.switchAccHidden;
        this.statusBarHidden = builder.statusBarHidden;
    }

    public boolean isSwitchAccHidden() {
        return switchAccHidden;
    }

    public boolean isStatusBarHidden() {
        return statusBarHidden;
    }

    public static class Builder {
        private boolean switchAccHidden;
        private boolean statusBarHidden;

        /**
         * 隐藏“切换其他登录方式”
         */
        public Builder setSwitchAccHidden(boolean hidden) {
            this.switchAccHidden = hidden;
            return this;
        }

        /**
         * 授权页全屏，隐藏状态栏
         */
        public Builder setStatusBarHidden(boolean hidden) {
            this.statusBarHidden = hidden;
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
