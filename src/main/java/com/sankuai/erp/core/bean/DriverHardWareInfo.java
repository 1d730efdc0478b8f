/*
 * Plain data holder for a printer's hardware identity: the model (puid), custom and brand names,
 * model id and version, manufacturer, version, mac and driver type. Each field has a getter and a
 * setter with no validation, so any value, including null, can be stored. equals compares all nine
 * fields, so two reports match only when every identity detail agrees.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;
import com.sankuai.erp.core.utils.CommonUtils;

import java.util.Arrays;

/**
 * @description: 驱动打印机硬件信息
 **/
@KeepThis
public class DriverHardWareInfo {

    /**
     * 小票机的型号
     */
    private String puid;
    /**
     * 打印机自定义型号名
     */
    private String customBrandName;
    /**
     * 打印机的品牌名
     */
    private String brandName;
    /**
     * 打印机modelId
     */
    private String modelId;
    /**
     * 打印机modelVersion
     */
    private String modelVersion;

    /**
     * 制造商信息
     */
    private String manufacture;
    /**
     * 版本号
     */
    private String version;

    /**
     * mac信息
     */
    private String mac;

    /**
     * driverType信息
     */
    private DriverType driverType;

    public DriverType getDriverType() {
        return driverType;
    }

    /**
     * driverType takes part in equals, so the same hardware reported through two different driver
     * types counts as different.
     */
    public void setDriverType(DriverType driverType) {
        this.driverType = driverType;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getCustomBrandName() {
        return customBrandName;
    }

    public void setCustomBrandName(String customBrandName) {
        this.customBrandName = customBrandName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelVersion() {
        return modelVersion;
    }

    public void setModelVersion(String modelVersion) {
        this.modelVersion = modelVersion;
    }

    public String getManufacture() {
        return manufacture;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Lists all nine fields for logging. String fields are quoted, and driverType prints through
     * its enum name because DriverType does not override toString.
     */
    @Override
    public String toString() {
        return "DriverHardWareInfo{" +
                "puid='" + puid + '\'' +
                ", customBrandName='" + customBrandName + '\'' +
                ", brandName='" + brandName + '\'' +
                ", modelId='" + modelId + '\'' +
                ", modelVersion='" + modelVersion + '\'' +
                ", manufacture='" + manufacture + '\'' +
                ", version='" + version + '\'' +
                ", mac='" + mac + '\'' +
                ", driverType=" + driverType +
                '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DriverHardWareInfo that = (DriverHardWareInfo) o;

        if (!CommonUtils.isEqual(puid, that.puid)) {
            return false;
        }
        if (!CommonUtils.isEqual(customBrandName, that.customBrandName)) {
            return false;
        }
        if (!CommonUtils.isEqual(brandName, that.brandName)) {
            return false;
        }
        if (!CommonUtils.isEqual(modelId, that.modelId)) {
            return false;
        }
        if (!CommonUtils.isEqual(modelVersion, that.modelVersion)) {
            return false;
        }

        if (!CommonUtils.isEqual(mac, that.mac)) {
            return false;
        }
        if (!CommonUtils.isEqual(manufacture, that.manufacture)) {
            return false;
        }
        if (!CommonUtils.isEqual(driverType, that.driverType)) {
            return false;
        }
        return CommonUtils.isEqual(version, that.version);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{puid, customBrandName, brandName, modelId, modelVersion,
                mac, manufacture, driverType, version});
    }
}
