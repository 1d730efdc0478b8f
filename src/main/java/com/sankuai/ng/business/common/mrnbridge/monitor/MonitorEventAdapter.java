/*
 * Singleton SyncHandler that casts the input to MrnMonitorInfo and returns
 * MonitorBridge.reportMonitor's result for it.
 */
package com.sankuai.ng.business.common.mrnbridge.monitor;

import com.sankuai.ng.business.common.mrnbridge.SyncHandler;

class MonitorEventAdapter implements SyncHandler {

    public static final MonitorEventAdapter INSTANCE = new MonitorEventAdapter();

    public MonitorEventAdapter() {
    }

    @Override
    public Object invoke(Object input) {
        return MonitorBridge.reportMonitor((MrnMonitorInfo) input);
    }

}
