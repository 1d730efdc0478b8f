package com.meituan.metrics.config;

/**
 * 替身（stand-in for the metrics SDK's config）：SDK 向应用取的应用名、令牌与应用标识。
 */
public abstract class MetricsConfig {

    public abstract String getAppName();

    public abstract String getToken();

    public abstract String getAppId();

    public abstract String getAppSecret();
}
