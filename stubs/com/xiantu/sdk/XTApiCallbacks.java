// Stand-in for the XianTu channel SDK (com.xiantu.sdk), which can't be had here: its callbacks.
package com.xiantu.sdk;

public interface XTApiCallbacks {

    interface OnRegisterCallbacks {
        void onRegistered();
    }

    interface OnLogoutCallbacks {
        void onLogout(int code);
    }

    interface OnAuthenticationCallbacks {
        void onAuthentication(AuthResult result);
    }

    interface OnlineTimeCallbacks {
        void onOnlineTime(int code);
    }

    interface OnExitGameCallbacks {
        void onExitGame();
    }

    interface OnAuthCallbacks {
        void onAuthSuccess(AuthResult authResult);

        void onAuthFailure();
    }

    interface OnUserPlayerCharactersCallbacks {
        void onSuccess();

        void onFailure();
    }

    /** 支付完成（已到账）时回调 */
    interface OnPaidCallbacks {
        void onPaid(int code);
    }
}
