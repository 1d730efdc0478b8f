/*
 * Stand-in for the peripheral library's device compatibility check (device SDK, not in the tree):
 * no device here runs the legacy serial driver, so the current constants apply.
 */
package com.sankuai.peripheral.util;

public final class DeviceCompat {
    private DeviceCompat() {
    }

    public static boolean isLegacyDevice() {
        return false;
    }
}
