/*
 * Network printer driver of the V2 family. It builds its own parts through protected hooks
 * (createNetworkChannel/createBaseDriver for the channel, createTransport/createJobCleaner for the
 * status polling, createAssistant for assistant commands) once its fields are set, and runs the
 * print queue, connect and release through a plain NetworkDriver2 that uses that channel, that
 * poller and a NetworkTransmitterV2. Assistant commands run on the channel with the assistant the
 * hooks built.
 */
package com.sankuai.erp.core.driver.networkV2;

import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.Driver2;
import com.sankuai.erp.core.DriverInfoListener;
import com.sankuai.erp.core.DriverStatusListener2;
import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.assistant.AssistantManager;
import com.sankuai.erp.core.assistant.command.AssistantCommand;
import com.sankuai.erp.core.assistant.command.AssistantResult;
import com.sankuai.erp.core.bean.AvailableDriverTypeInfo;
import com.sankuai.erp.core.bean.AvailableDriverTypeListener;
import com.sankuai.erp.core.bean.DPI;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverConfig;
import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.DriverVersion;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrintType;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.DriverApi;
import com.sankuai.erp.core.driver.DriverTaskEnum;
import com.sankuai.erp.core.driver.JobCleaner;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.core.driver.network.NetworkDriver2;
import com.sankuai.erp.core.parser.instruction.TsplCommands;
import com.sankuai.peripheral.annotation.Nullable;

import java.util.List;

/**
 * Every Driver2 and DriverApi call is forwarded to the inner Core, with two exceptions: assistant
 * commands run here, and setConfig also updates the shared config wrapper. The constructor order
 * matters. The channel is built first so that the default poller can capture it, then the
 * assistant, and Core last, because Core's hooks return the fields already built. Overridden hooks
 * run during this superclass constructor, so they may read only the fields assigned before them.
 */
public class DefaultNetworkDriverV2 implements Driver2, DriverApi {

    protected final String puid;
    protected final DriverParams driverParams;
    protected final ChannelParamsProvider channelParams;
    /**
     * It is built from the font width parameter with DPI._203 before any hook runs, because
     * createNetworkChannel hands it to the channel.
     */
    protected final DriverConfigWrapper driverConfigWrapper;
    /**
     * Core uses this same object as its connection handler, and runAssistantCommand locks on it.
     */
    protected final BaseNetworkDriver channel;
    /**
     * It is volatile and null by default; runAssistantCommand does nothing while it is null.
     */
    protected volatile AssistantManager mAssistant;
    /**
     * It is built once here; Core returns this object instead of making its own.
     */
    private final JobCleaner jobCleaner;
    private final NetworkDriver2 core;

    public DefaultNetworkDriverV2(String puid, DriverParams driverParams, ChannelParamsProvider channelParamsProvider) {
        this.puid = puid;
        this.driverParams = driverParams;
        this.channelParams = channelParamsProvider;
        this.driverConfigWrapper = new DriverConfigWrapper(channelParamsProvider.getFontWidthParameter(), DPI._203);
        // The field is final, so a subclass can change the channel only by overriding
        // createBaseDriver.
        this.channel = createBaseDriver();
        // This must come after the channel assignment, because DefaultNetworkTransport receives
        // channel, which would still be null before it.
        this.jobCleaner = createJobCleaner();
        this.mAssistant = createAssistant();
        // The TSPL part is cast to TsplCommands, and the ESC part is passed just as
        // smartCastEscInstructionSet returns it.
        DriverInstructionSet instructionSet = new DriverInstructionSet(
                (TsplCommands) driverParams.smartCastTsplInstructionSet(), driverParams.smartCastEscInstructionSet());
        // Core's overrides return channel and jobCleaner, so both are assigned before Core is
        // built.
        this.core = new Core(puid, driverParams, channelParamsProvider, driverParams.getDriverType(), instructionSet);
    }

    /**
     * This is the default channel; SprtNetworkDriverV2 overrides the hook to use its SPRT channel
     * instead.
     */
    protected NetworkChannelV2 createNetworkChannel() {
        return new NetworkChannelV2(puid, channelParams.getConnectionParameter(), driverConfigWrapper,
                driverParams.smartCastEscInstructionSet());
    }

    /**
     * This is kept separate from createNetworkChannel so that a subclass can supply a
     * BaseNetworkDriver that is not a NetworkChannelV2.
     */
    protected BaseNetworkDriver createBaseDriver() {
        return createNetworkChannel();
    }

    /**
     * DefaultNetworkTransport receives this driver as its DriverApi, so the status it reports
     * reaches Core through the forwarding methods below.
     */
    protected NetworkTransport<NetworkChannelV2> createTransport() {
        return new DefaultNetworkTransport(channel, this, channelParams.getConnectionParameter());
    }

    /**
     * A subclass may return any JobCleaner here; the default reuses createTransport.
     */
    protected JobCleaner createJobCleaner() {
        return createTransport();
    }

    /**
     * Returning null disables runAssistantCommand; a subclass returns a manager to enable it.
     */
    protected AssistantManager createAssistant() {
        return null;
    }

    /**
     * The channel's monitor is held while the assistant runs, so no two assistant commands use the
     * channel at once. The method returns null when the command or the assistant is null.
     */
    @Override
    public AssistantResult runAssistantCommand(AssistantCommand command) throws PrinterException {
        // The field is read once into a local, so a concurrent change to it cannot null the
        // assistant between the check and its use.
        AssistantManager assistant = mAssistant;
        if (command != null && assistant != null) {
            synchronized (channel) {
                return assistant.execute(command, channel);
            }
        }
        return null;
    }

    /**
     * The wrapper, which the channel and getConfig read, and Core both receive the same config,
     * even when it is null.
     */
    @Override
    public void setConfig(@Nullable DriverConfig driverConfig) {
        driverConfigWrapper.set(driverConfig);
        core.setConfig(driverConfig);
    }

    @Override
    public DriverConfig getConfig() {
        // This reads the wrapper, not Core's copy of the config.
        return driverConfigWrapper.get();
    }

    @Override
    public String getPuid() {
        return puid;
    }

    @Override
    public DriverVersion getDriverVersion() {
        return core.getDriverVersion();
    }

    @Override
    public PrintType getPrintType() {
        return core.getPrintType();
    }

    @Override
    public DriverBrand getBrand2() {
        return core.getBrand2();
    }

    @Override
    public DriverModel getModel() {
        return core.getModel();
    }

    /**
     * The value comes from driverParams.getDriverType(), which was passed to Core in the
     * constructor.
     */
    @Override
    public DriverType getDriverType() {
        return core.getDriverType();
    }

    @Override
    public DriverStatus getStatus() {
        return core.getStatus();
    }

    @Override
    public DriverHardWareInfo getHardWareInfo() {
        return core.getHardWareInfo();
    }

    /**
     * Core owns the queue and the transmitter, so the job is handed over to it.
     */
    @Override
    public void submitJob(PrintJob job) {
        core.submitJob(job);
    }

    @Override
    public void setHardWareInfoListener(DriverInfoListener listener) {
        core.setHardWareInfoListener(listener);
    }

    @Override
    public void setStatusListener(DriverStatusListener2 listener) {
        core.setStatusListener(listener);
    }

    @Override
    public void setAvailableDriverTypeListener(AvailableDriverTypeListener listener) {
        core.setAvailableDriverTypeListener(listener);
    }

    /**
     * Connecting runs in Core, which uses channel as its connection handler and jobCleaner as its
     * job handler.
     */
    @Override
    public void connect() {
        core.connect();
    }

    @Override
    public void prepare() {
        core.prepare();
    }

    @Override
    public List<PrintJob> getPendingJobs() {
        return core.getPendingJobs();
    }

    @Override
    public void release() {
        core.release();
    }

    @Override
    public boolean canTransmit() {
        return core.canTransmit();
    }

    @Override
    public Diagnosticable getDiagnosis() {
        return core.getDiagnosis();
    }

    /**
     * Updates from the poller go straight to Core, so getStatus and getHardWareInfo report what
     * Core was last told.
     */
    @Override
    public void updateStatus(DriverStatus newStatus) {
        core.updateStatus(newStatus);
    }

    @Override
    public void onJobStatus(String jobId, JobStatus jobStatus) {
        core.onJobStatus(jobId, jobStatus);
    }

    @Override
    public void updateHardWareInfo(DriverHardWareInfo hardWareInfo) {
        core.updateHardWareInfo(hardWareInfo);
    }

    @Override
    public void onTask(DriverTaskEnum taskEnum) {
        core.onTask(taskEnum);
    }

    @Override
    public void onAvailableType(AvailableDriverTypeInfo type) {
        core.onAvailableType(type);
    }

    /**
     * The queue, transmitter and connect/release steps of a plain network driver, over this
     * driver's channel and poller.
     */
    private final class Core extends NetworkDriver2 {
        Core(String puid, DriverParams driverParams, ChannelParamsProvider channelParamsProvider,
             DriverType driverType, DriverInstructionSet instructionSet) {
            super(puid, driverParams, channelParamsProvider, driverType, instructionSet);
        }

        /**
         * Returning the outer field makes Core share the channel that runAssistantCommand uses,
         * instead of opening its own.
         */
        @Override
        protected DataSender createConnectionHandler() {
            return channel;
        }

        /**
         * This returns the poller the outer constructor built, so no second poller is created.
         */
        @Override
        protected JobCleaner createJobHandler() {
            return jobCleaner;
        }

        /**
         * Core passes itself as the DriverApi, jobStorage as the DriverContext and configProvider
         * as the ChannelParamsProvider. The builder is deviceDriver cast to ByteArrayJobBuilder,
         * which throws ClassCastException if it is another type.
         */
        @Override
        protected Transmitter createTransmitter() {
            return new NetworkTransmitterV2(puid, jobStorage, configProvider, jobQueue, (ByteArrayJobBuilder) deviceDriver,
                    connectionHandler, this, configWrapper);
        }
    }
}
