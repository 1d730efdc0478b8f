/*
 * Resolves print-code settings for one printer, letting its DriverConfig override the global
 * Environment.CONFIG values. A null wrapper or a null DriverConfig falls back to the global value,
 * or to false for the draw mode. The driver's print-code status decides whether its own flag and
 * formats count at all.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.bean.DriverConfig;
import com.sankuai.erp.core.bean.DriverConfigItemStatus;
import com.sankuai.erp.core.bean.DriverConfigWrapper;

public final class DriverConfigResolver {

    public static boolean isPrintCodeEnabled(DriverConfigWrapper configWrapper) {
        if (configWrapper == null) {
            return Environment.CONFIG.isPrintCode();
        }

        final DriverConfig driverConfig = configWrapper.mDriverConfig;
        if (driverConfig == null) {
            return Environment.CONFIG.isPrintCode();
        }

        // Any known status is an explicit choice: ENABLE gives true, and any other known status
        // gives false, whatever the global flag says.
        if (driverConfig.getPrintCodeStatus() != DriverConfigItemStatus.UN_KNOW) {
            return driverConfig.getPrintCodeStatus() == DriverConfigItemStatus.ENABLE;
        }

        return Environment.CONFIG.isPrintCode();
    }

    public static boolean isWinDriverDrawMode(DriverConfigWrapper configWrapper) {
        if (configWrapper == null) {
            return false;
        }

        final DriverConfig driverConfig = configWrapper.mDriverConfig;
        if (driverConfig == null) {
            return false;
        }

        return driverConfig.isOpenWinDriverDrawMode();
    }

    public static String resolveEndPrintCodeFormat(DriverConfigWrapper configWrapper) {
        if (configWrapper == null) {
            return Environment.CONFIG.getEndPrintCodeFormat();
        }

        final DriverConfig driverConfig = configWrapper.mDriverConfig;
        if (driverConfig == null) {
            return Environment.CONFIG.getEndPrintCodeFormat();
        }

        final String endPrintCodeFormat = driverConfig.getEndPrintCodeFormat();
        // The driver's end format wins only when its status is known and the format is non-empty.
        // A known status with an empty format, or UN_KNOW with a format set, falls back to the
        // global end format.
        if (driverConfig.getPrintCodeStatus() != DriverConfigItemStatus.UN_KNOW
                && !StringUtils2.isEmpty(endPrintCodeFormat)) {
            return endPrintCodeFormat;
        }

        return Environment.CONFIG.getEndPrintCodeFormat();
    }

    public static String resolveStartPrintCodeFormat(DriverConfigWrapper configWrapper) {
        if (configWrapper == null) {
            return Environment.CONFIG.getStartPrintCodeFormat();
        }

        final DriverConfig driverConfig = configWrapper.mDriverConfig;
        if (driverConfig == null) {
            return Environment.CONFIG.getStartPrintCodeFormat();
        }

        final String startPrintCodeFormat = driverConfig.getStartPrintCodeFormat();
        // Same rule as the end format; for example, ENABLE with an empty start format returns the
        // global start format.
        if (driverConfig.getPrintCodeStatus() != DriverConfigItemStatus.UN_KNOW &&  !StringUtils2.isEmpty(startPrintCodeFormat)) {
            return startPrintCodeFormat;
        }

        return Environment.CONFIG.getStartPrintCodeFormat();

    }
}
