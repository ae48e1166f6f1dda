// Stand-in for the PK game SDK (com.hnxd.pksuper.protocol), which can't be had here.
package com.hnxd.pksuper.protocol.response;

public class PkUserInfo {

    private final String publish_user_id;
    private final String cp_user_token;

    public PkUserInfo(String publishUserId, String cpUserToken) {
        publish_user_id = publishUserId;
        cp_user_token = cpUserToken;
    }

    public String getPublish_user_id() {
        return publish_user_id;
    }

    public String getCp_user_token() {
        return cp_user_token;
    }

    @Override
    public String toString() {
        return "PkUserInfo{publish_user_id='" + publish_user_id + "', cp_user_token='" + cp_user_token + "'}";
    }
}
