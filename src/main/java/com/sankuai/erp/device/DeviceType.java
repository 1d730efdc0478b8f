/*
 * Lists device kinds, each with a numeric code and a display label; the code is what the remote
 * device queries receive as the type.
 */
package com.sankuai.erp.device;

public enum DeviceType {
    DCB_DEVICE(0,"点菜宝"),
    KEXIAN_DEVICE(1,"客显"),
    ESCALE_DEVICE(2,"电子秤"),
    ICREADER_DEVICE(3,"IC读卡器"),
    SMART_PLATE_DEVICE(4,"智能餐盘"),
    PRINTER(5,"打印机"),
    UNKNOW_DEVICE(99,"未知类型"),
    ;

    private String type;
    private int code;

    private DeviceType(int code, String type) {
        this.code = code;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    /**
     * A linear scan over values(); any code not listed, such as 7, maps to UNKNOW_DEVICE.
     */
    public static DeviceType getDeviceType(int code) {
        for (DeviceType type: DeviceType.values()) {
            if (code == type.code) {
                return type;
            }
        }
        return UNKNOW_DEVICE;
    }
}
