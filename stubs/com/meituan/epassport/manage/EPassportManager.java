/*
 * 替身（stand-in for the sign-in SDK's account-management module）：这里没有要装的管理页，init 只记下已初始化
 */
package com.meituan.epassport.manage;

public final class EPassportManager {

    private static volatile boolean initialized;

    private EPassportManager() {
    }

    public static void init() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
