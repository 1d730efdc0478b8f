/*
 * Every void method is empty, so isTunnelEnabled stays false even after setTunnelEnabled(true).
 */
package com.dianping.nvnetwork;

import android.content.Context;

/**
 * 替身（stand-in for the maker's long-link network tunnel SDK）：启动时的开关与参数都不起作用；
 * 这里没有隧道服务，应用的请求都走普通 HTTP。
 */
public final class SharkGlobal {

    private SharkGlobal() {
    }

    /**
     * 设备标识来源。
     */
    public interface DeviceIdProvider {
        String getDeviceId();
    }

    public static void disableCip(boolean disabled) {
    }

    public static void setTunnelEnabled(boolean enabled) {
    }

    /**
     * 长连接隧道是否可用；这里没有隧道服务，总是不可用。
     */
    public static boolean isTunnelEnabled() {
        return false;
    }

    public static void setDebug(boolean debug) {
    }

    public static void setDebugLog(boolean debugLog) {
    }

    public static void setDebugServer(String host, int port) {
    }

    public static void init(Context context, int appId, int source, String channel, DeviceIdProvider provider) {
    }

    public static void setNetworkAvailable(boolean available) {
    }
}
