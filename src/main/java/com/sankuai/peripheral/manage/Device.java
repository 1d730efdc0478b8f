/*
 * Description of one attached peripheral as a scan reports it: its name, link Type, descriptor
 * strings and numeric ids. It also has two mutable slots that DeviceManager fills while listing,
 * with the current Exclusive holder and the KnownDevice record. equals and hashCode cover every
 * final field but not exclusive or known, so the same hardware compares equal whether or not it is
 * currently held. Type maps integer codes to the four link kinds.
 */
package com.sankuai.peripheral.manage;

import com.sankuai.peripheral.annotation.NotNull;
import com.sankuai.peripheral.annotation.Nullable;

public class Device {
    @NotNull
    public final String deviceName;
    @NotNull
    public final Type type;
    @NotNull
    public final String manufacturerName;
    @NotNull
    public final String productName;
    @NotNull
    public final String version;
    @NotNull
    public final String serialNumber;
    public final int vendorId;
    public final int productId;
    public final int clazz;
    public final int subclass;
    public final int protocol;

    /**
     * Current lease holder, copied from the exclusive map each time devices are listed. It is null
     * when the map has no entry for deviceName, and it is also null until the device is listed.
     */
    @Nullable
    public Exclusive exclusive;
    /**
     * Record from the known-device manager, assigned on each listing. It starts as null.
     */
    @Nullable
    public KnownDevice known;

    // 外部不允许构造
    Device(@NotNull String deviceName, @NotNull Type type, String manufacturerName, String productName, String version, String serialNumber, int vendorId, int productId, int clazz, int subclass, int protocol) {
        this.deviceName = deviceName;
        this.type = type;
        this.manufacturerName = manufacturerName;
        this.productName = productName;
        this.version = version;
        this.serialNumber = serialNumber;
        this.vendorId = vendorId;
        this.productId = productId;
        this.clazz = clazz;
        this.subclass = subclass;
        this.protocol = protocol;
        this.exclusive = null;
        this.known = null;
    }

    @Override
    public String toString() {
        return "Device{" +
                "deviceName='" + deviceName + '\'' +
                ", type=" + type +
                ", manufacturerName='" + manufacturerName + '\'' +
                ", productName='" + productName + '\'' +
                ", version='" + version + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", vendorId=" + vendorId +
                ", productId=" + productId +
                ", clazz=" + clazz +
                ", subclass=" + subclass +
                ", protocol=" + protocol +
                ", exclusive=" + exclusive +
                ", known=" + known +
                '}';
    }

    public enum Type {
        SERIAL(0),
        U2S(1),
        USB(2),
        PARALLEL(3);

        public final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Scans the four constants in order. Any code that matches none of them, for example 7 or
         * -1, falls back to SERIAL instead of failing.
         */
        public static Type fromValue(int value) {
            for (Type type : Type.values()) {
                if (value == type.value) {
                    return type;
                }
            }
            return SERIAL;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this uses instanceof rather than a class comparison, a FakeDevice can equal a
        // plain Device with the same field values.
        if (!(o instanceof Device)) return false;

        Device device = (Device) o;

        // The numeric ids are compared first, before any strings. deviceName and type are
        // dereferenced directly, which relies on their non-null contract.
        return vendorId == device.vendorId
                && productId == device.productId
                && clazz == device.clazz
                && subclass == device.subclass
                && protocol == device.protocol
                && deviceName.equals(device.deviceName)
                && type == device.type
                && (manufacturerName != null ? manufacturerName.equals(device.manufacturerName) : device.manufacturerName == null)
                && (productName != null ? productName.equals(device.productName) : device.productName == null)
                && (version != null ? version.equals(device.version) : device.version == null)
                && (serialNumber != null ? serialNumber.equals(device.serialNumber) : device.serialNumber == null);
    }

    @Override
    public int hashCode() {
        // Uses the same field set as equals, combined with the multiplier 31, and a null string
        // adds 0. A device with only deviceName set therefore hashes as that name's hash times
        // 31^10 plus the type's hash times 31^9.
        int result = deviceName.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + (manufacturerName != null ? manufacturerName.hashCode() : 0);
        result = 31 * result + (productName != null ? productName.hashCode() : 0);
        result = 31 * result + (version != null ? version.hashCode() : 0);
        result = 31 * result + (serialNumber != null ? serialNumber.hashCode() : 0);
        result = 31 * result + vendorId;
        result = 31 * result + productId;
        result = 31 * result + clazz;
        result = 31 * result + subclass;
        result = 31 * result + protocol;
        return result;
    }
}
