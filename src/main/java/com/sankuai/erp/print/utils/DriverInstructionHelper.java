/*
 * Adjusts a job's ESC/POS command set in place for certain devices: when the driver brand is
 * PROFESSION_OTHER and the device model starts with one of four fixed prefixes, the print mode is
 * set to 1 and the line width to 0x20.
 */
package com.sankuai.erp.print.utils;

import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.parser.instruction.EscPosCommands;
import com.sankuai.erp.core.utils.CommonUtils;

/**
 * Driver instruction helper
 *
 */
public class DriverInstructionHelper {
    public static void applyInstructionFix(String deviceModel, DriverParams driverParams, DriverInstructionSet jobInstructions) {
        // The instruction set is changed in place, so callers see the new values on the same
        // object; any other device leaves it untouched.
        if (needsInstructionFix(deviceModel, driverParams)) {
            EscPosCommands escPosCommands = (EscPosCommands) jobInstructions.getEscInstructionSet();
            escPosCommands.setPrintMode(1);
            escPosCommands.setLineWidth(0x20);
        }
    }

    private static boolean needsInstructionFix(String deviceModel, DriverParams driverParams) {
        // The brand check runs first, so deviceModel is only dereferenced for PROFESSION_OTHER
        // drivers and must be non-null in that case.
        return CommonUtils.isEqual(driverParams.getBrand(), DriverBrand.PROFESSION_OTHER) &&
                (
                        deviceModel.startsWith("/26728/1536") ||
                                deviceModel.startsWith("/1137/85") ||
                                deviceModel.startsWith("/26728/512") ||
                                deviceModel.startsWith("/26728/19796")
                );
    }
}
