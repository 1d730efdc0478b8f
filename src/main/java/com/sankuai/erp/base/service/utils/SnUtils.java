/*
 * Hands back the platform's Build.SERIAL value unchanged, with its deprecation warning suppressed.
 */
package com.sankuai.erp.base.service.utils;

import android.os.Build;

/**
 * 设备序列号（SN）：取系统登记的硬件序列号，取不到时为 Build.UNKNOWN
 */
public final class SnUtils {

    private SnUtils() {
    }

    @SuppressWarnings("deprecation")
    public static String getSn() {
        return Build.SERIAL;
    }
}
