/*
 * 默认通道上报的便捷入口。
 */
package com.sankuai.ng.business.monitor.analysis;

/**
 * Static and stateless; each call looks up the default client afresh.
 */
public final class AnalysisHelper {

    private AnalysisHelper() {
    }

    public static String getPageKey(Object page) {
        return AnalysisCallbacks.getPageKey(page);
    }

    /**
     * Sends an ME event carrying only the configured default fields, since params is null.
     */
    public static void reportEvent(String tag, String bid, String cid) {
        AnalysisClient.getInstance().reportEvent(tag, bid, cid, null);
    }
}
