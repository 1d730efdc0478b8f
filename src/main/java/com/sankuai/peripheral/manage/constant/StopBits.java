/*
 * Stop-bit settings whose numeric value comes from the legacy column on a legacy device, decided
 * once at class initialization; toString shows the readable count plus a suffix.
 */
package com.sankuai.peripheral.manage.constant;

import com.sankuai.peripheral.util.DeviceCompat;

public enum StopBits {

    _1(1, 0, "1"),
    _15(3, 1, "1.5"),
    _2(2, 2, "2");

    private final int bits;
    private final String bitsName;

    StopBits(final int bits, final int legacyBits, final String bitsName) {
        this.bits = DeviceCompat.isLegacyDevice() ? legacyBits : bits;
        this.bitsName = bitsName;
    }

    public int getBits() {
        return bits;
    }

    @Override
    public String toString() {
        return bitsName + "个停止位";
    }

}
