/*
 * 算价 SDK 的日志入口：宿主设置的日志输出
 */
package com.sankuai.sjst.rms.order.calculator.log;

public class LogFactory {
    /**
     * Volatile, so a service set at startup is visible to every thread.
     */
    private static volatile ILogService logService;

    public static void setLogService(ILogService service) {
        logService = service;
    }

}
