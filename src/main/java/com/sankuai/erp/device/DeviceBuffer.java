/*
 * 下发给点菜宝等设备的数据缓冲，即 DeviceOutputBuffer。
 */
package com.sankuai.erp.device;

public class DeviceBuffer extends DeviceOutputBuffer {

    public DeviceBuffer(int size) {
        super(size);
    }

    /** 写入 4 字节整数，高位在前 */
    public void writeInt(int value) {
        // write keeps only the low 8 bits of its argument, so the shifts emit bytes high to low:
        // 0x01020304 becomes 01 02 03 04.
        write(value >>> 24);
        write(value >>> 16);
        write(value >>> 8);
        write(value);
    }
}
