package com.meituan.metrics;

import android.app.Application;
import android.content.Context;

import com.meituan.metrics.config.MetricsConfig;
import com.meituan.metrics.speedmeter.SpeedMeter;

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

    public Metrics init(Context context, MetricsConfig config) {
        this.config = config;
        return this;
    }

    /**
     * 按名字取一个自定义测速；没有性能上报服务，给的是只写日志的测速
     */
    public SpeedMeter getCustomSpeedMeter(String name) {
        return SpeedMeter.newInstance(name);
    }
}
