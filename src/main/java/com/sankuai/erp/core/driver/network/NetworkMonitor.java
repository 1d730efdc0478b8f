/*
 * 网络打印机的通道监视器：按监视间隔轮询网络通道，先报通道状态，再报硬件信息。
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.driver.ChannelMonitor;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.DriverApi;

/**
 * It adds nothing to ChannelMonitor: the constructor passes the channel, the DriverApi that
 * receives reports, and the polling interval straight to it.
 */
public class NetworkMonitor extends ChannelMonitor {

    public NetworkMonitor(final DataSender printer, final DriverApi hardware, final int interval) {
        super(printer, hardware, interval);
    }
}
