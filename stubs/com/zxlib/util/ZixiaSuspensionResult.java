// Stand-in for the Zixia channel SDK (com.zxlib), which can't be had here.
package com.zxlib.util;

public interface ZixiaSuspensionResult {
    void switchAccount();

    void onFailure(ZError error);
}
