/*
 * The serial-device checker that printer channels register with the peripheral DeviceManager
 * while a port is in use (SerialCommChannel adds it on connect and removes it on release). The
 * app installs no checker of its own, so current() is null and nothing is registered.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.peripheral.manage.check.DeviceChecker;

public final class CheckerHolder {

    private CheckerHolder() {
    }

    public static DeviceChecker current() {
        return null;
    }
}
