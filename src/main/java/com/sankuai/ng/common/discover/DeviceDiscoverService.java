/*
 * 局域网里当前门店的主收银（本地服务所在设备）：发现或手动输入 IP 后记下，
 * 连接本地服务与长连接按它的 IP 走；未知时为一个空的 DeviceInfo。startDiscover 订阅局域网里某类（null 为全部）设备的发现与下线
 */
package com.sankuai.ng.common.discover;

public final class DeviceDiscoverService {

    private static final DeviceDiscoverService INSTANCE = new DeviceDiscoverService();

    /**
     * Never null, since setMasterDevice and clear both substitute an empty DeviceInfo; volatile
     * makes a replacement visible to other threads.
     */
    private volatile DeviceInfo masterDevice = new DeviceInfo();

    private DeviceDiscoverService() {
    }

    public static DeviceDiscoverService getInstance() {
        return INSTANCE;
    }

    public DeviceInfo getMasterDevice() {
        return masterDevice;
    }

    public void setMasterDevice(DeviceInfo deviceInfo) {
        // Passing null resets to an empty DeviceInfo, the same as clear.
        masterDevice = deviceInfo == null ? new DeviceInfo() : deviceInfo;
    }

    public void startDiscover(String deviceType, DeviceListener listener) {
        // Only registers the listener with DeviceDiscoverManager; nothing else is started here.
        DeviceDiscoverManager.getInstance().addDiscoveryListener(deviceType, listener);
    }

    public void clear() {
        masterDevice = new DeviceInfo();
    }
}
