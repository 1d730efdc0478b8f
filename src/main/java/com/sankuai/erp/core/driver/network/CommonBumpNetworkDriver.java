/*
 * Network driver wiring for the common detector path. Its factory methods combine
 * CommonBumpDetectorNetworkTransmitter for sending, a DEL_EOT_DetectorNetworkChannel as the
 * connection, and a NetworkMonitor that polls on the configured monitor interval.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.JobCleaner;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * 通用网络驱动，使用 DEL/EOT 检测通道
 */

public class CommonBumpNetworkDriver extends NetworkDriver2 {

    private static final Logger2 driverLogger = LoggerFactory2.getLogger("CommonBumpNetworkDriver");

    public CommonBumpNetworkDriver(String puid, DriverParams params, ChannelParamsProvider configProvider, DriverType driverType,
                                   DriverInstructionSet instructionSet) {
        super(puid, params, configProvider, driverType, instructionSet);
    }

    @Override
    protected Transmitter createTransmitter() {
        // The connection handler is passed as the transmitter's lock. onTransmit3 only sends when
        // that object is a NetworkChannel. The cast of deviceDriver fails with ClassCastException
        // if it is not a ByteArrayJobBuilder.
        return new CommonBumpDetectorNetworkTransmitter(puid, this.jobStorage, this.configProvider,
                this.jobQueue, (ByteArrayJobBuilder) this.deviceDriver,
                this.connectionHandler, this, this.configWrapper);
    }

    @Override
    protected JobCleaner createJobHandler() {
        // The monitor shares the same connection handler and polls it every getMonitorInterval().
        return new NetworkMonitor(this.connectionHandler, this, connectionParameter.getMonitorInterval());
    }

    @Override
    protected DataSender createConnectionHandler() {
        return new DEL_EOT_DetectorNetworkChannel(this.puid, this.connectionParameter);
    }

    /**
     * Always true, so this driver never refuses a job on its own.
     */
    @Override
    public boolean canTransmit() {
        return true;
    }


    @Override
    public Logger2 createLogger() {
        return driverLogger;
    }
}
