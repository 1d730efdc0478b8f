/*
 * 局域网打印机在 4000 端口回复的设备信息（JSON）。
 */
package com.sankuai.erp.core.nsd;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString; fields never set stay null, or false
 * for beep.
 */
@Data
public class PrinterInfoBean {
    private String brand;
    private String model;
    private String manufacture;
    private String fwversion;
    private String version;
    private String MT;
    private boolean beep;
}
