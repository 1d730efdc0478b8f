/*
 * 向局域网打印机查询设备信息的指令，帧格式与回复相同：'#' '#' 0x06 + 小端长度（请求不带内容，长度为 0）。
 */
package com.sankuai.erp.core.parser.instruction;

public class PrinterInfoQuery {

    public byte[] toBytes() {
        // Five bytes: two '#' markers, the type 0x06, then a two-byte length of 0.
        return new byte[]{'#', '#', 0x06, 0x00, 0x00};
    }
}
