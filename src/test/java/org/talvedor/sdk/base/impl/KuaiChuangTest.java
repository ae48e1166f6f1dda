package org.talvedor.sdk.base.impl;

import org.junit.Test;

/** The adapter on the KuaiChuang SDK (com.kuaichuang.sdk, a Wancms SDK build): SdkImplKuaiChuang. */
public class KuaiChuangTest extends HuoWancmsCase {

    @Test
    public void logsInWithTheAppIdAndSwitches() {
        wancmsLogin(new SdkImplKuaiChuang(), "kuaichuang", "WANCMS_APPID");
    }

    @Test
    public void rolesAndPayReachTheSdk() throws Exception {
        wancmsRolesAndPay(new SdkImplKuaiChuang(), "kuaichuang");
    }

    @Test
    public void floatShowsHidesAndLogsOut() {
        wancmsFloat(new SdkImplKuaiChuang());
    }
}
