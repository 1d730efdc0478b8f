package com.meituan.metrics;

import android.app.Application;

import com.meituan.metrics.config.MetricsConfig;

/**
 * 替身（stand-in for the maker's performance-metrics SDK）：这里没有性能上报服务，记下应用 key 与配置，不采样不上报。
 */
public final class Metrics {

    private static final Metrics INSTANCE = new Metrics();

    private String appKey;
    private MetricsConfig config;

    private Metrics() {
    }

    public static Metrics getInstance() {
        return INSTANCE;
    }

    public Metrics setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public Metrics init(Application application, MetricsConfig config) {
        this.config = config;
        return this;
    }
}
