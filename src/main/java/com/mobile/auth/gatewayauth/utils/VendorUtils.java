package com.mobile.auth.gatewayauth.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 运营商类型：厂商配置中的 vendor key 与 SIM 卡的运营商
 */
public class VendorUtils {
    public static final int VENDOR_CMCC = 1;
    public static final int VENDOR_CUCC = 2;
    public static final int VENDOR_CTCC = 3;
    public static final int VENDOR_UNKNOWN = 4;

    /**
     * 厂商配置的 vendor key 对应的运营商
     */
    public static int getVendorType(String vendorKey) {
        if ("cmcc".equals(vendorKey)) {
            return VENDOR_CMCC;
        } else if ("cucc".equals(vendorKey)) {
            return VENDOR_CUCC;
        } else if ("ctcc".equals(vendorKey)) {
            return VENDOR_CTCC;
        }
        return VENDOR_UNKNOWN;
    }

    /**
     * 当前 SIM 卡的运营商，无卡或非国内运营商为 {@link #VENDOR_UNKNOWN}
     */
    public static int getSimVendorType(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null || manager.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return VENDOR_UNKNOWN;
        }
        String operator = manager.getSimOperator();
        if (operator == null) {
            return VENDOR_UNKNOWN;
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return VENDOR_CMCC;
            case "46001":
            case "46006":
            case "46009":
                return VENDOR_CUCC;
            case "46003":
            case "46005":
            case "46011":
                return VENDOR_CTCC;
            default:
                return VENDOR_UNKNOWN;
        }
    }
}
