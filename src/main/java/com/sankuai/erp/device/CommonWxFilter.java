/*
 * Accepts a serial device exactly when CommonWxChecker's checkDevice returns true for it.
 */
package com.sankuai.erp.device;

public class CommonWxFilter implements DeviceFilter {

    private CommonWxChecker checker = new CommonWxChecker();

    @Override
    public boolean accept(SerialDevice2 device) {
        return checker.checkDevice(device);
    }

}
