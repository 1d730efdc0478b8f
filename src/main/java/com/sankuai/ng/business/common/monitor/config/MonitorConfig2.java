/*
 * Configuration contract through which the host supplies a custom logger, a custom reporter and a
 * debug flag.
 */
package com.sankuai.ng.business.common.monitor.config;

import com.sankuai.ng.business.common.monitor.log.CustomLogger;
import com.sankuai.ng.business.common.monitor.reporter.MonitorReporter;

public interface MonitorConfig2 {
    /**
     * 获取自定义日志收集
     */
    CustomLogger getCustomLogger();

    /**
     * 获取自定义上报
     */
    MonitorReporter getCustomReporter();

    /**
     * 是否是调试模式
     */
    boolean isDebug();
}
