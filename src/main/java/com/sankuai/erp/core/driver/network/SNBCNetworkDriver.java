/*
 * A NetworkDriver2 that uses SNBCDetectorNetworkChannel and SNBCNetworkTransmitter. As a
 * NetworkDriver it lets its IP and port be changed at run time and read back as a network puid.
 * Both address methods lock on the driver, so an update and a read never interleave.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.NetworkDriver;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public class SNBCNetworkDriver extends NetworkDriver2 implements NetworkDriver {

    private static final Logger2 snbcDriverLog = LoggerFactory2.getLogger("SNBCNetworkDriver");

    public SNBCNetworkDriver(String puid, DriverParams driverParams, ChannelParamsProvider channelParamsProvider, DriverType driverType, DriverInstructionSet instructionSet) {
        super(puid, driverParams, channelParamsProvider, driverType, instructionSet);
    }

    @Override
    protected Transmitter createTransmitter() {
        return new SNBCNetworkTransmitter(puid, jobStorage, configProvider, jobQueue, (ByteArrayJobBuilder) deviceDriver, connectionHandler, this, configWrapper);
    }

    @Override
    protected DataSender createConnectionHandler() {
        return new SNBCDetectorNetworkChannel(puid, connectionParameter);
    }

    @Override
    public Logger2 createLogger(){
        return snbcDriverLog;
    }

    @Override
    public void onAddressChange2(String ip, int port) {
        synchronized (this) {
            snbcDriverLog.info("onAddressChange() -> ip={},port={}", ip, port);
            // The cast relies on createConnectionHandler here, which always returns a
            // NetworkChannel subclass.
            NetworkChannel channel = (NetworkChannel) connectionHandler;
            // The IP and port are replaced when either of them differs from the current
            // address.
            if (!CommonUtils.isEqual(channel.ip, ip) || channel.port != port) {
                channel.ip = ip;
                channel.port = port;
            }
        }
    }

    @Override
    public String getAddress() {
        synchronized (this) {
            NetworkChannel channel = (NetworkChannel) connectionHandler;
            // An empty IP or a port of 0 gives an empty string instead of a puid.
            return (!PrinterTextUtils.isEmpty(channel.ip) && channel.port != 0) ? PuidUtils.buildNetworkPuid(channel.ip, channel.port) : "";
        }
    }
}
