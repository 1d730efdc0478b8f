/*
 * Hands out one shared driver per device type and builds it on first request. Only defaultType can
 * be built, so any other type makes getDevice throw UnsupportedOperationException.
 */
package com.sankuai.erp.device;

import java.util.concurrent.ConcurrentHashMap;

public class DeviceFactory {

    public static final int defaultType = 0;
    private static final ConcurrentHashMap<Integer, DeviceDriver> devices = new ConcurrentHashMap<Integer, DeviceDriver>();

    public static synchronized DeviceDriver getDevice(int deviceType) {
        DeviceDriver driver = getOrCreateDevice(deviceType);
        if (driver == null)
            throw new UnsupportedOperationException("未支持类型");
        return driver;
    }

    /**
     * The get-then-put here is not atomic. It keeps a single instance per type only because its
     * one caller holds the class lock.
     */
    private static DeviceDriver getOrCreateDevice(int deviceType) {
        DeviceDriver device = devices.get(deviceType);
        if (device == null) {
            if (deviceType == defaultType) {
                device = new DefaultDeviceDriver();
                devices.put(deviceType, device);
            }
        }
        return device;
    }
}
