/*
 * Android 上的性能指标实现（指标由启动时配置的性能 SDK 采集）。
 */
package com.sankuai.ng.business.monitor.metrics.android;

import com.sankuai.ng.business.monitor.metrics.MetricsMonitor;

/**
 * Adds no members; MetricsMonitor.Adapter declares none, so there is nothing to implement.
 */
public class AndroidMetricsAdapter implements MetricsMonitor.Adapter {
}
