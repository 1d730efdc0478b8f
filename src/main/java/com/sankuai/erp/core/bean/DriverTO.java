/*
 * 对外暴露的驱动概要：puid、品牌、型号、连接类型和当前状态。
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

/**
 * A mutable bean with no derived values or checks: each setter stores its argument as given and
 * each getter returns it. Any property that is never set reads back as null.
 */
@KeepThis
public class DriverTO {
    private String puid;
    private DriverBrand brand;
    private DriverModel model;
    private DriverType type;
    private DriverStatus status;

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public DriverBrand getBrand() {
        return brand;
    }

    public void setBrand(DriverBrand brand) {
        this.brand = brand;
    }

    public DriverModel getModel() {
        return model;
    }

    public void setModel(DriverModel model) {
        this.model = model;
    }

    public DriverType getType() {
        return type;
    }

    public void setType(DriverType type) {
        this.type = type;
    }

    public DriverStatus getStatus() {
        return status;
    }

    public void setStatus(DriverStatus status) {
        this.status = status;
    }
}
