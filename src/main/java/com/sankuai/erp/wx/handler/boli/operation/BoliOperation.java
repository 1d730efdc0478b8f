/*
 * Abstract base that holds the device id and POS id for an operation; both are plain mutable
 * fields and stay null until set.
 */
package com.sankuai.erp.wx.handler.boli.operation;

public abstract class BoliOperation {

    private String deviceId;

    private String posId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }
}
