/*
 * 支持改IP的打印机品牌：品牌键和显示名。
 */
package com.sankuai.erp.core.bean;

/**
 * The brand key and display name are set once in the constructor; there are no setters, so
 * instances are read-only from outside.
 */
public class PrinterIpChangeBrand {
    private String brandKey;
    private String brandName;

    public PrinterIpChangeBrand(String brandKey, String brandName) {
        this.brandKey = brandKey;
        this.brandName = brandName;
    }

    public String getBrandKey() {
        return brandKey;
    }

    public String getBrandName() {
        return brandName;
    }
}
