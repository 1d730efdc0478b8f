/*
 * 设备报文的字节缓冲：按顺序写入字节，再整体取出；writePadding 以 0 补足定长字段。
 */
package com.sankuai.erp.device;

import java.io.ByteArrayOutputStream;

public class DeviceOutputBuffer extends ByteArrayOutputStream {

    public DeviceOutputBuffer(int size) {
        super(size);
    }

    /** 写入 count 个 0 字节；count 不大于 0 时不写。 */
    public void writePadding(int count) {
        for (int i = 0; i < count; i++) {
            write(0);
        }
    }
}
