/*
 * COM-port printer driver ("COMM:" puids). The port is a SerialCommChannel on the peripheral
 * library's device layer; jobs go out through CommTransmitter (status check before and feedback
 * after when the job asks for it); a ConnectionStatusTask, started once the first connect has a
 * result, polls the port and reopens it while it is down. The driver manager's serial settings
 * reach the channel through setSerialDeviceParams, and the transmitter's control commands
 * (leaving bitmap mode) run through the driver's DriverControlPlugin.
 */
package com.sankuai.erp.print.driver.com;

import com.sankuai.erp.core.AbstractPrinterDriver;
import com.sankuai.erp.core.assistant.AssistantManager;
import com.sankuai.erp.core.assistant.control.DriverControlPlugin;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.SerialDeviceParams;
import com.sankuai.erp.core.driver.AbstractTransmitter2;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.InstructionParserFactory;
import com.sankuai.erp.core.driver.JobCleaner;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.core.driver.comV2.CommTransmitter;
import com.sankuai.erp.core.driver.comV2.ConnectionStatusTask;
import com.sankuai.erp.core.driver.comV2.SerialCommChannel;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * 串口(COM)打印机
 */
public class CommDriver extends AbstractPrinterDriver<ByteArrayJobBuilder> implements AbstractTransmitter2 {

    private static final Logger2 LOGGER = LoggerFactory2.getLogger("CommDriver");

    /**
     * Made in createTransmitter, which the base constructor calls before createJobHandler.
     */
    private ConnectionStatusTask statusTask;

    public CommDriver(String puid, DriverParams params, ChannelParamsProvider channelParamsProvider,
                      DriverType driverType, DriverInstructionSet instructionSet) {
        super(puid, params, channelParamsProvider, driverType, instructionSet);
        jobStorage.attach(this, (SerialCommChannel) connectionHandler);
    }

    @Override
    protected ByteArrayJobBuilder createDriver() {
        return new ByteArrayJobBuilder(jobStorage, InstructionParserFactory.create(instructionSet));
    }

    @Override
    protected DataSender createConnectionHandler() {
        return new SerialCommChannel(puid, secondaryFlowControl, configWrapper, connectionParameter);
    }

    @Override
    protected Transmitter createTransmitter() {
        SerialCommChannel channel = (SerialCommChannel) connectionHandler;
        statusTask = new ConnectionStatusTask(channel, this, connectionParameter);
        return new CommTransmitter(puid, jobStorage, configProvider, jobQueue, deviceDriver, channel,
                instructionSet.getEscInstructionSet(), this, configWrapper, statusTask);
    }

    @Override
    protected JobCleaner createJobHandler() {
        return statusTask;
    }

    @Override
    protected AssistantManager createAssistant() {
        AssistantManager manager = new AssistantManager();
        manager.addPlugin(new DriverControlPlugin());
        return manager;
    }

    @Override
    public void setSerialDeviceParams(SerialDeviceParams params) {
        ((SerialCommChannel) connectionHandler).setSerialParams(params);
    }

    @Override
    public Logger2 createLogger() {
        return LOGGER;
    }
}
