/*
 * Describes a device: it is sent over UDP as JSON, stored in the local file cache by Java
 * serialization, and compared when the list of discovered devices is updated.
 */
package com.sankuai.ng.common.discover;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

    /**
     * The fixed version id lets a cached file still be read after a compatible field change; an
     * incompatible change makes the file cache's getDevice return null instead.
     */
    private static final long serialVersionUID = -5809782578272943999L;
    /**
     * 门店ID
     */
    public String poiId;

    /**
     * 商家门店编号
     */
    public String merchantNo;

    /**
     * 门店名称
     */
    public String poiName;

    /**
     * 设备ID
     */
    public String deviceId;

    /**
     * 网络名称
     */
    public String deviceName;

    /**
     * 设备类型
     */
    public String deviceType;

    /**
     * 设备状态
     */
    public DeviceStatus deviceStatus;

    /**
     * 设备ip
     */
    public String deviceIp;

    /**
     * 设备最新的版本号
     */
    public String deviceVersonName;

    /**
     * 最新的更新时间
     */
    @Expose(serialize = false, deserialize = false)
    private long lastestUpdateTime;

    /**
     * DeviceDiscoverer sets this on each FOUND packet and its timeout sweep reads it; the field is
     * not transient, so Java serialization still writes it.
     */
    public void setLastestUpdateTime(long lastestUpdateTime) {
        this.lastestUpdateTime = lastestUpdateTime;
    }

    public long getLastestUpdateTime() {
        return this.lastestUpdateTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeviceInfo that = (DeviceInfo) o;

        if (poiId != null ? !poiId.equals(that.poiId) : that.poiId != null) return false;
        if (merchantNo != null ? !merchantNo.equals(that.merchantNo) : that.merchantNo != null) return false;
        if (poiName != null ? !poiName.equals(that.poiName) : that.poiName != null) return false;
        if (deviceId != null ? !deviceId.equals(that.deviceId) : that.deviceId != null) return false;
        if (deviceName != null ? !deviceName.equals(that.deviceName) : that.deviceName != null) return false;
        if (deviceType != null ? !deviceType.equals(that.deviceType) : that.deviceType != null) return false;
        if (deviceIp != null ? !deviceIp.equals(that.deviceIp) : that.deviceIp != null) return false;
        return deviceVersonName != null ? deviceVersonName.equals(that.deviceVersonName) : that.deviceVersonName == null;
    }

    @Override
    public int hashCode() {
        int result = poiId != null ? poiId.hashCode() : 0;
        result = 31 * result + (merchantNo != null ? merchantNo.hashCode() : 0);
        result = 31 * result + (poiName != null ? poiName.hashCode() : 0);
        result = 31 * result + (deviceId != null ? deviceId.hashCode() : 0);
        result = 31 * result + (deviceName != null ? deviceName.hashCode() : 0);
        result = 31 * result + (deviceType != null ? deviceType.hashCode() : 0);
        result = 31 * result + (deviceIp != null ? deviceIp.hashCode() : 0);
        result = 31 * result + (deviceVersonName != null ? deviceVersonName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Leaves out lastestUpdateTime.
        return "DeviceInfo{" +
                "poiId=" + poiId +
                ", merchantNo=" + merchantNo +
                ", poiName='" + poiName + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceStatus=" + deviceStatus +
                ", deviceIp='" + deviceIp + '\'' +
                ", deviceVersonName='" + deviceVersonName + '\'' +
                '}';
    }
}
