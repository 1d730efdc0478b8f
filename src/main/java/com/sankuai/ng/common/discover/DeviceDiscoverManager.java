package com.sankuai.ng.common.discover;

import com.sankuai.ng.commonutils.NetworkUtils;
import com.sankuai.ng.commonutils.StringUtils2;

/**
 * 获取POS机局域网信息，并管理POS机之间的通讯
 */
public final class DeviceDiscoverManager {

    private static volatile DeviceDiscoverManager instance;
    private static boolean created = false;

    private DeviceStore cache;
    private DeviceInfo localDevice;
    private DeviceFinder discoverer;
    private DeviceDiscovery announcer;

    private DeviceDiscoverManager(DeviceStore localCache) {
        this.cache = localCache;
    }

    /**
     * Initialise the class. This will be a singleton for the lifetime of this process.
     * Provide the caching implementation that you want.
     *
     * @param localCache the cache that stores the local device information
     * @return the shared instance
     * @throws IllegalArgumentException if {@code localCache} is null
     */
    public static synchronized DeviceDiscoverManager createInstance(DeviceStore localCache) {
        if (localCache == null) {
            throw new IllegalArgumentException("Invalid hitCache argument");
        }

        markCreated();

        if (instance == null) {
            instance = new DeviceDiscoverManager(localCache);
        }

        return instance;
    }

    /**
     * Get an already configured instance of the DeviceDiscoverManager class.
     *
     * @return the shared instance
     * @throws IllegalStateException if {@link #createInstance(DeviceStore)}
     *                               has not been invoked before this is called.
     */
    public static synchronized DeviceDiscoverManager getInstance() {
        ensureCreated();
        return instance;
    }

    /**
     * Get the current device information
     *
     * @return the current device information
     */
    public synchronized DeviceInfo getLocalDevice() {
        DeviceInfo deviceInfo = localDevice;
        if (deviceInfo == null) {
            deviceInfo = cache.getDevice();
        }
        if (deviceInfo == null) {
            {
                deviceInfo = new DeviceInfo();
                deviceInfo.deviceIp = StringUtils2.isEmpty(NetworkUtils.getIpAddress(true)) ? "127.0.0.1" : NetworkUtils.getIpAddress(true);
            }
        }
        return deviceInfo;
    }

    /**
     * Set current devices information
     */
    public synchronized void setLocalDevice(DeviceInfo deviceInfo) {
        this.localDevice = deviceInfo;
        cache.setDevice(deviceInfo);
    }

    /**
     * Remove any remembered device information
     */
    public synchronized void clearCache() {
        cache.clear();
    }

    /**
     * Start announcing the current device to the other devices on the network
     */
    public void startAnnounce(DeviceInfo deviceInfo) {
        synchronized (this) {
            if (announcer == null) {
                announcer = new DeviceBroadcaster();
                announcer.start();
            }
        }
        announcer.onDeviceFound(deviceInfo);
    }

    /**
     * Stop announcing the current device to the other devices on the network
     */
    public void stopAnnounce(DeviceInfo deviceInfo) {
        synchronized (this) {
            if (announcer == null) {
                return;
            }
            announcer.onDeviceLost(deviceInfo);
        }
    }

    /**
     * Subscribe to device found / lost messages for the given deviceType.
     * Specifying null or an empty String means subscribing for all device types.
     */
    public void addDiscoveryListener(String deviceType, DeviceListener listener) {
        synchronized (this) {
            if (discoverer == null) {
                discoverer = new DeviceDiscoverer();
                discoverer.start();
            }
        }
        discoverer.subscribe(deviceType, listener);
    }

    /**
     * Stop any announcing and discovery operations.
     */
    public void shutdown() {
        synchronized (this) {
            if (discoverer != null) {
                discoverer.stop();
            }
            if (announcer != null) {
                announcer.stop();
            }
        }
    }

    static void markCreated() {
        created = true;
    }

    private static void ensureCreated() {
        if (!created) {
            throw new IllegalStateException(
                    "DeviceDiscoverManager::createInstance() needs to be called before DeviceDiscoverManager::getInstance()");
        }
    }

}
