/*
 * 替身（stand-in for the maker's device binding SDK）：设备注册后云端发的设备 id。这里没有注册服务，设备从未注册，为 0
 */
package com.sankuai.ng.component.devicesdk;

public final class DeviceIdUtils {
    private DeviceIdUtils() {
    }

    public static int getDeviceId() {
        return 0;
    }
}
