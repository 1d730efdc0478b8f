/*
 * Stand-in for the peripheral library's serial baud rates (device SDK, not in the tree).
 */
package com.sankuai.peripheral.manage.constant;

public enum BaudRate {
    _1200(1200),
    _2400(2400),
    _4800(4800),
    _9600(9600),
    _19200(19200),
    _38400(38400),
    _57600(57600),
    _115200(115200);

    private final int rate;

    BaudRate(int rate) {
        this.rate = rate;
    }

    public int getRate() {
        return rate;
    }
}
