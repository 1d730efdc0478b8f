/*
 * Network driver whose factory methods pair a DetectorNetworkTransmitter with a
 * DetectorNetworkChannel and return one shared class-level logger. It builds the plain detecting
 * transmitter, not GPSpecialNetworkTransmitter, so no style command follows feedback.
 */
package com.sankuai.erp.core.driver.network;

import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.CommonJobBuilder;
import com.sankuai.erp.core.driver.ConnectionSettings;
import com.sankuai.erp.core.driver.DriverChannel;
import com.sankuai.erp.core.driver.TransmitterControl;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

public class GPrinterNetworkDriver extends NetworkDriver {
    private static final Logger logger = LoggerFactory.getLogger("GPrinterNetworkDriver");


    public GPrinterNetworkDriver(String driverName, DriverParams driverParams,
                 ConnectionSettings connectionSettings, DriverType type, DriverInstructionSet instructionSet) {
        super(driverName, driverParams, connectionSettings, type, instructionSet);
    }

    @Override
    protected TransmitterControl createTransmitter() {
        // Casts jobBuilder to CommonJobBuilder, so a builder of any other type fails here with
        // ClassCastException; this driver is passed as the listener argument.
        return new DetectorNetworkTransmitter(driverName, jobCounter,
                connectionSettings, jobQueue, (CommonJobBuilder) jobBuilder, driverChannel, this,
                wrapper);
    }

    @Override
    protected DriverChannel createConnector() {
        // Built from the inherited connectionParameter field.
        return new DetectorNetworkChannel(driverName, connectionParameter);
    }

    @Override
    public Logger createLogger() {
        // Returns the same static logger on every call instead of creating one.
        return logger;
    }
}
