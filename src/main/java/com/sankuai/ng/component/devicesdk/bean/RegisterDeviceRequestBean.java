/*
 * Carries the unionId, os, osType, model and sn sent as the request body of
 * DeviceApi.registerDevice. It holds no logic: one constructor fills all five fields, and each
 * field has a plain getter and setter.
 */
package com.sankuai.ng.component.devicesdk.bean;

import com.sankuai.ng.common.annotation.Keep;

@Keep
public class RegisterDeviceRequestBean {

    private String unionId;

    private String os;

    private int osType;

    private String model;

    private String sn;

    /**
     * Stores each argument as given, with no null or range checks; osType is an int, so it cannot
     * be null.
     */
    public RegisterDeviceRequestBean(String unionId, String os, int osType, String model, String sn) {
        this.unionId = unionId;
        this.os = os;
        this.osType = osType;
        this.model = model;
        this.sn = sn;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public int getOsType() {
        return osType;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
