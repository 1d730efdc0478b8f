/*
 * Detects the runtime platform by lowercasing a system property and looking for a substring. Any
 * RuntimeException is logged and gives false.
 */
package com.sankuai.ng.business.setting.util;

import com.sankuai.ng.common.log.Logger2;

/**
 * 系统平台相关
 */

public final class PlatformUtils2 {

    private static final String TAG = PlatformUtils2.class.getSimpleName();

    private PlatformUtils2() {
    }


    /**
     * 是不是运行在Android平台上
     */
    public static boolean isAndroid() {
        boolean result = false;
        try {
            // The default value keeps a missing property from causing a null dereference, so the
            // answer is simply false.
            String javaName = System.getProperty("java.runtime.name", "").toLowerCase();
            result = javaName.contains("android");
        } catch (RuntimeException e) {
            Logger2.error(TAG, "is android ", e);
        }
        return result;
    }

    /**
     * 是否运行在windows环境上
     */
    public static boolean isWindows() {
        boolean result = false;
        try {
            // os.name has no default, so if it is missing, toLowerCase throws
            // NullPointerException, which is caught and gives false; "Windows 10" matches.
            String os = System.getProperty("os.name").toLowerCase();
            result = os.contains("windows");
        } catch (RuntimeException e) {
            Logger2.error(TAG, "is windows ", e);
        }
        return result;
    }

    /**
     * 是否运行在Linux环境上
     */
    public static boolean isLinux() {
        boolean result = false;
        try {
            String os = System.getProperty("os.name").toLowerCase();
            result = os.contains("linux");
        } catch (RuntimeException e) {
            Logger2.error(TAG, "is linux ", e);
        }
        return result;
    }

}
