/*
 * Drives a serial printer by plugging serial pieces into the printer-driver base. It uses a
 * ByteArrayJobBuilder for the configured instruction set and a SerialTransmitter that also gets
 * the ESC instruction set. A CommonSerialChannel is opened for the puid, a ChannelMonitor watches
 * that channel, and SerialDiagnosis handles self-checks. The transmitter's cast depends on
 * createDriver returning the builder from startTransmitter.
 */
package com.sankuai.erp.print.driver.serial;

import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.AbstractPrinterDriver;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelMonitor;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.InstructionParserFactory;
import com.sankuai.erp.core.driver.JobBuilder;
import com.sankuai.erp.core.driver.JobCleaner;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * 串口打印机
 */
public class SerialDriver extends AbstractPrinterDriver {

    private static final Logger2 LOGGER = LoggerFactory2.getLogger("SerialDriver");

    public SerialDriver(String puid, DriverParams params,
                        ChannelParamsProvider channelParamsProvider, DriverType driverType, DriverInstructionSet instructionSet) {
        super(puid, params, channelParamsProvider, driverType, instructionSet);
    }

    @Override
    protected JobBuilder createDriver() {
        return startTransmitter();
    }

    protected ByteArrayJobBuilder startTransmitter() {
        return new ByteArrayJobBuilder(jobStorage, InstructionParserFactory.create(instructionSet));
    }

    @Override
    protected Transmitter createTransmitter() {
        return new SerialTransmitter(puid, jobStorage, configProvider, jobQueue,
                (ByteArrayJobBuilder) deviceDriver,
                connectionHandler, this, instructionSet.getEscInstructionSet(), configWrapper);
    }

    @Override
    public JobCleaner createJobHandler() {
        // The monitor works on the same connection handler the transmitter uses, with this driver
        // as its API.
        return new ChannelMonitor(connectionHandler, this, 3000);
    }

    @Override
    public DataSender createConnectionHandler() {
        // CommonSerialChannel reads its port settings for this puid at construction, so
        // SerialDeviceManager.initDevice should run first or the channel falls back to its default
        // settings.
        return new CommonSerialChannel(puid);
    }

    @Override
    public Diagnosticable getDiagnosis() {
        // A new diagnosis object per call, each resolving the device path when it is constructed.
        return new SerialDiagnosis(this);
    }

    @Override
    public Logger2 createLogger() {
        return LOGGER;
    }
}
