/*
 * Base class for printer drivers that owns a driver's status, job queue, connection and the two
 * executors that drive it. The constructor reads parameters from ChannelParamsProvider and builds
 * the collaborators through factory methods that subclasses supply. connect runs the DataSender
 * connect on a single worker, and its callback sets the status, starts a timer that repeatedly
 * calls Transmitter.transmit, and starts the JobCleaner. Status changes and job results flow back
 * through updateStatus and onJobStatus to the registered listener and the monitor reporter, and
 * release stops all of it.
 */
package com.sankuai.erp.core;

import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.assistant.AssistantManager;
import com.sankuai.erp.core.assistant.command.AssistantCommand;
import com.sankuai.erp.core.assistant.command.AssistantResult;
import com.sankuai.erp.core.bean.AvailableDriverTypeInfo;
import com.sankuai.erp.core.bean.AvailableDriverTypeListener;
import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DPI;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverConfig;
import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverStatusInfo;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.DriverVersion;
import com.sankuai.erp.core.bean.ErrorReason;
import com.sankuai.erp.core.bean.FlowControlParameter;
import com.sankuai.erp.core.bean.FontWidthParameter;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrintType;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.DriverApi;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.driver.DriverTaskEnum;
import com.sankuai.erp.core.driver.FifoJobQueue;
import com.sankuai.erp.core.driver.JobBuilder;
import com.sankuai.erp.core.driver.JobCleaner;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.core.monitor.MonitorCacheRegistry;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.net.NetUtils;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.peripheral.annotation.Nullable;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AbstractPrinterDriver<T extends JobBuilder> implements DriverApi, Driver2 {

    /**
     * 设备唯一标识
     */
    protected final String puid;
    /**
     * 厂商
     */
    protected final DriverBrand brand;
    /**
     * 型号
     */
    protected final DriverModel model;
    /**
     * 连接类型
     */
    protected final DriverType type;
    /**
     * 设备状态
     */
    protected volatile DriverStatus status;

    /**
     * 驱动参数
     */
    protected final DriverParams params;
    /**
     * 任务存储
     */
    protected final DriverContext jobStorage;
    protected final DriverInstructionSet instructionSet;
    /**
     * 连接配置
     */
    protected final ChannelParamsProvider configProvider;
    /**
     * 一级流控
     */
    protected final FlowControlParameter primaryFlowControl;
    /**
     * 二级流控
     */
    protected final FlowControlParameter secondaryFlowControl;
    /**
     * 连接参数
     */
    protected final ConnectionParameter connectionParameter;

    /**
     * 字宽参数
     */
    protected final FontWidthParameter fontWidthParameter;

    protected final DriverConfigWrapper configWrapper;

    protected final T deviceDriver;
    protected final JobQueue jobQueue;
    /**
     * 连接相关操作，连接、关闭等
     */
    protected final DataSender connectionHandler;
    /**
     * 数据发送流程
     */
    protected final Transmitter transmitter;
    /**
     * 数据后续业务处理流程
     */
    private final JobCleaner jobHandler;
    /**
     * 设备辅助能力
     */
    protected final AssistantManager assistant;
    /**
     * Null until the first connect callback runs, and recreated only after it stops being active.
     */
    private ScheduledThreadPoolExecutor transmitExecutor;

    protected volatile DriverHardWareInfo hardWareInfo;
    /**
     * A single thread with room for two waiting tasks. When a third task arrives, the oldest
     * waiting connect is discarded instead of the caller failing.
     */
    private final ThreadPoolExecutor connectExecutor;

    /**
     * Cleared by release, after which status changes reach no listener.
     */
    private DriverStatusListener2 statusListener;
    private DriverInfoListener hardWareListener;

    protected final Logger2 logger;

    public AbstractPrinterDriver(String puid, DriverParams params, ChannelParamsProvider configProvider, DriverType type, DriverInstructionSet instructionSet) {
        this.puid = puid;
        this.brand = params.getBrand();
        this.model = params.getModel();
        this.type = type;
        this.status = DriverStatus.INIT;
        this.params = params;
        this.jobStorage = new DriverContext();
        this.instructionSet = instructionSet;
        this.configProvider = configProvider;
        this.primaryFlowControl = configProvider.getPrimaryFlowControl();
        this.secondaryFlowControl = configProvider.getSecondaryFlowControl();
        this.connectionParameter = configProvider.getConnectionParameter();
        this.fontWidthParameter = configProvider.getFontWidthParameter();
        this.configWrapper = new DriverConfigWrapper(this.fontWidthParameter, DPI._203);
        // The create methods run from this constructor, before any subclass field initializer or
        // constructor body. An override can therefore rely only on state of this class set above
        // this point, and logger is still null here.
        this.deviceDriver = createDriver();
        this.jobQueue = createJobQueue();
        this.connectionHandler = createConnectionHandler();
        this.transmitter = createTransmitter();
        this.jobHandler = createJobHandler();
        this.assistant = createAssistant();
        this.connectExecutor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(2),
                new NamedThreadFactory("DriverConnectExecutor"), new ThreadPoolExecutor.DiscardOldestPolicy());

        // A subclass returning null from createLogger gets the shared "AbstractDriver" logger.
        // Otherwise createLogger is called a second time and that result is kept.
        if (createLogger() == null) {
            logger = LoggerFactory2.getLogger("AbstractDriver");
        } else
            logger = createLogger();
    }


    @Override
    public String getPuid() {
        return puid;
    }

    @Override
    public DriverVersion getDriverVersion() {
        return params.getDriverVersion();
    }

    @Override
    public DriverBrand getBrand2() {
        return brand;
    }

    @Override
    public PrintType getPrintType() {
        return params.getPrintType();
    }

    @Override
    public DriverModel getModel() {
        return model;
    }

    @Override
    public DriverType getDriverType() {
        return type;
    }

    @Override
    public DriverStatus getStatus() {
        return status;
    }

    @Override
    public DriverHardWareInfo getHardWareInfo() {
        return hardWareInfo;
    }

    @Override
    public void submitJob(PrintJob job) {
        // Null jobs are ignored.
        if (job != null) {
            jobQueue.enqueue(job);
        }
    }

    @Override
    public AssistantResult runAssistantCommand(AssistantCommand command) throws PrinterException {
        // Returns null when there is no assistant, which is the default from createAssistant, or
        // when the command is null. Locking on connectionHandler keeps commands from overlapping
        // with other code that holds the same lock.
        if (command != null && assistant != null) {
            synchronized (connectionHandler) {
                return assistant.execute(command, connectionHandler);
            }
        }
        return null;
    }

    @Override
    public void connect() {
        //判断当前状态如果是已连接或连接中则直接返回
        if (DriverStatus.OK == status || DriverStatus.CONNECTING == status) {
            return;
        }

        // Once release has shut this pool down, a connect attempt only reports DISCONNECT.
        if (!CommonUtils.isPoolActive(connectExecutor)) {
            updateStatus(DriverStatus.DISCONNECT);
            return;
        }

        //统计
        PrinterMonitorReporter.getInstance().reportDeviceConnect(puid, true);

        updateStatus(DriverStatus.CONNECTING);

        // The callback starts the transmitter and the job handler whether or not the connection
        // succeeded. With canTransmit returning true, sending still waits for status OK.
        connectExecutor.execute(new AsyncTask() {
            @Override
            public void runTask() {
                connectionHandler.connect(new DataSender.ConnectCallback() {
                    @Override
                    public void onConnectResult(boolean success) {
                        updateStatus(success ? DriverStatus.OK : DriverStatus.DISCONNECT);
                        if (!CommonUtils.isPoolActive(connectExecutor)) {
                            return;
                        }
                        startTransmitter();
                        jobHandler.start();
                    }
                });
            }
        });
    }

    @Override
    public void prepare() {
    }

    @Override
    public List<PrintJob> getPendingJobs() {
        // Wraps the array from getJobs in a fixed-size list.
        return Arrays.asList(jobQueue.snapshot());
    }

    @Override
    public void release() {
        //停掉所有的任务
        connectExecutor.shutdownNow();
        // Executors stop first, so no new connect or scheduled transmit run starts while the queue
        // and connection are torn down.
        if (CommonUtils.isPoolActive(transmitExecutor)) {
            transmitExecutor.shutdownNow();
        }
        // Jobs are removed from JobManager before jobQueue.clear(), because the queue supplies the
        // list of jobs to remove.
        JobManager.removeJobs(jobQueue.snapshot());
        transmitter.cancel();
        jobHandler.stop();

        //清空所有的缓存
        jobQueue.clear();
        connectionHandler.release();

        // From here on, updateStatus still changes the status but notifies nobody.
        statusListener = null;
    }

    @Override
    public void setHardWareInfoListener(DriverInfoListener listener) {
        this.hardWareListener = listener;
    }
    @Override
    public void setAvailableDriverTypeListener(AvailableDriverTypeListener listener) {
    }

    /**
     * The status is swapped inside the lock, so the old value and the change flag come from one
     * step, and listeners are called outside it. onStatusChanged fires on every call. The detailed
     * DriverStatusInfo, the error reason and the monitor report follow only a real change. Without
     * a listener, only the field changes.
     */
    @Override
    public void updateStatus(DriverStatus newStatus) {
        boolean isChange = false;
        DriverStatus oldStatus;
        ErrorReason errorReason = null;
        synchronized (this) {
            isChange = this.status != newStatus;
            oldStatus = this.status;
            this.status = newStatus;
        }

        DriverStatusListener2 listener = this.statusListener;
        if (listener != null) {
            listener.onDriverStatusChange(puid, newStatus);
            //如果状态发生变化
            if (isChange) {
                // Entering OK drops the cached hardware info, so the next updateHardWareInfo sees
                // a change and notifies again, even when the info is the same as before.
                if (newStatus == DriverStatus.OK) {
                    hardWareInfo = null;
                    //重置监听硬件信息的状态
                    MonitorCacheRegistry.clearHardwareInfo(puid);
                }
                // The error reason is queried from the connection only on a move to DISCONNECT;
                // other transitions send a null reason.
                if (newStatus == DriverStatus.DISCONNECT) {
                    errorReason = connectionHandler.queryErrorReason();
                }
                listener.onDriverStatusInfoChange(
                        DriverStatusInfo.newBuilder()
                                .uuid(NetUtils.createUuid())
                                .puid(puid)
                                .driverStatus(newStatus)
                                .errorReason(errorReason).build()
                );

                // Moves into CONNECTING are not reported to the monitor.
                if (!CommonUtils.isEqual(newStatus, DriverStatus.CONNECTING)) {
                    PrinterMonitorReporter.getInstance().reportDriverStatusChange(puid, oldStatus, newStatus);
                }
            }
        }
    }

    @Override
    public void onJobStatus(String jobId, JobStatus jobStatus) {
        //任务完成流程进行统计
        PrinterMonitorReporter.getInstance().reportJobFinish(puid, jobId, jobStatus);
        // The job result is reported, then recorded in JobManager, and only then can it change the
        // driver status.
        JobManager.updateJobStatus(puid, jobId, jobStatus);
        handleJobStatus(jobStatus);
    }

    /**
     * 根据JobStatus调整DriverStatus
     */
    protected void handleJobStatus(JobStatus jobStatus) {
        // Any status other than DONE while the driver is OK or CONNECTING marks it DISCONNECT. For
        // example, a job ending with any non-DONE status on a connected printer leaves the status
        // at DISCONNECT, so a later connect() call tries again.
        if (JobStatus.DONE != jobStatus && (this.status == DriverStatus.OK || this.status == DriverStatus.CONNECTING)) {
            updateStatus(DriverStatus.DISCONNECT);
        }
    }

    @Override
    public void updateHardWareInfo(DriverHardWareInfo newHardWareInfo) {
        boolean isUpdate;
        synchronized (this) {
            // Only the comparison is locked; the stored value is replaced later, outside the lock.
            isUpdate = !CommonUtils.isEqual(newHardWareInfo, hardWareInfo);
        }

        DriverInfoListener listener = this.hardWareListener;
        // Without a listener nothing is stored, so hardWareInfo and the monitor cache keep their
        // old values.
        if (listener != null) {
            //如果硬件信息改变，进行回调
            if (isUpdate) {
                //新旧hardInfo通知
                DriverHardWareInfo oldHardWareInfo = this.hardWareInfo;
                // The new value is stored even while the driver is disconnected. In that case, or
                // when the value is null, the method returns before notifying and before updating
                // the monitor cache.
                this.hardWareInfo = newHardWareInfo;
                //如果连接状态断开,不进行回调
                if (this.hardWareInfo == null || status == DriverStatus.DISCONNECT) {
                    return;
                }
                logger.info("notifyDriverHardWareInfo->old={},new={}", oldHardWareInfo, this.hardWareInfo);
                listener.onDriverInfoChange(puid, this.hardWareInfo);
            }

            //缓存最新值
            MonitorCacheRegistry.setHardwareInfo(newHardWareInfo);
        }
    }

    @Override
    public void setConfig(@Nullable DriverConfig driverConfig) {
        configWrapper.set(driverConfig);
    }

    @Override
    public DriverConfig getConfig() {
        return configWrapper.get();
    }

    private void startTransmitter() {
        //定时执行数据发送流程
        if (!CommonUtils.isPoolActive(transmitExecutor)) {
            // Built once per active period. The task runs first at once, and after each run ends
            // it waits getTransmitJobInterval milliseconds before the next, so runs never overlap.
            transmitExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("DriverTransmitterExecutor"), new ThreadPoolExecutor.DiscardOldestPolicy());
            transmitExecutor.scheduleWithFixedDelay(new AsyncTask() {
                @Override
                public void runTask() {
                    // When canTransmit returns true, as by default, each tick skips transmit
                    // unless the status, read under the driver's lock, is OK. A subclass returning
                    // false transmits on every tick whatever the status.
                    if (canTransmit()) {
                        synchronized (AbstractPrinterDriver.this) {
                            if (DriverStatus.OK != status) {
                                return;
                            }
                        }
                    }
                    transmitter.transmit();
                }
            }, 0, connectionParameter.getTransmitJobInterval(), TimeUnit.MILLISECONDS);
        }
    }

    /**
     * 设置连接状态监听器
     */
    @Override
    public void setStatusListener(final DriverStatusListener2 businessListener) {
        this.statusListener = businessListener;
    }

    /**
     * 发送前是否需要检查连接状态
     */
    @Override
    public boolean canTransmit() {
        // With this default, transmission waits for status OK; see the transmitter task in
        // startTransmitter.
        return true;
    }

    protected JobQueue createJobQueue() {
        // By default, jobs leave in the order they were submitted.
        return new FifoJobQueue();
    }

    protected AssistantManager createAssistant() {
        return null;
    }

    @Override
    public Diagnosticable getDiagnosis() {
        return null;
    }

    protected abstract T createDriver();

    protected abstract Transmitter createTransmitter();

    protected abstract JobCleaner createJobHandler();

    protected abstract DataSender createConnectionHandler();

    public abstract Logger2 createLogger();

    @Override
    public void onTask(DriverTaskEnum taskEnum) {
    }

    @Override
    public void onAvailableType(AvailableDriverTypeInfo type) {

    }


}
