/*
 * Routes monitor log calls to Logger2 by level, with a remote switch that can silence INFO output.
 */
package com.sankuai.ng.business.common.monitor.log;

import com.sankuai.ng.business.common.setting.SettingManager;
import com.sankuai.ng.common.log.LogLevel;
import com.sankuai.ng.common.log.Logger2;

public class DefaultMonitorLogger implements MonitorLogger {

    /**
     * Set only by refreshLogSwitch, so it keeps its value until that method is called again.
     */
    private boolean logEnabled;

    public DefaultMonitorLogger() {
        refreshLogSwitch();
    }

    @Override
    public boolean isTraceEnabled(LogLevel level) {

        // Reports every level as enabled; the filtering happens in log instead.
        return true;
    }

    @Override
    public void log(LogLevel level, String tag, Object... message) {
        // Only INFO is gated; VERBOSE, DEBUG, WARN, ERROR and MONITOR always pass.
        if (!logEnabled && level == LogLevel.INFO) {
            return;
        }
        switch (level) {
            case VERBOSE:
                Logger2.verbose(tag, message);
                break;
            case DEBUG:
                Logger2.debug(tag, message);
                break;
            case INFO:
                Logger2.info(tag, message);
                break;
            case WARN:
                Logger2.warn(tag, message);
                break;
            case ERROR:
                Logger2.error(tag, message);
                break;
            case MONITOR:
                Logger2.monitor(tag, message);
                break;
            default:
                break;
        }
    }

    public void refreshLogSwitch() {
        // Defaults to false, so INFO is dropped unless the setting turns it on.
        logEnabled = SettingManager.getInstance().getBoolean("rms_monitor_config", "rms_monitor_is_log_enable", false);
    }
}
