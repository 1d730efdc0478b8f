package com.dianping.nvnetwork;

import android.content.Context;

/**
 * 替身（stand-in for the maker's long-link network tunnel SDK）：只记下启动时的开关与参数；
 * 这里没有隧道服务，应用的请求都走普通 HTTP。
 */
public final class SharkGlobal {
    private static volatile boolean sCipDisabled;
    private static volatile boolean sTunnelEnabled;
    private static volatile boolean sDebug;
    private static volatile boolean sDebugLog;
    private static volatile String sDebugHost;
    private static volatile int sDebugPort;
    private static volatile boolean sNetworkAvailable;
    private static volatile DeviceIdProvider sDeviceIdProvider;

    private SharkGlobal() {
    }

    /**
     * 设备标识来源。
     */
    public interface DeviceIdProvider {
        String getDeviceId();
    }

    public static void disableCip(boolean disabled) {
        sCipDisabled = disabled;
    }

    public static void setTunnelEnabled(boolean enabled) {
        sTunnelEnabled = enabled;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void setDebugLog(boolean debugLog) {
        sDebugLog = debugLog;
    }

    public static void setDebugServer(String host, int port) {
        sDebugHost = host;
        sDebugPort = port;
    }

    public static void init(Context context, int appId, int source, String channel, DeviceIdProvider provider) {
        sDeviceIdProvider = provider;
    }

    public static void setNetworkAvailable(boolean available) {
        sNetworkAvailable = available;
    }
}
