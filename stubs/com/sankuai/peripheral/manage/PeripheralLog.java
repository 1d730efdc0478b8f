/*
 * Stand-in for the peripheral library's log (device SDK, not in the tree): writes to the
 * library's DeviceLogger.
 */
package com.sankuai.peripheral.manage;

public final class PeripheralLog {
    private PeripheralLog() {
    }

    public static void debug(String tag, String message) {
        DeviceLogger.debug(tag, message);
    }
}
