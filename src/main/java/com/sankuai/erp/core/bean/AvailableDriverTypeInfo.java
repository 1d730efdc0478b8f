/*
 * 驱动上报的可用连接类型信息。
 */
package com.sankuai.erp.core.bean;

/**
 * Mutable holder; mac stays null until setMac is called, and no value is checked.
 */
public class AvailableDriverTypeInfo {

    // 打印机的 MAC 地址，为空时不通知监听者
    private String mac;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
