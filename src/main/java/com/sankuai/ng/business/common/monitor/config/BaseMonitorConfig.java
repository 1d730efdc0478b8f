/*
 * Supplies fixed defaults for three MonitorEnvironment values: an empty global context, a "WIFI"
 * network type and an empty push token. Subclasses provide the rest.
 */
package com.sankuai.ng.business.common.monitor.config;

import java.util.Collections;
import java.util.Map;

/**
 * 默认实现
 *
 */
public abstract class BaseMonitorConfig implements MonitorEnvironment {

    @Override
    public Map<String, Object> getGlobalContext() {
        return Collections.emptyMap();
    }

    @Override
    public String getNetType() {
        return "WIFI";
    }

    @Override
    public String getPushToken() {
        return "";
    }
}
