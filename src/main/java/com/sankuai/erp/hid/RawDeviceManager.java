/*
 * 原始设备（USB）服务：列出当前可检测的设备、查询/申请权限、开始和停止监听插拔，并把变化通知监听者。
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.bean.RawDevice;
import com.sankuai.erp.hid.callback.RawDeviceListener;

import java.util.List;

public interface RawDeviceManager {

    List<RawDevice> getRawDevices();

    /**
     * Returns whether the named device may be accessed; UsbChannel treats false as missing
     * permission and then calls disconnect for that name.
     */
    boolean connect(String deviceName);

    void disconnect(String deviceName);

    void open();

    void close();

    void addListener(RawDeviceListener listener);

    void removeListener(RawDeviceListener listener);
}
