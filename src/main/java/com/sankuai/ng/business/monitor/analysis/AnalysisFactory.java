/*
 * 按上报通道名创建埋点客户端（AnalysisManager 按名缓存）。
 */
package com.sankuai.ng.business.monitor.analysis;

/**
 * The name passed in is the same one AnalysisClient.with uses for lookup.
 */
public interface AnalysisFactory {

    AnalysisClient create(String reporterName);
}
