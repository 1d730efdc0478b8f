package com.sankuai.ng.business.common.monitor.cat;

/**
 * Installed through CatManager.setReporter; RmsMonitorReporter.reportCat sends through it.
 */
public interface CatReporter{
    /**
     * 上报Cat信息
     *
     * @param catInfo cat 访问信息
     */
    void report(CatInfo catInfo);
}
