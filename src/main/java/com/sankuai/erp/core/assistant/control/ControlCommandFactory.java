/*
 * Makes the assistant command for a printer control; the command names no printer, since it
 * goes to the driver that runs it.
 */
package com.sankuai.erp.core.assistant.control;

import com.sankuai.erp.core.bean.DriverControlType;

public final class ControlCommandFactory {

    private ControlCommandFactory() {
    }

    public static DriverControlCommand create(DriverControlType type) {
        return new DriverControlCommand(null, type);
    }
}
