package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.ConnectionSettings;
import com.sankuai.erp.core.driver.DriverChannel;
import com.sankuai.erp.core.driver.DriverListener;
import com.sankuai.erp.core.driver.JobCounter;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.parser.instruction.EscPosCommands;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * <p>
 *     打印完成后重置字体样式
 * </p>
 */
public class GPSpecialNetworkTransmitter extends DetectorNetworkTransmitter {

    private static final Logger logger = LoggerFactory.getLogger("GPSpecialNetworkTransmitter");

    private final EscPosCommands escPosCommands;

    public GPSpecialNetworkTransmitter(String driverName, JobCounter jobCounter,
                                       ConnectionSettings connectionSettings, JobQueue jobQueue,
                                       CommonJobBuilder jobBuilder, DriverChannel driverChannel,
                                       DriverListener listener, EscPosCommands escPosCommands,
                                       DriverConfigWrapper wrapperConfig) {
        super(driverName, jobCounter, connectionSettings, jobQueue, jobBuilder, driverChannel, listener, wrapperConfig);
        this.escPosCommands = escPosCommands;
    }

    @Override
    /* package */ boolean waitFeedback(NetworkChannel connector, int readTimeout) throws Exception {
        boolean isOk = super.waitFeedback(connector, readTimeout);
        if (isOk) {
            try {
                connector.transmit3(escPosCommands.textStyle(false, false, false));
            } catch (Exception e) {
                logger.error("onTransmit() font clear exception", e);
            }
        }
        return isOk;
    }
}
