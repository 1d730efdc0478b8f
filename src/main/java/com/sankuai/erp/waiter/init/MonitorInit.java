/*
 * Startup step that registers the waiter monitor provider and reporter with MonitorManager as a
 * pair, then registers a WaiterMonitorListener in a separate call.
 */
package com.sankuai.erp.waiter.init;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.waiter.init.monitor.WaiterMonitorListener;
import com.sankuai.erp.waiter.init.monitor.WaiterMonitorProvider;
import com.sankuai.erp.waiter.init.monitor.WaiterMonitorReporter;
import com.sankuai.ng.business.common.monitor.MonitorManager;
import com.sankuai.ng.common.init.BaseInit;

/**
 * 监控功能的初始化
 */
public class MonitorInit extends BaseInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void init() {
        // 注册监控组件
        MonitorManager.getInstance().register(new WaiterMonitorProvider(), new WaiterMonitorReporter());
        // The listener is registered on its own, after the provider and reporter pair.
        MonitorManager.getInstance().register(new WaiterMonitorListener());
    }

    @Override
    public String getName() {
        return "MonitorInit";
    }

}
