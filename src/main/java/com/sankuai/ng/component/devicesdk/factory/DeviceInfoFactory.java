/*
 * Holds one process-wide DeviceInfoProvider, which callers fetch with getDeviceInfoManager. Until
 * setDeviceInfoManager installs another one, the default returns "" as the unionId.
 */
package com.sankuai.ng.component.devicesdk.factory;

import com.sankuai.ng.component.devicesdk.common.DeviceInfoProvider;

public class DeviceInfoFactory {
    private static DeviceInfoProvider deviceInfoManager = new DefaultDeviceInfo();

    public static void setDeviceInfoManager(DeviceInfoProvider iDeviceInfo) {
        // A null provider throws RuntimeException and leaves the current one in place.
        if (iDeviceInfo == null) {
            throw new RuntimeException("IDeviceInfoManager is null");
        }
        DeviceInfoFactory.deviceInfoManager = iDeviceInfo;
    }

    public static DeviceInfoProvider getDeviceInfoManager() {
        return deviceInfoManager;
    }

    private static class DefaultDeviceInfo implements DeviceInfoProvider {
        @Override
        public String getUnionId() {
            return "";
        }
    }
}
