/*
 * Integer monitor types: report sends 1 and 3 to analysis and 2 to cat, and RmsMonitorInfo adds
 * fields by type.
 */
package com.sankuai.ng.business.common.monitor.bean;

/**
 * 支持的监控类型。
 */
public final class MonitorType {

    /**
     * 业务监控
     */
    public static final int TYPE_BUSINESS = 1;

    /**
     * 异常捕获
     */
    public static final int TYPE_EXCEPTION = 2;

    /**
     * 指标监控
     */
    public static final int TYPE_METRICS = 3;

    private MonitorType() {
        //no-op
    }
}
