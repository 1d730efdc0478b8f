/*
 * 网络监控的范围：ACTION 表示按页面里的一次操作（加载菜单、下单等）统计其请求。
 */
package com.sankuai.erp.waiter.service.actions.scan;

public enum MonitorScope {
    /**
     * The only value, so every ActionNetMonitor scope() must be ACTION.
     */
    ACTION
}
