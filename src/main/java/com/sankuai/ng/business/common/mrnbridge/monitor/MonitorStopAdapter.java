/*
 * Singleton SyncHandler that casts the input to MrnMonitorInfo and returns
 * MonitorBridge.recordMonitor's result for it.
 */
package com.sankuai.ng.business.common.mrnbridge.monitor;

import com.sankuai.ng.business.common.mrnbridge.SyncHandler;

class MonitorStopAdapter implements SyncHandler {

    public static final MonitorStopAdapter INSTANCE = new MonitorStopAdapter();

    public MonitorStopAdapter() {
    }

    @Override
    public Object invoke(Object input) {
        return MonitorBridge.recordMonitor((MrnMonitorInfo) input);
    }

}
