/*
 * Network driver variant that pairs a GPSpecialNetworkTransmitter with a DetectorNetworkChannel.
 * Status checks therefore go through the detector port with the four-byte reply decoding. The job
 * handler is not overridden, so it comes from the parent driver.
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

/**
 * GP 特殊网络驱动，使用检测通道查询状态
 */

public class GPSpecialNetworkDriver extends NetworkDriver2 {

    private static final Logger2 gpDriverLogger = LoggerFactory2.getLogger("GPSpecialNetworkDriver");

    public GPSpecialNetworkDriver(String puid, DriverParams params, ChannelParamsProvider configProvider, DriverType driverType,
                                  DriverInstructionSet instructionSet) {
        super(puid, params, configProvider, driverType, instructionSet);
    }

    @Override
    protected Transmitter createTransmitter() {
        // Unlike the common driver, the transmitter also gets the ESC instruction set from the
        // driver's instruction set. The connection handler is passed as its lock.
        return new GPSpecialNetworkTransmitter(this.puid, this.jobStorage, this.configProvider,
                this.jobQueue, (ByteArrayJobBuilder) this.deviceDriver,
                this.connectionHandler, this, this.instructionSet.getEscInstructionSet(), this.configWrapper);
    }

    @Override
    protected DataSender createConnectionHandler() {
        return new DetectorNetworkChannel(this.puid, this.connectionParameter);
    }

    @Override
    public Logger2 createLogger() {
        return gpDriverLogger;
    }
}
