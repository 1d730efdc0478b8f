package com.meituan.crashreporter.util;

import android.content.Context;

/**
 * 替身（stand-in for the crash reporter SDK's AppUtils）：读本应用的版本名，读不到时为 null。
 */
public class AppUtils {

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable e) {
            return null;
        }
    }
}
