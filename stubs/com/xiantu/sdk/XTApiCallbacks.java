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

    /** 支付结果回调：1 支付成功，-1 支付失败 */
    interface OnPaidCallbacks {
        void onPaid(int code);
    }
}
