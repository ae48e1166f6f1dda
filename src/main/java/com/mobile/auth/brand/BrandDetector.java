/*
 * Maps the device's Build.BRAND string to an integer brand code. detectBrand matches the string
 * case-insensitively against two names and returns an enum value, and toBrandCode turns that value
 * into a number.
 */
package com.mobile.auth.brand;

import android.annotation.SuppressLint;
import android.os.Build;

@SuppressLint("NewApi")
public class BrandDetector {
    public enum Brand {
        UNKNOWN, SAMSUNG, HUAWEI
    }

    static int getBrandCode() {
        Brand brand = detectBrand();
        return toBrandCode(brand);
    }

    // HUAWEI -> 0, SAMSUNG -> 1, anything else -> -1
    private static int toBrandCode(Brand brand) {
        int result = -1;

        // UNKNOWN has no case here, so it keeps the -1 default.
        switch (brand) {
            case HUAWEI:
                result = 0;
                break;
            case SAMSUNG:
                result = 1;
                break;
        }

        return result;
    }

    private static Brand detectBrand() {
        String brand = Build.BRAND;

        // Matching ignores case, so "SAMSUNG" or "Samsung" also yields SAMSUNG.
        if (brand.equalsIgnoreCase("samsung")) {
            return Brand.SAMSUNG;
        } else if (brand.equalsIgnoreCase("Huawei")) {
            return Brand.HUAWEI;
        }

        return Brand.UNKNOWN;
    }
}
