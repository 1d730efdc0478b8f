/*
 * 下发给点菜宝等设备的数据缓冲，即 DeviceOutputBuffer。
 */
package com.sankuai.erp.device;

public class DeviceBuffer extends DeviceOutputBuffer {

    public DeviceBuffer(int size) {
        super(size);
    }
}
