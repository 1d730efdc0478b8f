/*
 * Network driver that pairs an XpNetworkTransmitter with a plain DetectorNetworkChannel and
 * supplies its own logger. The constructor passes everything unchanged to NetworkDriver2.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public class XpNetworkDriver extends NetworkDriver2 {

    private static final Logger2 log = LoggerFactory2.getLogger("XPNetworkDriver");

    public XpNetworkDriver(String puid, DriverParams deviceParams, ChannelParamsProvider configProvider, DriverType deviceType, DriverInstructionSet instructionSet) {
        super(puid, deviceParams, configProvider, deviceType, instructionSet);
    }

    @Override
    protected Transmitter createTransmitter() {
        // deviceDriver must be a ByteArrayJobBuilder, or this cast throws ClassCastException.
        return new XpNetworkTransmitter(puid, jobStorage, configProvider, jobQueue, (ByteArrayJobBuilder) deviceDriver, connectionHandler, this, configWrapper);
    }

    @Override
    protected DataSender createConnectionHandler() {
        // The channel is used as is, with no hardware-info override.
        return new DetectorNetworkChannel(puid, connectionParameter);
    }

    @Override
    public Logger2 createLogger() {
        return log;
    }
}
