/*
 * Configures the monitor module: debug mode follows the build type, and each getCustomReporter
 * call creates a new ShopMonitorReporter. No custom logger is supplied, since getCustomLogger
 * returns null.
 */
package com.sankuai.erp.waiter.sdk.monitor;

import com.sankuai.erp.waiter.common.CommonUtils;
import com.sankuai.ng.business.common.monitor.config.MonitorConfig2;
import com.sankuai.ng.business.common.monitor.log.CustomLogger;
import com.sankuai.ng.business.common.monitor.reporter.MonitorReporter;

public class WaiterMonitorConfig implements MonitorConfig2 {
    @Override
    public boolean isDebug() {
        return CommonUtils.isDebugBuild();
    }

    @Override
    public MonitorReporter getCustomReporter() {
        return new ShopMonitorReporter();
    }

    @Override
    public CustomLogger getCustomLogger() {
        return null;
    }
}
