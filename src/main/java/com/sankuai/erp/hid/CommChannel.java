/*
 * 读卡器、智能餐盘等外设的通信通道：按设备名打开设备，以通道配置（串口参数或 HID 报告号、接口号）
 * 收发字节，用完关闭。串口、USB 串口和 USB HID 各有实现。
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.bean.ChannelConfig;
import com.sankuai.erp.hid.constants.NormalCode;

public abstract class CommChannel {

    /**
     * Null until setConfig is called; UsbChannel reads interfaceId from it while opening, so it
     * must be set before openDevice.
     */
    protected ChannelConfig config;

    /**
     * Replaces the config reference; a device that is already open keeps the interface it claimed
     * earlier.
     */
    public void setConfig(ChannelConfig config) {
        this.config = config;
    }

    public abstract NormalCode openDevice(String deviceName);

    public abstract void closeDevice();

    public abstract int write(byte[] buffer, int length, int timeout);

    public abstract int read(byte[] buffer, int length, int timeout);
}
