/*
 * Two driver choices, each pairing a numeric type code with a model string that WxService logs
 * when connecting.
 */
package com.sankuai.erp.wx.bean;

/**
 * 驱动类型
 */
public enum DriverType {

    MT_AP(1, "ST303"),

    BOLI_AP(2, "BL13");


    private final int typeCode;
    private final String driverType;

    DriverType(int typeCode, String driverType) {
        this.typeCode = typeCode;
        this.driverType = driverType;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public String getDriverType() {
        return driverType;
    }
}
