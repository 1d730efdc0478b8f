/*
 * Stand-in for the peripheral library's device type names (device SDK, not in the tree); named
 * only as a ValueDef class here.
 */
package com.sankuai.peripheral.manage.constant;

public final class DeviceTypes {
    private DeviceTypes() {
    }
}
