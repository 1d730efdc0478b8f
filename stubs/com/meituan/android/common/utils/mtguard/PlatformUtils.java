package com.meituan.android.common.utils.mtguard;

/**
 * 替身（stand-in for the guard SDK's PlatformUtils）：SDK 版本号。
 */
public class PlatformUtils {
    public static String getSdkVersion() {
        return "0";
    }
}
