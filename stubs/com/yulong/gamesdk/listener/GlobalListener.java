// Stand-in for the YuLong channel SDK (com.yulong.gamesdk), which can't be had here: the listener that gets its init, login,
// logout and role report results.
package com.yulong.gamesdk.listener;

public interface GlobalListener {
    void initSuccess();

    void initFailed();

    void loginSuccess(String userId, String userName);

    void getToken(String token);

    void logout();

    void reportSuccess();

    void reportFailed();
}
