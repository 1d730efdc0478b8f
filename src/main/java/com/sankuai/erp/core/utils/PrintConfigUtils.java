/*
 * Resolves per-print settings from a DriverConfigWrapper and falls back to the global
 * Environment.CONFIG when the wrapper, its wrapped DriverConfig or the specific item is missing.
 * Code printing and the start and end code formats hinge on one print-code status, where UN_KNOW
 * defers to the global setting and any other known status decides locally. GDI draw mode has no
 * global fallback and defaults to false. Prevent-throw defaults to true when no config is present.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.bean.DriverConfig;
import com.sankuai.erp.core.bean.DriverConfigItemStatus;
import com.sankuai.erp.core.bean.DriverConfigWrapper;

/**
 * Description: 打印配置解析工具类
 */
public final class PrintConfigUtils {

    /**
     * 是否打印二维码
     *
     * @param config 打印配置请求参数
     * @return 如果打印二维码， 返回值为true，反之为false
     */
    public static boolean isPrintCode(DriverConfigWrapper config) {
        boolean isPrint = false;
        if (config == null) {
            isPrint = Environment.CONFIG.isPrintCode();
        } else {
            DriverConfig driverConfig = config.get();
            // A null status is handled the same way as UN_KNOW: both take the global flag.
            if (driverConfig == null || driverConfig.getPrintCodeStatus() == null) {
                isPrint = Environment.CONFIG.isPrintCode();
            } else {
                // Any known status other than ENABLE gives false, even when the global flag is
                // true.
                isPrint = driverConfig.getPrintCodeStatus() != DriverConfigItemStatus.UN_KNOW ?
                        driverConfig.getPrintCodeStatus() == DriverConfigItemStatus.ENABLE :
                        Environment.CONFIG.isPrintCode();
            }
        }
        return isPrint;
    }


    /**
     * 是否需要 windows 打印机走 GDI 模式
     *
     * @param config 打印配置请求参数
     * @return 如果走 GDI 模式，返回值为true，反之为false
     */
    public static boolean isWinDriverDrawMode(DriverConfigWrapper config) {
        // Without a wrapper or a wrapped config the result is always false, whatever the global
        // settings say.
        boolean isWinDriverDraw = false;
        if (config != null) {
            DriverConfig driverConfig = config.get();
            if (driverConfig != null) {
                isWinDriverDraw = driverConfig.isOpenWinDriverDrawMode();
            }
        }
        return isWinDriverDraw;
    }

    /**
     * 解析结尾二维码字符串。如果服务端未配置结尾二维码字符串，则解析本地结尾二维码字符串。
     *
     * @param config 打印配置请求参数
     * @return 返回的结尾二维码字符串
     */
    public static String resolveEndPrintCodeFormat(DriverConfigWrapper config) {
        String endPrintCodeFormat = null;
        if (config == null) {
            endPrintCodeFormat = Environment.CONFIG.getEndPrintCodeFormat();
        } else {
            DriverConfig driverConfig = config.get();
            if (driverConfig == null) {
                endPrintCodeFormat = Environment.CONFIG.getEndPrintCodeFormat();
            } else {
                // The server string is kept unless the status is UN_KNOW or the string is empty. A
                // null status does not equal UN_KNOW, so here it counts as known, unlike in
                // isPrintCode.
                endPrintCodeFormat = driverConfig.getEndPrintCodeFormat();
                if (driverConfig.getPrintCodeStatus() == DriverConfigItemStatus.UN_KNOW
                        || PrinterTextUtils.isEmpty(endPrintCodeFormat)) {
                    endPrintCodeFormat = Environment.CONFIG.getEndPrintCodeFormat();
                }
            }
        }
        return endPrintCodeFormat;
    }

    /**
     * 解析起始二维码字符串。如果服务端未配置起始二维码字符串，则解析本地起始二维码字符串。
     *
     * @param config 打印配置请求参数
     * @return 返回的起始二维码字符串
     */
    public static String resolveStartPrintCodeFormat(DriverConfigWrapper config) {
        String startPrintCodeFormat = null;
        if (config == null) {
            startPrintCodeFormat = Environment.CONFIG.getStartPrintCodeFormat();
        } else {
            DriverConfig driverConfig = config.get();
            if (driverConfig == null) {
                startPrintCodeFormat = Environment.CONFIG.getStartPrintCodeFormat();
            } else {
                // Same rule as for the end format: an UN_KNOW status or an empty server string
                // falls back to the global start format.
                startPrintCodeFormat = driverConfig.getStartPrintCodeFormat();
                if (driverConfig.getPrintCodeStatus() == DriverConfigItemStatus.UN_KNOW
                        || PrinterTextUtils.isEmpty(startPrintCodeFormat)) {
                    startPrintCodeFormat = Environment.CONFIG.getStartPrintCodeFormat();
                }
            }
        }
        return startPrintCodeFormat;
    }

    /**
     * 是否启用防击穿措施
     *
     * @param config 配置项
     * @return 是否启用防击穿措施
     */
    public static boolean isPreventThrowEnabled(DriverConfigWrapper config) {
        // Starts as true, so a missing wrapper or config keeps the measures on; only an explicit
        // config can turn them off.
        boolean enablePreventThrow = true;
        if (config != null) {
            DriverConfig driverConfig = config.get();
            if (driverConfig != null) {
                enablePreventThrow = driverConfig.isEnablePreventThrow();
            }
        }
        return enablePreventThrow;
    }
}
