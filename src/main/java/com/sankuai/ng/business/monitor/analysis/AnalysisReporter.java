/*
 * 埋点上报：一条业务事件（页面标识、事件 id、页面 id、附带字段）。
 */
package com.sankuai.ng.business.monitor.analysis;

import java.util.Map;

/**
 * AnalysisClient implements it by sending a BO event with the default fields merged in.
 */
public interface AnalysisReporter {

    void report(String tag, String bid, String cid, Map<String, Object> params);
}
