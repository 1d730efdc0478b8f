/*
 * Network printer driver that wires a DualSocketChannel, a NetworkTransmitter and an
 * MtPrtChannelMonitor together through the base class's factory hooks. The transmitter and the job
 * monitor both receive the same connectionHandler, so they share the channel's sockets and
 * address. Address changes and address queries lock on this driver and work directly on that
 * channel's ip and port fields.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.JobCleaner;
import com.sankuai.erp.core.driver.MtPrtChannelMonitor;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public class NetworkDriver extends NetworkDriver2 implements com.sankuai.erp.core.driver.NetworkDriver {
    private static final Logger2 logger7 = LoggerFactory2.getLogger("MTPrtNetworkDriver");

    public NetworkDriver(String puid, DriverParams driverParams, ChannelParamsProvider channelParamsProvider,
                         DriverType driverType, DriverInstructionSet instructionSet) {
        super(puid, driverParams, channelParamsProvider, driverType, instructionSet);
    }

    @Override
    public Logger2 createLogger() {
        return logger7;
    }

    @Override
    protected Transmitter createTransmitter() {
        // The transmitter receives the connectionHandler built by createConnectionHandler and
        // casts it to DualSocketChannel, so the two factory methods must stay consistent.
        return new NetworkTransmitter(puid, jobStorage, configProvider, jobQueue, (ByteArrayJobBuilder) deviceDriver,
                connectionHandler, this, configWrapper);
    }

    @Override
    protected DataSender createConnectionHandler() {
        return new DualSocketChannel(puid, connectionParameter, primaryFlowControl);
    }

    @Override
    protected JobCleaner createJobHandler() {
        // The monitor polls the same channel at the interval set in ConnectionParameter.
        return new MtPrtChannelMonitor(connectionHandler, this, connectionParameter.getMonitorInterval());
    }

    @Override
    public void onAddressChange2(String ip, int port) {
        // Locking on the driver serialises address changes with getAddress; the channel's own
        // synchronized methods lock the channel instead, not this driver.
        synchronized (this) {
            logger7.info("onAddressChange() -> ip={},port={}", ip, port);
            DualSocketChannel dualSocketHandler = (DualSocketChannel) connectionHandler;
            // A change is applied when either the IP or the port differs. Both sockets are then
            // closed, not reopened; reconnecting is left to later
            // connect or reconnect calls.
            if (!CommonUtils.isEqual(dualSocketHandler.ip, ip) || dualSocketHandler.port != port) {
                dualSocketHandler.ip = ip;
                dualSocketHandler.port = port;
                try {
                    dualSocketHandler.closeDataSocket();
                } catch (Exception e) {
                    logger7.error("onAddressChange() -> reConnectDataSocket 重连失败", e);
                }
                try {
                    dualSocketHandler.closeMonitorSocket();
                } catch (Exception e) {
                    logger7.error("onAddressChange() reConnectMonitorSocket -> 重连失败", e);
                }
            }

        }
    }

    @Override
    public String getAddress() {
        synchronized (this) {
            NetworkChannel networkChannel = (NetworkChannel) connectionHandler;
            // Returns an empty string when either the IP is empty or the port is 0; otherwise the
            // puid is rebuilt from the current ip and port.
            if (!PrinterTextUtils.isEmpty(networkChannel.ip) && networkChannel.port != 0) {
                return PuidUtils.buildNetworkPuid(networkChannel.ip, networkChannel.port);
            }
            return "";
        }
    }
}
