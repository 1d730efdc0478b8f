/*
 * Reaches an optional QUIC module only through reflection on its QuicManager class, so this code
 * has no compile-time dependency on it. The load state is read once, at class initialization. The
 * other helpers forward settings or fetch objects, falling back to the given config or to null
 * when the call yields nothing of the expected type.
 */
package com.dianping.nvnetwork.tn;

import com.dianping.nvtunnelkit.conn.ConnectionConfig;
import com.dianping.nvtunnelkit.kit.SocketKitDelegate;
import com.dianping.nvtunnelkit.logger.Logger;

import dianping.com.nvlinker.util.ReflectUtils;

/**
 * utilities to query and configure quic
 */
public final class QuicHelper {
    private static final String QUIC_MANAGER_CLASS = "com.dianping.netquic.QuicManager";
    private static final String LOG_TAG = "QuicHelper";

    private static boolean quicLoaded;

    static {
        Object loaded = ReflectUtils.invokeStaticMethod("com.dianping.netquic.QuicManager", "isQuicLoadedOk", null, null);
        // A null or non-Boolean result makes the cast or unboxing throw; the throwable is logged
        // at debug level and quicLoaded keeps its default of false.
        try {
            quicLoaded = (Boolean) loaded;

        } catch (Throwable t) {
            Logger.debug(LOG_TAG, t);
        }
    }

    public static boolean isQuicLoaded() {
        return quicLoaded;
    }

    public static void setDebugMode(boolean mode) {
        ReflectUtils.invokeStaticMethod(QUIC_MANAGER_CLASS, "debug",
                new Class[]{boolean.class}, new Object[]{mode});
    }

    public static ConnectionConfig transformConfig(ConnectionConfig config) {
        Object res = ReflectUtils.invokeStaticMethod(QUIC_MANAGER_CLASS, "transform",
                new Class[]{ConnectionConfig.class}, new Object[]{config});
        // Any result that is not a ConnectionConfig, null included, leaves the caller's config in
        // place.
        if (res instanceof ConnectionConfig) {
            config = (ConnectionConfig) res;
        }
        return config;
    }

    public static SocketKitDelegate getQuicSocket() {
        Object quicSocket = ReflectUtils.invokeStaticMethod(QUIC_MANAGER_CLASS, "quicSocket", null, null);
        if (quicSocket instanceof SocketKitDelegate) {
            return (SocketKitDelegate) quicSocket;
        }
        return null;
    }

    public static void setCongestionControlType(int type) {
        ReflectUtils.invokeStaticMethod(QUIC_MANAGER_CLASS, "setCongestionControlType",
                new Class[]{int.class}, new Object[]{type});
    }
}
