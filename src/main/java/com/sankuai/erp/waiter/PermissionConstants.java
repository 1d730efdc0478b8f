/*
 * Groups the Android permission names for Wi-Fi state, internet access and external storage reads
 * and writes as string constants in the nested Permission class, so callers need not repeat the
 * literal strings.
 */
package com.sankuai.erp.waiter;

import com.meituan.robust.ChangeQuickRedirect;

public final class PermissionConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class Permission {
        public static final String ACCESS_WIFI_STATE = "android.permission.ACCESS_WIFI_STATE";
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String INTERNET = "android.permission.INTERNET";
        public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
        public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    }
}
