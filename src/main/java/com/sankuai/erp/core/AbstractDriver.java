/*
 * Base for network printer drivers: subclasses supply the connector, network driver, transmitter
 * and receiver through the abstract create methods, and this class wires them together with a job
 * queue, an assistant and a transport. Jobs go into jobQueue through submitJob. Once connect()
 * gets a result, a scheduled thread calls transmitter.transmit() at the channel's interval while
 * the receiver and transport run. Status and hardware info are shared by the connect, transmit and
 * caller threads, guarded by the instance lock and volatile fields, and every change is pushed to
 * listeners and monitoring. release() stops the threads and parts and drops the listeners.
 */
package com.sankuai.erp.core;

import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.assistant.AssistantManager;
import com.sankuai.erp.core.assistant.command.AssistantCommand;
import com.sankuai.erp.core.assistant.command.AssistantResult;
import com.sankuai.erp.core.assistant.control.DriverControlPlugin;
import com.sankuai.erp.core.bean.AvailableDriverTypeInfo;
import com.sankuai.erp.core.bean.AvailableDriverTypeListener;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverConfig;
import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverStatusInfo;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.DriverVersion;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrintType;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.DefaultTransport;
import com.sankuai.erp.core.driver.DriverApi;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.driver.DriverTaskEnum;
import com.sankuai.erp.core.driver.FifoJobQueue;
import com.sankuai.erp.core.driver.JobBuilder;
import com.sankuai.erp.core.driver.JobCleaner;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.core.driver.Transport;
import com.sankuai.erp.core.driver.networkV2.BaseNetworkDriver;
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

/**
 * 驱动抽象类
 */
public abstract class AbstractDriver<T extends JobBuilder, T1 extends BaseNetworkDriver, T2 extends Transmitter, T3 extends JobCleaner>
        implements DriverApi, Driver2 {
    protected final String puid;
    /**
     * Written under the instance lock in setStatus and read without it elsewhere; volatile so the
     * connect and transmit threads see the latest value.
     */
    protected volatile DriverStatus status;
    protected DriverParams params;
    protected final ChannelParamsProvider environment;
    protected final DriverConfigWrapper configWrapper;
    protected final T connector;
    protected final JobQueue jobQueue;
    protected final T1 networkDriver;
    protected AssistantManager assistant;
    protected Transport transport;

    protected final T2 transmitter;

    protected final T3 receiver;

    private ScheduledThreadPoolExecutor transmitExecutor;

    protected DriverContext helper;
    /**
     * 状态监听器
     */
    private DriverStatusListener2 statusListener;
    /**
     * 驱动详情Info监听器
     */
    private DriverInfoListener hardWareInfoListener;

    /**
     * 可用驱动类型监听器
     */
    private AvailableDriverTypeListener availableTypeListener;

    //网络连接任务线程池
    private final ThreadPoolExecutor connectExecutor;

    /**
     * Reset to null whenever the status changes to OK, so info from an earlier connection is not
     * reported against the new one.
     */
    protected volatile DriverHardWareInfo hardWareInfo;

    protected final Logger2 logger;


    /**
     * Every create method runs here, before any subclass field initializers, so overrides must not
     * rely on subclass fields. The order matters: createTransport reads assistant and
     * networkDriver, so both must already exist.
     */
    public AbstractDriver(String puid, DriverParams params,
                          ChannelParamsProvider environment) {
        this.puid = puid;
        this.status = DriverStatus.INIT;
        this.params = params;
        this.helper = new DriverContext();
        this.environment = environment;
        this.configWrapper = new DriverConfigWrapper(environment.getDefaultConfig(), params.getPrintType().getDefaultDpi());

        this.connector = createConnector();
        this.jobQueue = createJobQueue();
        this.networkDriver = createNetworkDriver();
        this.assistant = createAssistant();
        this.transport = createTransport();
        this.transmitter = createTransmitter();
        this.receiver = createReceiver();
        // At most one connect thread and a queue of two, with idle threads ending after 10 ms;
        // when the thread is busy and both slots are full, the oldest queued connect attempt is
        // discarded to make room for the new one.
        this.connectExecutor = new ThreadPoolExecutor(0, 1, 10,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(2), new NamedThreadFactory("DriverConnectExecutorV2"),
                new ThreadPoolExecutor.DiscardOldestPolicy());

        // getLogger() is abstract and is also called during construction; a null result falls back
        // to a shared logger.
        if (getLogger() == null) {
            this.logger = LoggerFactory2.getLogger("AbstractDriverV2");
        } else {
            this.logger = getLogger();
        }
    }

    /**
     * Built from the assistant, the channel params and the network driver, so overrides must also
     * run only after createAssistant and createNetworkDriver.
     */
    protected Transport createTransport() {
        return new DefaultTransport<>(assistant, environment.getChannelParams(), networkDriver);
    }

    public abstract Logger2 getLogger();

    @Override
    public String getPuid() {
        return this.puid;
    }

    @Override
    public DriverVersion getDriverVersion() {
        return params.getDriverVersion();
    }

    @Override
    public PrintType getPrintType() {
        return params.getPrintType();
    }

    @Override
    public DriverBrand getBrand2() {
        return params.getBrand();
    }

    @Override
    public DriverModel getModel() {
        return params.getModel();
    }

    @Override
    public DriverType getDriverType() {
        return params.getDriverType();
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
        // Null jobs are ignored without error.
        if (job != null) {
            jobQueue.enqueue(job);
        }
    }

    @Override
    public AssistantResult runAssistantCommand(AssistantCommand command) throws PrinterException {
        if (command != null && assistant != null) {
            // Locks on the network driver so only one assistant command talks to the device at a
            // time.
            synchronized (networkDriver) {
                return assistant.execute(command, networkDriver);
            }
        } else {
            // Callers get null, not an exception, when either the command or the assistant is
            // missing.
            return null;
        }
    }

    @Override
    public void connect() {
        // A call while OK or CONNECTING does nothing, so repeated connect() calls do not stack up
        // attempts.
        if (DriverStatus.OK != status && DriverStatus.CONNECTING != status) {
            // With no usable connect pool the driver goes straight to DISCONNECT instead of
            // trying.
            if (!CommonUtils.isPoolActive(connectExecutor)) {
                setStatus(DriverStatus.DISCONNECT);
            } else {
                PrinterMonitorReporter.getInstance().reportDeviceConnect(puid, true);
                // CONNECTING is set before the task is queued, so a second connect() made in
                // between returns early.
                setStatus(DriverStatus.CONNECTING);
                connectExecutor.execute(new AsyncTask() {
                    @Override
                    public void runTask() {
                        networkDriver.connect(new DataSender.ConnectCallback() {
                            @Override
                            public void onConnectResult(boolean connectResult) {
                                // Runs whether the connection succeeded or not: the transmitter,
                                // receiver and transport start in both cases, and the transmit
                                // loop decides on each tick whether to send.
                                setStatus(connectResult ? DriverStatus.OK : DriverStatus.DISCONNECT);
                                startTransmitter();
                                receiver.start();
                                transport.start();
                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    public void prepare() {
    }

    @Override
    public List<PrintJob> getPendingJobs() {
        // Wraps the queue's snapshot array in a fixed-size list, so adding or removing through it
        // throws UnsupportedOperationException.
        return Arrays.asList(jobQueue.snapshot());
    }

    @Override
    public void release() {
        // connectExecutor is final and is not rebuilt after this. transmitExecutor, by contrast,
        // is recreated by the next startTransmitter call.
        connectExecutor.shutdownNow();
        if (CommonUtils.isPoolActive(transmitExecutor)) {
            transmitExecutor.shutdownNow();
        }
        receiver.stop();
        jobQueue.clear();
        networkDriver.release();
        transmitter.cancel();
        transport.stop();
        // Listeners are cleared last, so callbacks that arrive later notify no one.
        this.statusListener = null;
        this.hardWareInfoListener = null;
        this.availableTypeListener = null;
    }

    @Override
    public void setStatus(DriverStatus status) {
        boolean isStateChanged;
        DriverStatus oldStatus;
        // The old value is read and the new one written under one lock, so two concurrent callers
        // cannot both count the same transition; listener calls run outside the lock.
        synchronized (this) {
            isStateChanged = (this.status != status);
            oldStatus = this.status;
            this.status = status;
        }
        DriverStatusListener2 transformListener = statusListener;
        // With no status listener, updating the field is the only effect: no hardware reset,
        // status info or monitor report happens.
        if (transformListener != null) {
            //通知新状态
            transformListener.onDriverStatusChanged(puid, status);
            // On a real change, for example CONNECTING to DISCONNECT, the listener also gets a
            // DriverStatusInfo with a fresh uuid. It carries the network driver's error reason,
            // which is queried only for DISCONNECT.
            if (isStateChanged) {
                if (status == DriverStatus.OK) {
                    // Clears both the local copy and the monitor cache, so the next non-null
                    // setHardWareInfo counts as modified and notifies.
                    hardWareInfo = null;
                    MonitorCacheRegistry.clearHardwareInfo(puid);
                }
                //通知状态详情
                transformListener.onDriverStatusInfoChanged(DriverStatusInfo.newBuilder()
                        .uuid(NetUtils.createUuid())
                        .puid(puid)
                        .driverStatus(status)
                        .errorReason(status == DriverStatus.DISCONNECT
                                ? networkDriver.queryErrorReason() : null)
                        .build());
                // Transitions into CONNECTING are not reported to monitoring; other reports carry
                // both the old and the new status.
                if (!CommonUtils.isEqual(status, DriverStatus.CONNECTING)) {
                    PrinterMonitorReporter.getInstance().reportDriverStatusChange(puid, oldStatus, status);
                }
            }
        }
    }

    @Override
    public void onJobStatusChanged(String jobId, JobStatus status) {
        // Reports the job result, records it in JobManager, and then lets that result move the
        // driver status.
        PrinterMonitorReporter.getInstance().reportJobFinish(puid, jobId, status);
        JobManager.updateJobStatus(puid, jobId, status);
        updateStatusFromJob(status);
    }

    /**
     * 更加任务的完成状态修改状态
     *
     * @param status
     */
    protected void updateStatusFromJob(JobStatus status) {
        // Any job result other than DONE or NOT_FULL_TICKET while OK or CONNECTING marks the
        // driver DISCONNECT. For example, a failing result on an OK driver calls
        // setStatus(DISCONNECT), while the same result on an already disconnected driver changes
        // nothing.
        if (JobStatus.DONE != status && JobStatus.NOT_FULL_TICKET != status && (this.status == DriverStatus.OK || this.status == DriverStatus.CONNECTING)) {
            setStatus(DriverStatus.DISCONNECT);
        }
    }

    @Override
    public void setHardWareInfo(DriverHardWareInfo hardWareInfo) {
        boolean modified;
        synchronized (this) {
            modified = !CommonUtils.isEqual(hardWareInfo, this.hardWareInfo);
        }
        DriverInfoListener listener = hardWareInfoListener;
        // Without a hardware listener nothing is stored: the field and the monitor cache keep
        // their old values.
        if (listener != null) {
            if (modified) {
                DriverHardWareInfo oldDriverHardWareInfo = this.hardWareInfo;
                this.hardWareInfo = hardWareInfo;
                // 信息为空或已断开时不通知，也不记录
                if (this.hardWareInfo == null || status == DriverStatus.DISCONNECT) {
                    return;
                }
                logger.info("notifyDriverHardWareInfo->old={},new={}", oldDriverHardWareInfo, this.hardWareInfo);
                listener.onDriverInfoChanged(puid, this.hardWareInfo);
            }
            // Reached both after a notified change and when the info is unchanged, so every call
            // that has a listener and passes the check above refreshes the monitor cache.
            MonitorCacheRegistry.setHardwareInfo(hardWareInfo);
        }
    }

    @Override
    public void notifyAvailableDriverType(AvailableDriverTypeInfo info) {
        // Read once into a local, so a concurrent release() clearing the field cannot null it
        // between the check and the call.
        AvailableDriverTypeListener listener = availableTypeListener;
        if (listener != null) {
            logger.info("notifyAvailableDriverType->{}", info);
            listener.onAvailableDriverType(puid, info);
        }
    }

    @Override
    public void setConfig(@Nullable DriverConfig config) {
        configWrapper.set(config);
    }

    @Override
    public DriverConfig getConfig() {
        return configWrapper.get();
    }

    private void startTransmitter() {
        // Only one transmit loop exists at a time: a later connect result reuses an active
        // executor instead of scheduling a second loop.
        if (!CommonUtils.isPoolActive(transmitExecutor)) {
            transmitExecutor = new ScheduledThreadPoolExecutor(1,
                    new NamedThreadFactory("DriverTransmitterExecutor"),
                    new ThreadPoolExecutor.DiscardOldestPolicy());
            // The first tick runs at once. After that, the channel's transmit interval in
            // milliseconds separates the end of one tick from the start of the next.
            transmitExecutor.scheduleWithFixedDelay(new AsyncTask() {
                @Override
                public void runTask() {
                    boolean transmitJob = true;
                    // When canTransmit() is true, a tick is skipped unless the status is OK; when
                    // it is false, transmit() runs on every tick whatever the status.
                    if (canTransmit()) {
                        // Takes the same instance lock as setStatus, so the status it reads is
                        // never from a half-finished update.
                        synchronized (AbstractDriver.this) {
                            if (DriverStatus.OK != status) {
                                transmitJob = false;
                            }
                        }
                    }
                    if (transmitJob) {
                        transmitter.transmit();
                    }
                }
            }, 0, environment.getChannelParams().getTransmitJobInterval(), TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void setStatusListener(DriverStatusListener2 listener) {
        statusListener = listener;
    }

    @Override
    public void setHardWareInfoListener(DriverInfoListener listener) {
        this.hardWareInfoListener = listener;
    }

    @Override
    public void setAvailableDriverTypeListener(AvailableDriverTypeListener listener) {
        availableTypeListener = listener;
    }

    @Override
    public boolean canTransmit() {
        // With this default of true, the transmit loop sends only while the driver is OK;
        // subclasses may override it.
        return true;
    }


    @Override
    public Diagnosticable getDiagnosis() {
        return null;
    }

    @Override
    @Deprecated
    public void handleTask(DriverTaskEnum dte) {

    }

    /**
     * Called from the constructor; subclasses may supply a different JobQueue.
     */
    protected JobQueue createJobQueue() {
        return new FifoJobQueue();
    }

    /**
     * Every driver's assistant starts with a DriverControlPlugin, and runAssistantCommand executes
     * commands through this manager.
     */
    protected AssistantManager createAssistant() {
        AssistantManager manager = new AssistantManager();
        manager.addPlugin(new DriverControlPlugin());
        return manager;
    }

    /**
     * Called from the constructor before createNetworkDriver, so implementations cannot use
     * networkDriver, assistant or transport yet.
     */
    protected abstract T createConnector();

    /**
     * Called after networkDriver, assistant and transport are assigned, so implementations may
     * read them.
     */
    protected abstract T2 createTransmitter();

    protected abstract T3 createReceiver();

    protected abstract T1 createNetworkDriver();


}
