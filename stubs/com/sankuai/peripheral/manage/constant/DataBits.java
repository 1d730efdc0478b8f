/*
 * Stand-in for the peripheral library's serial data bits (device SDK, not in the tree).
 */
package com.sankuai.peripheral.manage.constant;

public enum DataBits {
    _5(5),
    _6(6),
    _7(7),
    _8(8);

    private final int bits;

    DataBits(int bits) {
        this.bits = bits;
    }

    public int getBits() {
        return bits;
    }
}
