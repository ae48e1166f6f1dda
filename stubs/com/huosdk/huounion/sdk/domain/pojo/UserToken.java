package com.huosdk.huounion.sdk.domain.pojo;

/** Stand-in for the Huo union SDK's signed-in user (com.huosdk.huounion.sdk). */
public class UserToken {

    public String cp_mem_id;
    public String cp_user_token;

    public UserToken(String memId, String userToken) {
        cp_mem_id = memId;
        cp_user_token = userToken;
    }
}
