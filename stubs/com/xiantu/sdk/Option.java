// Stand-in for the XianTu channel SDK (com.xiantu.sdk), which can't be had here: the options it is registered with.
package com.xiantu.sdk;

public class Option {
    String promoteId;
    String promoteAccount;
    String gameId;
    String gameName;
    String accessKey;
    String ipAddress;
    boolean debug;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final Option option = new Option();

        public Builder setPromoteId(String promoteId) {
            option.promoteId = promoteId;
            return this;
        }

        public Builder setPromoteAccount(String promoteAccount) {
            option.promoteAccount = promoteAccount;
            return this;
        }

        public Builder setGameId(String gameId) {
            option.gameId = gameId;
            return this;
        }

        public Builder setGameName(String gameName) {
            option.gameName = gameName;
            return this;
        }

        public Builder setAccessKey(String accessKey) {
            option.accessKey = accessKey;
            return this;
        }

        public Builder setIpAddress(String ipAddress) {
            option.ipAddress = ipAddress;
            return this;
        }

        public Builder setDebug(boolean debug) {
            option.debug = debug;
            return this;
        }

        public Option build() {
            return option;
        }
    }
}
