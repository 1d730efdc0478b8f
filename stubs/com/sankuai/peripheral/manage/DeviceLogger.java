/*
 * Stand-in for the peripheral library's framework log (device SDK, not in the tree): it writes
 * nothing.
 */
package com.sankuai.peripheral.manage;

final class DeviceLogger {
    private DeviceLogger() {
    }

    static void setLogger(ILogger logger) {
    }

    static void debug(String tag, String message) {
    }

    static void info(String tag, String message) {
    }
}
