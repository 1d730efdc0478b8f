/*
 * 搜索到的一台打印机：puid、连接类型、品牌/型号、纸宽、状态等，交给搜索监听者和即插即用监听者。
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

/**
 * A mutable bean describing one printer found by a search. Each setter stores its argument as
 * given and each getter returns it, with no validation.
 */
@KeepThis
public class SearchPrintTO {
    private String puid;
    private String mac;
    /**
     * The connection type as a raw int, kept beside the DriverType enum in driverType; nothing in
     * this class keeps the two values in agreement.
     */
    private int type;
    private DriverType driverType;
    private String brand;
    private String model;
    private boolean labelPrinter;
    /**
     * A boxed Integer, so the width can be left null, while the int fields default to 0.
     */
    private Integer width;
    private int status;

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DriverType getDriverType() {
        return driverType;
    }

    public void setDriverType(DriverType driverType) {
        this.driverType = driverType;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public boolean isLabelPrinter() {
        return labelPrinter;
    }

    public void setLabelPrinter(boolean labelPrinter) {
        this.labelPrinter = labelPrinter;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The output omits mac and driverType, so two entries that differ only in those fields
        // print the same.
        return "SearchPrintTO{puid='" + puid + "', type=" + type + ", brand='" + brand + "', model='" + model
                + "', labelPrinter=" + labelPrinter + ", width=" + width + ", status=" + status + '}';
    }
}
