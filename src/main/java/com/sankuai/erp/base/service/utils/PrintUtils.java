/*
 * The app's print switch that the start-up reads before it starts the print SDK. The pad builds
 * carry the print module and no setting turns it off, so printing is on.
 */
package com.sankuai.erp.base.service.utils;

/**
 * 打印开关
 */
public final class PrintUtils {

    private PrintUtils() {
    }

    public static boolean isPrintEnabled() {
        return true;
    }
}
