/*
 * Helpers for the profiler: a sleep that never throws, and warning logging through a logger set
 * with setLogger. With no logger set, messages are dropped.
 */
package com.sankuai.sjst.local.server.monitor.profile;

import org.slf4j.Logger;

public class IOTool {
    private static Logger logger = null;

    public static void setLogger(Logger logger) {
        IOTool.logger = logger;
    }


    /**
     * 安全sleep
     *
     * @param millis sleep时间
     * @return 是否成功
     */
    public static boolean safeSleep(long millis) {
        boolean success = false;
        // Zero or negative durations return false at once without sleeping.
        if (millis > 0) {
            try {
                Thread.sleep(millis);
                success = true;
            } catch (InterruptedException e) {
                logException("sleep interrupt", e);
                // Restores the interrupt flag so later sleeps on this thread return at once and
                // callers can still see it; the method returns false.
                Thread.currentThread().interrupt();
            }
        }

        return success;
    }

    public static void logException(String message, Exception e) {
        if (logger != null) {
            logger.warn(message, e);
        }
    }
}
