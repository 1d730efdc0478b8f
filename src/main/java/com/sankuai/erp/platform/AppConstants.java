/*
 * Holds app-wide settings: two fixed numeric limits, plus public static strings and a debug flag
 * that any code may reassign.
 */
package com.sankuai.erp.platform;

public class AppConstants {
    public static final int maxQueueSize = 100;
    public static final int timeoutSeconds = 30;
    // appCode
    public static String appCode = "pos";
    // productCode
    public static String productCode = "erp";

    // 调试模式
    public static boolean debugFlag = false;
    public static String apiPrefix = "meituan/erp";
}
