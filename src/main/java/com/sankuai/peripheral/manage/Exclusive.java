/*
 * Lease record naming who holds a device, and for which device type and model. Equality uses type,
 * model and holder only, so two separately built Exclusives with the same values count as the same
 * holder in ExclusiveManagerImpl.addExclusive. The released flag is outside equality. Once it is
 * set, AbstractDeviceConnection.open stops waiting for a running device check.
 */
package com.sankuai.peripheral.manage;

import com.sankuai.peripheral.manage.constant.DeviceTypes;

public class Exclusive {

    // 设备类型枚举定义
    @ValueDef(DeviceTypes.class)
    public final String deviceType;

    // 设备型号
    public final String deviceModel;

    // 使用者信息
    public final String who;

    /**
     * Only release sets this; nothing in these classes clears it again.
     */
    protected boolean released = false;

    public Exclusive(String deviceType, String deviceModel, String who) {
        this.deviceType = deviceType;
        this.deviceModel = deviceModel;
        this.who = who;
    }

    public Exclusive(String deviceType, String manufacturerName, String productName, String who) {
        this.deviceType = deviceType;
        // Joins the two parts with one space, for example "M" and "P" give "M P". A null part
        // shows up as the text "null" through string concatenation.
        this.deviceModel = manufacturerName + " " + productName;
        this.who = who;
    }

    protected void release() {
        this.released = true;
    }

    public boolean isReleased() {
        return released;
    }

    @Override
    public String toString() {
        return "Exclusive{" +
                "deviceType='" + deviceType + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", who='" + who + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Exclusive)) return false;

        Exclusive exclusive = (Exclusive) o;

        // Each field is compared null-safely, so two leases whose fields are all null are equal.
        return (deviceType != null ? deviceType.equals(exclusive.deviceType) : exclusive.deviceType == null)
                && (deviceModel != null ? deviceModel.equals(exclusive.deviceModel) : exclusive.deviceModel == null)
                && (who != null ? who.equals(exclusive.who) : exclusive.who == null);
    }

    @Override
    public int hashCode() {
        int result = deviceType != null ? deviceType.hashCode() : 0;
        result = 31 * result + (deviceModel != null ? deviceModel.hashCode() : 0);
        result = 31 * result + (who != null ? who.hashCode() : 0);
        return result;
    }
}
