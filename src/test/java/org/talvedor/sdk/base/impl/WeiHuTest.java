package org.talvedor.sdk.base.impl;

import org.junit.Test;

/** The adapter on the WeiHu SDK (com.vh.sdk, a Wancms SDK build): SdkImplWeiHu. */
public class WeiHuTest extends HuoWancmsCase {

    @Test
    public void logsInWithTheAppIdAndSwitches() {
        wancmsLogin(new SdkImplWeiHu(), "vh", "VHSDK_APPID");
    }

    @Test
    public void rolesAndPayReachTheSdk() throws Exception {
        wancmsRolesAndPay(new SdkImplWeiHu(), "vh");
    }

    @Test
    public void floatShowsHidesAndLogsOut() {
        wancmsFloat(new SdkImplWeiHu());
    }
}
