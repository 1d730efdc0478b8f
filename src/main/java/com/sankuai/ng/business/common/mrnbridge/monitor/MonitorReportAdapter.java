/*
 * Singleton SyncHandler that casts the input to MrnMonitorInfo and returns the result of
 * MonitorBridge.endRecordMonitor for it.
 */
package com.sankuai.ng.business.common.mrnbridge.monitor;

import com.sankuai.ng.business.common.mrnbridge.SyncHandler;

class MonitorReportAdapter implements SyncHandler {

    public static final MonitorReportAdapter INSTANCE = new MonitorReportAdapter();

    public MonitorReportAdapter() {
    }

    @Override
    public Object invoke(Object input) {
        return MonitorBridge.endRecordMonitor((MrnMonitorInfo) input);
    }

}
