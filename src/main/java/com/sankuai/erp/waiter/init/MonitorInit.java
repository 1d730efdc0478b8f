/*
 * Startup step that hands the waiter's monitor info provider and monitor config (with its
 * reporter) to RmsMonitorManager.
 */
package com.sankuai.erp.waiter.init;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.waiter.sdk.monitor.MonitorInfoProvider;
import com.sankuai.erp.waiter.sdk.monitor.WaiterMonitorConfig;
import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.common.init.BaseInit;

/**
 * 监控功能的初始化
 */
public class MonitorInit extends BaseInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void init() {
        // 注册监控组件
        RmsMonitorManager.getInstance().init(new MonitorInfoProvider(), new WaiterMonitorConfig());
    }

    @Override
    public String getName() {
        return "MonitorInit";
    }

}
