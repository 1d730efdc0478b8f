/*
 * Stand-in for the crash-reporting SDK's delegate: holds the config CrashReport.init was given.
 */
package com.sankuai.cyss.metrics;

public class CrashReportDelegate {

    private static final CrashReportDelegate INSTANCE = new CrashReportDelegate();

    private volatile CrashConfig config;

    public static CrashReportDelegate getInstance() {
        return INSTANCE;
    }

    public CrashConfig getConfig() {
        return config;
    }

    void setConfig(CrashConfig config) {
        this.config = config;
    }
}
