/*
 * Driver built on CommonBumpNetworkDriver that plugs in the BumpDetector channel and transmitter,
 * which share one bit mapping for the single-byte status replies. It also supplies its own logger.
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

public class BumpNetworkDriver extends CommonBumpNetworkDriver {
    private static final Logger2 log = LoggerFactory2.getLogger("BTP_M300_BumpNetworkDriver");

    /**
     * @param puid             用于标识唯一设备的id
     * @param driverParams     与设备相关的配置的对象
     * @param configProvider   连接参数
     * @param deviceType       设备类型，其中详情请看{@link DriverType}
     * @param deviceInstruction 指令集
     */
    public BumpNetworkDriver(String puid, DriverParams driverParams, ChannelParamsProvider configProvider, DriverType deviceType, DriverInstructionSet deviceInstruction) {
        super(puid, driverParams, configProvider, deviceType, deviceInstruction);
    }

    @Override
    protected DataSender createConnectionHandler() {
        // This channel checks status over a new socket to the detector port on every call.
        return new BumpDetectorNetworkChannel(puid, connectionParameter);
    }

    @Override
    protected Transmitter createTransmitter() {
        // The transmitter gets the connection handler made above. deviceDriver must be a
        // ByteArrayJobBuilder, or the cast throws.
        return new BumpDetectorNetworkTransmitter(puid, jobStorage, configProvider, jobQueue, (ByteArrayJobBuilder) deviceDriver, connectionHandler, this, configWrapper);
    }


    @Override
    public Logger2 createLogger() {
        return log;
    }
}
