/*
 * Integer report kinds: 0 for metrics and 1 for events.
 */
package com.sankuai.ng.business.common.monitor.bean;

/**
 * 上报类型
 */
public final class ReportType {

    /**
     * 指标上报
     */
    public static final int TYPE_METRICS = 0;

    /**
     * 事件上报
     */
    public static final int TYPE_EVENT = 1;

    private ReportType() {
        //no-op
    }
}
