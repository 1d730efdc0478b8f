/*
 * Bridges the peripheral manager's Device and KnownDevice records to HIDevice and handles COM: and
 * USB: prefixes on port names. It also keeps reverse lookups from integer serial settings to the
 * BaudRate, DataBits, StopBits and Parity constants. All maps are built once in the static block
 * from each enum's values().
 */
package com.sankuai.erp.hid.util;

import com.sankuai.erp.hid.bean.HIDevice;
import com.sankuai.erp.hid.constants.HIDeviceType;
import com.sankuai.peripheral.manage.Device;
import com.sankuai.peripheral.manage.KnownDevice;
import com.sankuai.peripheral.manage.constant.BaudRate;
import com.sankuai.peripheral.manage.constant.DataBits;
import com.sankuai.peripheral.manage.constant.Parity;
import com.sankuai.peripheral.manage.constant.StopBits;

import java.util.HashMap;
import java.util.Map;

public class DeviceMapper {

    private static final String COM_PREFIX = "COM:";
    private static final String USB_PREFIX = "USB:";

    /**
     * Type-to-name table. fromName searches it in reverse to turn a KnownDevice type string back
     * into an HIDeviceType.
     */
    public static final Map<HIDeviceType, String> HID_TYPE_NAMES;

    /**
     * Keyed by getRate(). If two constants report the same rate, the one later in values()
     * overwrites the earlier one; the other three maps behave the same way.
     */
    private static final Map<Integer, BaudRate> BAUD_RATES;

    private static final Map<Integer, DataBits> DATA_BITS;

    private static final Map<Integer, StopBits> STOP_BITS;

    private static final Map<Integer, Parity> PARITIES;

    static {
        HID_TYPE_NAMES = new HashMap<>();
        HID_TYPE_NAMES.put(HIDeviceType.IC_READER, "IcReader");
        HID_TYPE_NAMES.put(HIDeviceType.SMART_PLATE, "SmartPlate");

        BAUD_RATES = new HashMap<>();
        for (BaudRate br : BaudRate.values()) {
            BAUD_RATES.put(br.getRate(), br);
        }

        DATA_BITS = new HashMap<>();
        for (DataBits db : DataBits.values()) {
            DATA_BITS.put(db.getBits(), db);
        }

        STOP_BITS = new HashMap<>();
        for (StopBits sb : StopBits.values()) {
            STOP_BITS.put(sb.getBits(), sb);
        }

        PARITIES = new HashMap<>();
        for (Parity p : Parity.values()) {
            PARITIES.put(p.getParity(), p);
        }
    }

    /**
     * Linear scan with an exact, case-sensitive match, so "icreader" finds nothing. It returns
     * null for an unknown name and throws on a null name.
     */
    public static HIDeviceType fromName(String name) {
        for (Map.Entry<HIDeviceType, String> entry : HID_TYPE_NAMES.entrySet()) {
            if (name.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Both puid and model take knownDevice.deviceModel. The type is null whenever deviceType is
     * not one of the names in HID_TYPE_NAMES.
     */
    public static HIDevice toHIDevice(Device device, KnownDevice knownDevice) {
        return new HIDevice.Builder()
                .withPuid(knownDevice.deviceModel)
                .withBrand(device.brand)
                .withName(device.name)
                .withManufacturerName(device.manufacturer)
                .withModel(knownDevice.deviceModel)
                .withType(fromName(knownDevice.deviceType))
                .build();
    }

    /**
     * Removes the prefix only when present, for example "COM:3" becomes "3" and "3" stays "3".
     * stripUsbPrefix works the same way for "USB:".
     */
    public static String stripComPrefix(String portName) {
        if (portName.startsWith(COM_PREFIX)) {
            return portName.substring(COM_PREFIX.length());
        }
        return portName;
    }

    public static String stripUsbPrefix(String portName) {
        if (portName.startsWith(USB_PREFIX)) {
            return portName.substring(USB_PREFIX.length());
        }
        return portName;
    }

    /**
     * Adding is idempotent: "1" becomes "USB:1", while "USB:1" is returned unchanged.
     */
    public static String addUsbPrefix(String portName) {
        if (!portName.startsWith(USB_PREFIX)) {
            return USB_PREFIX + portName;
        }
        return portName;
    }

    /**
     * Returns the class's own map instance, so a change through any getter affects every later
     * lookup.
     */
    public static Map<Integer, BaudRate> getBaudRates() {
        return BAUD_RATES;
    }

    public static Map<Integer, DataBits> getDataBits() {
        return DATA_BITS;
    }

    public static Map<Integer, StopBits> getStopBits() {
        return STOP_BITS;
    }

    public static Map<Integer, Parity> getParities() {
        return PARITIES;
    }
}
