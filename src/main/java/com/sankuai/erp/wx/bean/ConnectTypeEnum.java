/*
 * 基站的连接方式（监控上报用）：本版只有 USB 串口
 */
package com.sankuai.erp.wx.bean;

public enum ConnectTypeEnum {

    /**
     * The only constant; getCode returns the 1 passed here.
     */
    USB_TYPE(1);

    private final int code;

    ConnectTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
