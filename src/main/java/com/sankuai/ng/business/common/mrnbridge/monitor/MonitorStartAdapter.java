/*
 * Singleton SyncHandler that casts the input to MrnMonitorInfo and returns the result of
 * MonitorBridge.startRecordMonitor for it.
 */
package com.sankuai.ng.business.common.mrnbridge.monitor;

import com.sankuai.ng.business.common.mrnbridge.SyncHandler;

class MonitorStartAdapter implements SyncHandler {

    public static final MonitorStartAdapter INSTANCE = new MonitorStartAdapter();

    public MonitorStartAdapter() {
    }

    @Override
    public Object invoke(Object input) {
        return MonitorBridge.startRecordMonitor((MrnMonitorInfo) input);
    }

}
