/*
 * 当前运行平台，由启动任务 PlatformInit 设入。
 */
package com.sankuai.ng.common.utils;

public final class PlatformHelper {

    /**
     * Volatile, so a platform set on one thread is seen by other threads without locking.
     */
    private static volatile AndroidPlatform platform;

    private PlatformHelper() {
    }

    public static void setPlatform(AndroidPlatform androidPlatform) {
        platform = androidPlatform;
    }
}
