/*
 * Flow-control modes whose stored control value is picked once, at enum initialization, from the
 * legacy column when DeviceCompat reports a legacy device.
 */
package com.sankuai.peripheral.manage.constant;

import com.sankuai.peripheral.util.DeviceCompat;

public enum FlowCtrl {

    OFF(0, 3),
    RTS_CTS(1, 1),
    DSR_DTR(2, 1),
    XON_XOFF(3, 2);

    private final int ctrl;

    FlowCtrl(final int ctrl, final int ctrlLegacy) {
        this.ctrl = DeviceCompat.isLegacyDevice() ? ctrlLegacy : ctrl;
    }

    public int getCtrl() {
        return ctrl;
    }

    @Override
    public String toString() {
        return name();
    }

}
