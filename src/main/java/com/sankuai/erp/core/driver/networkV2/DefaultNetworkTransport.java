/*
 * Polls a V2 network channel's status at the connection's monitor interval and reports it to the
 * driver, as the V1 network drivers' ChannelMonitor does.
 */
package com.sankuai.erp.core.driver.networkV2;

import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.driver.ChannelMonitor;
import com.sankuai.erp.core.driver.DriverApi;

public class DefaultNetworkTransport extends ChannelMonitor implements NetworkTransport<NetworkChannelV2> {

    public DefaultNetworkTransport(BaseNetworkDriver channel, DriverApi driver, ConnectionParameter connectionParameter) {
        super(channel, driver, connectionParameter.getMonitorInterval());
    }
}
