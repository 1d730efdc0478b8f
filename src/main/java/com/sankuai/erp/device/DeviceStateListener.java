/*
 * 设备管理服务的连接状态监听：AndroidUsbDeviceManager 绑定上或断开设备管理服务时通知
 */
package com.sankuai.erp.device;

public interface DeviceStateListener {

    /**
     * Called when the device management service is bound; onDisconnected is called when it is
     * lost.
     */
    void onConnected();

    void onDisconnected();
}
