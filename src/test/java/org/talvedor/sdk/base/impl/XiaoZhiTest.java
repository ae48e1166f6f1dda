package org.talvedor.sdk.base.impl;

import org.junit.Test;

/** The adapter on the XiaoZhi SDK (com.sdk.ijzd, a Wancms SDK build): SdkImplXiaoZhi. */
public class XiaoZhiTest extends HuoWancmsCase {

    @Test
    public void logsInWithTheAppIdAndSwitches() {
        wancmsLogin(new SdkImplXiaoZhi(), "ijzd", "VHSDK_APPID");
    }

    @Test
    public void rolesAndPayReachTheSdk() throws Exception {
        wancmsRolesAndPay(new SdkImplXiaoZhi(), "ijzd");
    }

    @Test
    public void floatShowsHidesAndLogsOut() {
        wancmsFloat(new SdkImplXiaoZhi());
    }
}
