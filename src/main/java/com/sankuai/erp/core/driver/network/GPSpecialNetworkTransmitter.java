/*
 * Extends the detecting network transmitter so that, once the parent's feedback wait reports
 * success, a style command from the injected ESC instruction set is sent over the same connection.
 * A failed wait sends nothing extra, and a failure while sending is only logged, so callers always
 * see the parent's result.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.DriverApi;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

/**
 * <p>
 *     打印完成后重置字体样式
 * </p>
 */
public class GPSpecialNetworkTransmitter extends DetectorNetworkTransmitter {

    private static final Logger logger = LoggerFactory.getLogger("GPSpecialNetworkTransmitter");

    /**
     * Supplies the style command sent after a successful wait; set once in the constructor and
     * never changed.
     */
    private final EscInstructionSet escPosCommands;

    public GPSpecialNetworkTransmitter(String driverName, DriverContext jobCounter,
                                       ChannelParamsProvider connectionSettings, JobQueue jobQueue,
                                       ByteArrayJobBuilder jobBuilder, DataSender driverChannel,
                                       DriverApi listener, EscInstructionSet escPosCommands,
                                       DriverConfigWrapper wrapperConfig) {
        // Every other argument goes to the parent unchanged; only the instruction set is kept
        // here.
        super(driverName, jobCounter, connectionSettings, jobQueue, jobBuilder, driverChannel, listener, wrapperConfig);
        this.escPosCommands = escPosCommands;
    }

    @Override
    public boolean waitForFeedback(NetworkChannel connector, int readTimeout) throws Exception {
        boolean isOk = super.waitForFeedback(connector, readTimeout);
        if (isOk) {
            // Caught here so that a failed style send cannot turn a successful wait into an
            // exception for the caller.
            try {
                // Reached only after the parent wait returned true; all three flags passed to
                // getStyleCommand are false.
                connector.transmit3(escPosCommands.getStyleCommand(false, false, false));
            } catch (Exception e) {
                logger.error("onTransmit() font clear exception", e);
            }
        }
        return isOk;
    }
}
