// Stand-in for the TaoShouYou channel SDK (com.taoshouyou.sdk), which can't be had here.
package com.taoshouyou.sdk.intf;

public interface TSYInterface {

    interface OnLoginListener {
        /** @param s JSON with userId and token */
        void onLoginSuccess(String s);

        void onloginFailed(int code);

        void onLoginCancel();
    }

    interface OnPayListener {
        void onPaySuccess(String s);

        void onPayFailed();

        void onPayCancel();
    }

    interface OnEnterGameListener {
        void onEnterGameSuccess(String s);

        void onEnterGameFailed(String s);
    }

    interface OnLogoutListener {
        /** @param s JSON with state, "0" when signed out */
        void onLogoutSuccess(String s);
    }
}
