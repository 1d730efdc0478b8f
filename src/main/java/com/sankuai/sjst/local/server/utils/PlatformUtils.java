/*
 * isAndroid reads HostContext on each call; the other checks use system properties, with os.name
 * read once at class load.
 */
package com.sankuai.sjst.local.server.utils;

import com.sankuai.sjst.local.server.config.PlatformType;
import com.sankuai.sjst.local.server.config.context.HostContext;

/**
 * 运行平台判断：安卓看启动参数的平台类型，其余看 JVM 的 os.name / os.arch
 */
public class PlatformUtils {

    /**
     * Lowercased so the contains checks ignore case; a missing property gives "" and every check
     * false.
     */
    private static final String OS_NAME = System.getProperty("os.name", "").toLowerCase();

    private PlatformUtils() {
    }

    public static boolean isAndroid() {
        return PlatformType.ANDROID.equals(HostContext.getPlatformType());
    }

    public static boolean isWindows() {
        return OS_NAME.contains("windows");
    }

    public static boolean isMac() {
        return OS_NAME.contains("mac");
    }

    public static boolean isLinux() {
        return OS_NAME.contains("linux");
    }

    public static boolean is86() {
        String arch = System.getProperty("os.arch", "");
        // Only 32-bit names match: "x86", or "i386" to "i686"; "amd64" and "x86_64" give false.
        return arch.equals("x86") || arch.matches("i[3-6]86");
    }
}
