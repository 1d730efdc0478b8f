/*
 * Periodic status check for a serial channel. Under the channel's lock it samples the status, then
 * logs the hardware info and the status, and asks the channel to reconnect when the status is
 * DISCONNECT.
 */
package com.sankuai.erp.core.driver.comV2;

import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.DriverApi;
import com.sankuai.erp.core.driver.networkV2.AbstractStatusTask;

/**
 * 定时检查串口通道状态，断开时尝试重连
 */
public class ConnectionStatusTask extends AbstractStatusTask<SerialCommChannel> {

    public ConnectionStatusTask(SerialCommChannel serialCommChannel, DriverApi driverApi, ConnectionParameter connectionParameter) {
        super(serialCommChannel, driverApi, connectionParameter);
    }

    @Override
    protected void checkAndReconnect() {
        // Locks the same monitor that SerialCommChannel's synchronized connect and release use, so
        // a check and a reconnect cannot interleave with them.
        synchronized (channel) {
            DriverStatus driverStatus = channel.monitor();

            LOG.recordHardWareInfo(channel.queryDriverHardWareInfo());
            LOG.recordStatus(driverStatus);
            if (DriverStatus.DISCONNECT == driverStatus) {
                channel.reconnect();
            }
        }
    }
}
