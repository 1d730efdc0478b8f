/*
 * Queries a driver channel for its hardware info and then its status, and passes both to a
 * listener in that same order.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.ChannelMonitor;
import com.sankuai.erp.core.driver.DriverChannel;
import com.sankuai.erp.core.driver.DriverListener;

public class DriverMonitorTask extends ChannelMonitor {

    public DriverMonitorTask(DriverChannel channel, DriverListener listener, int periodDuration) {
        super(channel, listener, periodDuration);
    }

    @Override
    protected void reportStatus() {
        DriverHardWareInfo newHardWareInfo;
        DriverStatus newStatus;
        // Holding the channel's lock keeps both queries together against other code synchronized
        // on the same channel, while the listener callbacks run after the lock is released.
        synchronized (channel) {
            newHardWareInfo = channel.queryDriverHardWareInfo();
            newStatus = channel.monitor();
        }
        listener.onHardwareInfo(newHardWareInfo);
        listener.onStatus(newStatus);
    }
}
