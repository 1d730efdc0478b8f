/*
 * Value object for a device's recorded type and model, compared field by field with null-safe
 * equality. AbstractDeviceConnection.open compares its deviceType with the lease's and refuses the
 * connection when they differ.
 */
package com.sankuai.peripheral.manage;

import com.sankuai.peripheral.manage.constant.DeviceTypes;
import com.sankuai.peripheral.util.StringUtil2;

public class KnownDevice {

    public KnownDevice(@ValueDef(DeviceTypes.class) String deviceType, String deviceModel) {
        this.deviceType = deviceType;
        this.deviceModel = deviceModel;
    }

    // 设备类型
    @ValueDef(DeviceTypes.class)
    public final String deviceType;

    // 设备型号
    public final String deviceModel;

    @Override
    public String toString() {
        return "KnownDevice{" +
                "deviceType='" + deviceType + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KnownDevice)) return false;

        KnownDevice that = (KnownDevice) o;

        // A null type equals only another null type; the model is compared the same way.
        if (deviceType != null ? !deviceType.equals(that.deviceType) : that.deviceType != null) return false;
        return deviceModel != null ? deviceModel.equals(that.deviceModel) : that.deviceModel == null;
    }

    @Override
    public int hashCode() {
        int result = deviceType != null ? deviceType.hashCode() : 0;
        result = 31 * result + (deviceModel != null ? deviceModel.hashCode() : 0);
        return result;
    }

    public static boolean hasDeviceType(KnownDevice knownDevice) {
        // Returns true only when the record is non-null and StringUtil2.isNotEmpty accepts its
        // type, so a null record gives false instead of throwing.
        return knownDevice != null && StringUtil2.isNotEmpty(knownDevice.deviceType);
    }
}
