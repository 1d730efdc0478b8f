/*
 * Forwards connector lifecycle events to an optional, pluggable monitor; the constants name the
 * three events ByteConnector reports. report does nothing until setMonitor is called, and an
 * exception from the monitor is logged so it never reaches connection code.
 */
package com.sankuai.sjst.local.sever.http.bytes;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description: 自定义Connector相关监控上报
 */
public class MonitorUtil {

    public static final String ACTION_SOCKET_CONNECT = "socket_connect";

    public static final String ACTION_SOCKET_DISCONNECT = "socket_disconnect";

    public static final String ACTION_ENDPOINT_CLOSE = "endpoint_close";

    private static final Logger log = LoggerFactory.getLogger(MonitorUtil.class);

    /**
     * Replaces any earlier monitor; passing null turns reporting off.
     */
    public static void setMonitor(IMonitor monitor) {
        MonitorUtil.monitor = monitor;
    }

    public static void report(String action) {
        // With no monitor set, the action is dropped silently.
        if (monitor != null) {
            try {
                monitor.report(action);
            } catch (Exception e) {
                log.error("report ByteConnector error", e);
            }
        }
    }

    private static IMonitor monitor;

    public interface IMonitor {
        /**
         * 监控上报接口
         */
        void report(String action);
    }

    private MonitorUtil(){

    }
}
