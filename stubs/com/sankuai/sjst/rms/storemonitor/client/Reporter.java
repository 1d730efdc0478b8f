/*
 * 替身（stand-in for the maker's store-monitor reporting SDK）：监控上报的云端接不到，initialize 只记下配置，
 * 不上报任何数据。
 */
package com.sankuai.sjst.rms.storemonitor.client;

import com.sankuai.sjst.rms.storemonitor.client.entity.ReporterConfig;

public final class Reporter {

    private static volatile ReporterConfig config;

    private Reporter() {
    }

    public static void initialize(ReporterConfig reporterConfig) {
        if (reporterConfig == null) {
            throw new IllegalArgumentException("reporterConfig is null");
        }
        config = reporterConfig;
    }
}
