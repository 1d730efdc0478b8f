/*
 * 外设连接状态监听：设备接入、拔出，以及串口设备检测的成功与失败。
 */
package com.sankuai.erp.hid.callback;

import com.sankuai.erp.hid.bean.HIDevice;

public interface DeviceConnectionListener {

    void onDeviceAttached(HIDevice device);

    void onDeviceDetached(HIDevice device);

    /**
     * The check results carry no device argument, unlike attach and detach.
     */
    void onDeviceCheckSuccess();

    void onDeviceCheckFailure();
}
