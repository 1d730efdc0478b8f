/*
 * Keeps three printing settings from the config center in static volatile fields: a prevent-throw
 * waiting time, an SO_LINGER value and a driver-status report switch. Each key is registered with
 * its default at class load, and the current value returned by the registration is parsed into its
 * field. The shared listener later re-parses changed values into the same fields, so the getters
 * always return the latest parsed value.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.peripheral.config.ConfigCenter;
import com.sankuai.peripheral.config.ConfigListener;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * 基于Horn的配置
 */
public class HornConfig {

    private static final int MAX_WAITING_TIME = 1000;
    public static final int MIN_VALUE_UNUSED = -1;

    private static final Logger2 log = LoggerFactory2.getLogger("HornUtil");

    private static final String WAITING_TIME_KEY = "peripheral.print.waittingtime";
    // So_linger 参数配置
    private static final String SOLINGER_KEY = "peripheral.print.solinger";
    // 是否打印机状态上报
    private static final String REPORT_DRIVER_STATUS_KEY = "peripheral.print.reportdriverstatus";

    private static final String CLOSE_VALUE = "close";

    /**
     * Must be initialized before the three fields below, because static initializers run in text
     * order and each registration passes this listener.
     */
    private static final HornConfigListener listener = new HornConfigListener();

    private static volatile int waitingTime = parseWaitingTime(
            ConfigCenter.registerListener(WAITING_TIME_KEY, String.valueOf(MAX_WAITING_TIME), listener));

    private static volatile int solinger = parseSolinger(
            ConfigCenter.registerListener(SOLINGER_KEY, String.valueOf(MIN_VALUE_UNUSED), listener));

    private static volatile String reportDriverStatus = parseReportDriverStatus(
            ConfigCenter.registerListener(REPORT_DRIVER_STATUS_KEY, CLOSE_VALUE, listener));

    public static int getWaitingTime() {
        return waitingTime;
    }

    public static int getSolinger() {
        return solinger;
    }

    public static String getReportDriverStatus() {
        return reportDriverStatus;
    }

    private static int parseWaitingTime(String value) {
        int tmpVal = MAX_WAITING_TIME;
        try {
            tmpVal = Integer.parseInt(value);
            // Out-of-range values reset to the maximum rather than clamping: 1500 and -5 both give
            // 1000. An unparsable value also gives 1000.
            if (tmpVal < 0 || tmpVal > MAX_WAITING_TIME) {
                tmpVal = MAX_WAITING_TIME;
            }
        } catch (Exception ignored) {

        }
        return tmpVal;
    }

    private static int parseSolinger(String value) {
        // A non-numeric value yields -1. Any integer that parses is kept without a range check,
        // negatives included.
        int tmpVal = MIN_VALUE_UNUSED;
        try {
            tmpVal = Integer.parseInt(value);
        } catch (Exception ignored) {

        }
        return tmpVal;
    }

    private static String parseReportDriverStatus(String value) {
        // Only the exact strings close and open are kept; anything else becomes close.
        return PrinterTextUtils.equalsNullSafe(CLOSE_VALUE, value)
                || PrinterTextUtils.equalsNullSafe("open", value)
                ? value : CLOSE_VALUE;
    }

    /**
     * Horn 配置修改监听器
     */
    private static class HornConfigListener implements ConfigListener {

        @Override
        public void onConfigChanged(String key, String value) {
            // Unrelated keys are ignored. Each update is a single volatile write, so readers see
            // either the old value or the new one.
            if (WAITING_TIME_KEY.equals(key)) {
                waitingTime = parseWaitingTime(value);
                log.warn("The waiting Time of prevent throw is " + waitingTime);
            } else if (SOLINGER_KEY.equals(key)) {
                solinger = parseSolinger(value);
                log.warn("The Solinger is " + solinger);
            } else if (REPORT_DRIVER_STATUS_KEY.equals(key)) {
                reportDriverStatus = parseReportDriverStatus(value);
                log.warn("The ReportDriverStatus is " + reportDriverStatus);
            }
        }
    }
}
