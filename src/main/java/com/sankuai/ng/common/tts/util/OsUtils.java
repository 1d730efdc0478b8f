/*
 * Static checks of the host operating system and runtime, read from JVM system properties.
 * getOsName lowercases os.name and strips spaces, so "Windows 10" becomes "windows10". Each isX
 * method then tests whether that string contains its constant. isAndroid reads java.runtime.name
 * instead.
 */
package com.sankuai.ng.common.tts.util;

import com.sankuai.ng.common.log.Logger2;

/**
 * description: 判断OS系统
 *
 */
public final class OsUtils {
    /**
     * OS_MACOSX
     */
    public static final String OS_MACOSX = "macosx";

    /**
     * OS_LINUX
     */
    public static final String OS_LINUX = "linux";

    /**
     * OS_WINDOWS
     */
    public static final String OS_WINDOWS = "windows";

    /**
     * OS_WINDOWS_XP
     */
    public static final String OS_WINDOWS_XP = "windowsxp";

    /**
     * OS_WINDOWS_2003
     */
    public static final String OS_WINDOWS_2003 = "windows2003";

    /**
     * OS_WINDOWS_VISTA
     */
    public static final String OS_WINDOWS_VISTA = "windowsvista";

    /**
     * OS_WINDOWS_7
     */
    public static final String OS_WINDOWS_7 = "windows7";

    /**
     * OS_WINDOWS_8
     */
    public static final String OS_WINDOWS_8 = "windows8";

    /**
     * OS_WINDOWS_10
     */
    public static final String OS_WINDOWS_10 = "windows10";

    /**
     * if the operating system is mac
     *
     * @return true for mac, false else.
     */
    public static boolean isMacOs() {
        // contains rather than equals lets "Mac OS X", normalized to "macosx", match.
        return getOsName().contains(OS_MACOSX);
    }

    /**
     * isLinux
     *
     * @return boolean
     */
    public static boolean isLinux() {
        return getOsName().contains(OS_LINUX);
    }

    /**
     * if the operating system is windows
     *
     * @return true for windows, false else.
     */
    public static boolean isWindows() {
        // Every Windows constant starts with "windows", so this is true on any Windows version and
        // whenever a more specific Windows check is true.
        return getOsName().contains(OS_WINDOWS);
    }

    /**
     * if the operating system is windows_xp
     *
     * @return true for windows_xp, false else.
     */
    public static boolean isWindowsXp() {
        // "Windows XP" normalizes to "windowsxp", which this matches.
        return getOsName().contains(OS_WINDOWS_XP);
    }

    /**
     * if the operating system is windows_2003
     *
     * @return true for windows_2003, false else.
     */
    public static boolean isWindows2003() {
        return getOsName().contains(OS_WINDOWS_2003);
    }

    /**
     * if the operating system is windows_vista
     *
     * @return true for windows_vista, false else.
     */
    public static boolean isWindowsVista() {
        return getOsName().contains(OS_WINDOWS_VISTA);
    }

    /**
     * if the operating system is windows_7
     *
     * @return true for windows_7, false else.
     */
    public static boolean isWindows7() {
        return getOsName().contains(OS_WINDOWS_7);
    }

    /**
     * if the operating system is windows_8
     *
     * @return true for windows_8, false else.
     */
    public static boolean isWindows8() {
        return getOsName().contains(OS_WINDOWS_8);
    }

    /**
     * if the operating system is windows_10
     *
     * @return true for windows_10, false else.
     */
    public static boolean isWindows10() {
        return getOsName().contains(OS_WINDOWS_10);
    }

    /**
     * if the operating system is android
     *
     * @return true for android, false else.
     */
    public static boolean isAndroid() {
        boolean result;
        try {
            // The "" default turns a missing property into false rather than a
            // NullPointerException; the catch also covers a SecurityException from getProperty.
            String str = System.getProperty("java.runtime.name", "");
            result = str.toLowerCase().contains("android");
        } catch (Exception e) {
            Logger2.error("is android ", e);
            result = false;
        }
        return result;
    }

    private static String getOsName() {
        String os = System.getProperty("os.name");
        // A missing or empty os.name yields "", so every isX check returns false.
        if (StringUtils2.isEmpty(os)) {
            return "";
        }
        return os.toLowerCase().replace(" ", "");
    }
}
