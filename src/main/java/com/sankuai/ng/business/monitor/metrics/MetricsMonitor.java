/*
 * 性能指标上报的适配器入口：启动时放入平台实现（Android 为 AndroidMetricsAdapter）。
 */
package com.sankuai.ng.business.monitor.metrics;

/**
 * Holds one process-wide adapter; each setAdapter call replaces the previous one, and null is
 * accepted.
 */
public final class MetricsMonitor {

    /**
     * 平台的性能指标实现
     */
    public interface Adapter {
    }

    /**
     * volatile, so an adapter set on one thread is visible to the others.
     */
    private static volatile Adapter adapter;

    private MetricsMonitor() {
    }

    public static void setAdapter(Adapter metricsAdapter) {
        adapter = metricsAdapter;
    }
}
