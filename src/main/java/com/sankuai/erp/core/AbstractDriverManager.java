/*
 * Keeps the registry of printer drivers keyed by puid and routes work through it: drivers are
 * created, replaced, connected and released under a lock on the drivers map, and print jobs and
 * assistant commands are sent to the driver found there. Status, hardware and available-type
 * events raised by drivers come back through three internal callbacks. Those callbacks fan each
 * event out to several listener sets, and each listener call is posted as its own task to a
 * single-threaded notify executor, so listeners run off the caller's thread in submission order.
 * init() must run before any notification or NSD update, because both executors are created there
 * and stay null until then. A static cache counts re-print attempts per job id so addJob can cap
 * them by the driver's configured maximum, and destroy() releases the drivers and clears most of
 * this state.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.assistant.command.AssistantCommand;
import com.sankuai.erp.core.assistant.command.AssistantResult;
import com.sankuai.erp.core.bean.AvailableDriverTypeInfo;
import com.sankuai.erp.core.bean.AvailableDriverTypeListener;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverConfig;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverStatusInfo;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.DriverVersion;
import com.sankuai.erp.core.bean.ExtraParam;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.LruCache;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.PrintType;
import com.sankuai.erp.core.driver.AbstractTransmitter2;
import com.sankuai.erp.core.driver.NetworkDriver;
import com.sankuai.erp.core.monitor.MonitorCacheRegistry;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.nsd.NsdPrintInfo;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 打印机驱动管理器
 */
public abstract class AbstractDriverManager implements DriverManager.DriverManagerCallback {
    /**
     * Set once in the constructor: either the subclass's getLogger() result or, when that is null,
     * a default logger.
     */
    private final Logger2 logger;

    /**
     * Maps puid to its live driver. Every read or write that must be consistent synchronizes on
     * this map itself, and subclasses that touch it directly must do the same. The lock is
     * reentrant, so methods that hold it may call removeDriver or getDriver.
     */
    protected final Map<String, Driver2> drivers = new HashMap<String, Driver2>();

    //缓存任务补打次数结构
    private static final LruCache<String, Integer> repeatCounts = new LruCache<String, Integer>(1024);
    /**
     * Single-threaded pool for listener callbacks; it is null until init() and is shut down by
     * destroy().
     */
    private ThreadPoolExecutor notifyExecutor;
    /**
     * Single-threaded pool that applies NSD address updates from onNsdInfoUpdate; it is null until
     * init().
     */
    private ThreadPoolExecutor updateExecutor;

    /**
     * Copy-on-write sets let the notification loops iterate a snapshot while listeners register or
     * unregister on other threads. Adding the same listener twice keeps one entry.
     */
    private final CopyOnWriteArraySet<DriverStatusListener> driverStatusListeners =
            new CopyOnWriteArraySet<DriverStatusListener>();

    private final CopyOnWriteArraySet<DriverInfoListener> driverInfoListeners =
            new CopyOnWriteArraySet<DriverInfoListener>();

    private final CopyOnWriteArraySet<AvailableDriverTypeListener> availableDriverTypeListeners =
            new CopyOnWriteArraySet<AvailableDriverTypeListener>();

    private final CopyOnWriteArraySet<DriverStatusInfoListener> driverStatusInfoListeners =
            new CopyOnWriteArraySet<DriverStatusInfoListener>();

    /**
     * Holds DriverStatusListener2 instances, which receive both the plain status and the full
     * status info. registerDriverStatusInfoListener routes such listeners here instead of into
     * driverStatusInfoListeners, so they are not told twice.
     */
    private final CopyOnWriteArraySet<DriverStatusListener2> allDriverStatusListeners =
            new CopyOnWriteArraySet<DriverStatusListener2>();

    /**
     * Installed on every driver this manager creates. It turns one driver status info event into
     * notifications for all three status listener sets; a null event is ignored.
     */
    private final DriverStatusListener2 statusInfoCallback = new DriverStatusListener2() {
        @Override
        public void onDriverStatusInfoChange(DriverStatusInfo driverStatusInfo) {
            if (driverStatusInfo == null) {
                return;
            }
            // Legacy listeners receive only the puid and the status.
            notifyDriverStatusChange(driverStatusInfo.puid, driverStatusInfo.driverStatus);

            // 通知使用新接口的监听器
            notifyDriverStatusInfoChange(driverStatusInfo);
            // 通知使用所有接口的监听器
            notifyDriverStatusWrapperChange(driverStatusInfo);
        }

        @Override
        public void onDriverStatusChange(String puid, DriverStatus status) {
            // Only allDriverStatusListeners hear about this plain status change.
            notifyDriverStatus(puid, status);
        }
    };

    /**
     * Hardware info callback installed on each new driver. It forwards to notifyDriverInfoChange,
     * which drops info without a MAC.
     */
    private final DriverInfoListener driverInfoCallback = new DriverInfoListener() {
        @Override
        public void onDriverInfoChange(String puid, DriverHardWareInfo hardWareInfo) {
            notifyDriverInfoChange(puid, hardWareInfo);
        }
    };

    /**
     * Available-type callback installed on each new driver; notifyAvailableDriverType applies the
     * same MAC filter.
     */
    private final AvailableDriverTypeListener availableDriverTypeCallback = new AvailableDriverTypeListener() {
        @Override
        public void onAvailableDriverType(String puid, AvailableDriverTypeInfo availableDriverTypeInfo) {
            notifyAvailableDriverType(puid, availableDriverTypeInfo);
        }
    };

    /**
     * getLogger() is called before the subclass's own field initializers have run. An
     * implementation that returns a subclass field therefore sees null here, and the default
     * logger is kept.
     */
    public AbstractDriverManager() {
        if (getLogger() == null) {
            logger = LoggerFactory2.getLogger("AbstractDriverManager");
        } else {
            logger = getLogger();
        }
    }

    public abstract Logger2 getLogger();

    /**
     * 状态变化通知
     */
    @Override
    public void notifyDriverStatusChange(final String puid, final DriverStatus status) {
        // Each listener gets its own task on notifyExecutor. If the pool is not active, the method
        // returns at once, so that listener and every later one miss this change.
        for (final DriverStatusListener listener : driverStatusListeners) {
            if (!CommonUtils.isPoolActive(notifyExecutor)) {
                logger.error("notifyDriverStatusChange() -> NotifyExecutor is invalid: {}", puid);
                return;
            }

            notifyExecutor.execute(new AsyncTask() {
                @Override
                public void runTask() {
                    logger.info("notifyDriverStatusChange() -> safeRun() -> puid: {}, status: {}", puid, status);
                    listener.onDriverStatusChanged(puid, status);
                }
            });
        }
    }

    @Override
    public void notifyDriverStatusInfoChange(final DriverStatusInfo driverStatusInfo) {
        // A null info is ignored before any listener is looked at.
        if (driverStatusInfo == null) {
            return;
        }

        for (final DriverStatusInfoListener listener : driverStatusInfoListeners) {
            if (!CommonUtils.isPoolActive(notifyExecutor)) {
                logger.error("notifyDriverStatusChange() -> NotifyExecutor is invalid: {}", driverStatusInfo.puid);
                return;
            }

            notifyExecutor.execute(new AsyncTask() {
                @Override
                public void runTask() {
                    logger.info("notifyDriverStatusInfoChange() -> safeRun() -> puid: {}, status: {}",
                            driverStatusInfo.puid, driverStatusInfo.driverStatus);
                    listener.onDriverStatusInfoChange(driverStatusInfo);
                }
            });
        }
    }
    @Override
    public void init() {
        // One worker thread keeps callbacks in submission order. The queue holds 1000 tasks; when
        // it is full, DiscardOldestPolicy drops the oldest waiting task to admit the new one, so a
        // flood of events loses the earliest undelivered ones instead of blocking the caller. Core
        // and maximum sizes are both 1, so the 10 ms keep-alive never retires the thread.
        notifyExecutor = new ThreadPoolExecutor(1, 1,
                10, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1000),
                new NamedThreadFactory("DriverNotifyExecutor"),
                new ThreadPoolExecutor.DiscardOldestPolicy()
        );
        // Same shape as notifyExecutor. Because it is a separate pool, NSD updates do not wait
        // behind queued listener callbacks, and an update that holds the drivers lock does not
        // delay those callbacks.
        updateExecutor = new ThreadPoolExecutor(1, 1,
                10, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1000),
                new NamedThreadFactory("DriverUpdateInfoExecutor"),
                new ThreadPoolExecutor.DiscardOldestPolicy()
        );
    }
    @Override
    public void createAndConnectDriver(String puid, String brand, String modelId, PrintType printType, ExtraParam extraParam) throws PrinterException {
        // Passes replaceIfExisted=false, so an existing matching driver is kept and only its extra
        // parameters are refreshed.
        createAndConnectDriverDefault(puid, brand, modelId, printType, false, extraParam);
    }
    @Override
    public void removeDriver(String puid) throws PrinterException {
        // An empty puid is a silent no-op, whereas an unknown non-empty puid throws
        // DRIVER_NOT_FOUND.
        if (PrinterTextUtils.isEmpty(puid)) {
            logger.warn("removeDriver() -> puid is empty");
            return;
        }
        synchronized (drivers) {
            Driver2 driver = drivers.get(puid);
            if (driver == null) {
                logger.warn("removeDriver() -> driver is null -> puid : {}",puid);
                throw new PrinterException(PrinterException.ErrorCode.DRIVER_NOT_FOUND);
            }
            // The driver is released before it leaves the map, all under the lock, so no other
            // thread can fetch it between release and removal. The monitor registry is then told
            // to stop tracking it.
            driver.release();
            logger.info("removeDriver() -> 删除成功：puid:{}",puid);
            drivers.remove(puid);
            //做一次无效缓存处理
            MonitorCacheRegistry.stopDriverMonitor(driver);
        }
    }

    /**
     * 发送打印任务到指定打印机
     *
     * @param job 打印任务
     */
    @Override
    public JobStatus addJob(PrintJob job) throws PrinterException {
        JobStatus jobStatus;

        synchronized (drivers) {
            // The whole decision runs under the drivers lock, so the driver cannot be removed or
            // replaced between the status check and submitJob.
            Driver2 driver = getDriver(job.getPuid());
            // A missing driver is reported as a failed add and returned as PRINTER_NOT_EXIST
            // rather than thrown.
            if (driver == null) {
                logger.warn("addJob() -> driver is null -> puid: {}", job.getPuid());
                PrinterMonitorReporter.getInstance().reportJobAdd(job, false);
                return JobStatus.PRINTER_NOT_EXIST;
            }
            // The status check applies only to drivers that can transmit; when canTransmit() is
            // false the job is queued whatever the status. For a rejected job, the result is the
            // driver status mapped through CommonUtils.toJobStatus.
            if (driver.canTransmit() && DriverStatus.OK != driver.getStatus()) {
                logger.warn("addJob() -> driver status is not ok -> puid: {} status: {}",
                        job.getPuid(), driver.getStatus());
                PrinterMonitorReporter.getInstance().reportJobAdd(job, false);
                jobStatus = CommonUtils.toJobStatus(driver.getStatus());
            } else {
                logger.info("addJob() -> driver addJob -> puid:{},jobId:{}",job.getPuid(),job.getJobId());
                PrinterMonitorReporter.getInstance().reportJobAdd(job, true);
                DriverConfig driverConfig = driver.getConfig();
                // A non-zero repeat value marks a re-print, which is capped per job id using
                // repeatCounts. Without a driver config the cap is skipped and the job is queued
                // directly.
                if (driverConfig != null && job.getRepeat() != 0) {
                    int maxCount = driverConfig.getMaxRepeatCount(); // 拿到最大补打次数

                    // repeatCounts is static, sized for 1024 entries and shared by all instances;
                    // an id that is not present starts from 0.
                    Integer count = repeatCounts.get(job.getJobId());
                    if (count == null) {
                        count = 0;
                    }
                    // The counter is incremented and stored even when the cap is exceeded, and the
                    // job's repeat field is overwritten with it. Example with maxCount 2: calls
                    // for the same id yield 1 and 2, both queued as WAITING, then 3, which returns
                    // REPEAT_FAIL without queueing, and every later call also fails.
                    repeatCounts.put(job.getJobId(), ++count);
                    job.setRepeat(count);
                    if (count <= maxCount) {
                        driver.submitJob(job);
                        logger.info("addJob() -> 第{}次补打 -> puid:{},jobId:{}", count, job.getPuid(), job.getJobId());
                        jobStatus = JobStatus.WAITING;
                    } else {// 超过最大补打次数不加入队列
                        jobStatus = JobStatus.REPEAT_FAIL;
                    }
                } else {
                    driver.submitJob(job); // 直接加入打印队列
                    jobStatus = JobStatus.WAITING;
                }

            }
        }

        return jobStatus;
    }

    /**
     * 执行助手任务
     *
     * @param task 助手任务
     */
    @Override
    public AssistantResult submitAssistantTask(AssistantCommand task) throws PrinterException {
        Driver2 driver;
        // The lock covers only the lookup. The assistant command runs outside it, so a long
        // command does not block driver creation or job submission for other printers.
        synchronized (drivers) {
            driver = getDriver(task.getPuid());
        }

        if (driver == null) {
            logger.warn("submitAssistantTask() -> driver is null -> puid: {}", task.getPuid());
            throw new PrinterException(PrinterException.ErrorCode.DRIVER_NOT_FOUND);
        }
        // Any PrinterException from the driver propagates to the caller.
        return  driver.runAssistantCommand(task);
    }

    /**
     * 移除状态变化监听
     */
    @Override
    public void unRegisterDriverStatusListener(DriverStatusListener listener) {
        logger.info("unRegisterDriverStatusListener()");
        if (listener != null) {
            driverStatusListeners.remove(listener);
        }
    }

    /**
     * 设置状态变化监听
     */
    @Override
    public void registerDriverStatusListener(DriverStatusListener listener) {
        logger.info("registerDriverStatusListener()");
        if (listener != null) {
            driverStatusListeners.add(listener);
        }
    }

    @Override
    public void unRegisterDriverStatusInfoListener(DriverStatusInfoListener listener) {
        logger.info("unRegisterDriverStatusInfoListener()");
        if (listener != null) {
            driverStatusInfoListeners.remove(listener);
            allDriverStatusListeners.remove(listener);
        }
    }

    @Override
    public void registerDriverStatusInfoListener(DriverStatusInfoListener listener) {
        logger.info("registerDriverStatusInfoListener()");
        if (listener != null) {
            // A DriverStatusListener2 goes into allDriverStatusListeners and receives both
            // callbacks, through notifyDriverStatus and notifyDriverStatusWrapperChange. Other
            // listeners get only the full status info.
            if (listener instanceof DriverStatusListener2) {
                allDriverStatusListeners.add((DriverStatusListener2) listener);
            } else {
                driverStatusInfoListeners.add(listener);
            }
        }
    }

    @Override
    public void unRegisterDriverInfoListener(DriverInfoListener listener) {
        logger.info("unRegisterDriverInfoListener()");
        if (listener != null) {
            driverInfoListeners.remove(listener);
        }
    }

    @Override
    public void registerDriverInfoListener(DriverInfoListener listener) {
        logger.info("registerDriverInfoListener()");
        if (listener != null) {
            driverInfoListeners.add(listener);
        }
    }

    @Override
    public void registerAvailableDriverTypeListener(AvailableDriverTypeListener listener) {
        logger.info("registerAvailableDriverTypeListener()");
        if (listener != null) {
            availableDriverTypeListeners.add(listener);
        }
    }

    @Override
    public void unRegisterAvailableDriverTypeListener(AvailableDriverTypeListener listener) {
        logger.info("unRegisterAvailableDriverTypeListener()");
        if (listener != null) {
            availableDriverTypeListeners.remove(listener);
        }
    }

    @Override
    public void registerAllDriverStatusListener(DriverStatusListener2 listener) {
        logger.info("registerAllDriverStatusListener()");
    }

    @Override
    public void notifyDriverStatus(final String puid, final DriverStatus status) {
        // Feeds allDriverStatusListeners only and logs nothing per delivery. Once the pool is not
        // active it returns early and skips the remaining listeners.
        for (final DriverStatusListener2 listener : allDriverStatusListeners) {
            if (!CommonUtils.isPoolActive(notifyExecutor)) {
                logger.error("notifyDriverStatus() -> NotifyExecutor is invalid: {}", puid);
                return;
            }

            notifyExecutor.execute(new AsyncTask() {
                @Override
                public void runTask() {
                    listener.onDriverStatusChange(puid, status);
                }
            });
        }
    }

    @Override
    public void notifyDriverInfoChange(final String puid, final DriverHardWareInfo info) {
        // Info without a MAC address is dropped and never reaches listeners.
        if (info == null || PrinterTextUtils.isEmpty(info.getMac())) {
            logger.error("notifyDriverStatus() ->info is null ,puid: {}", puid);
            return;
        }
        for (final DriverInfoListener listener : driverInfoListeners) {
            if (!CommonUtils.isPoolActive(notifyExecutor)) {
                logger.error("notifyDriverStatus() -> NotifyExecutor is invalid: {}", puid);
                return;
            }
            notifyExecutor.execute(new AsyncTask() {
                @Override
                public void runTask() {
                    logger.info("notifyDriverInfoChange() -> puid:{} -> info:{}", puid, info);
                    listener.onDriverInfoChange(puid, info);
                }
            });
        }
    }

    @Override
    public void notifyAvailableDriverType(final String puid, final AvailableDriverTypeInfo info) {
        // Null info or an empty MAC suppresses the notification.
        if (info == null || PrinterTextUtils.isEmpty(info.getMac())) {
            logger.error("notifyAvailableDriverType() ->info is null ,puid: {}", puid);
            return;
        }
        for (final AvailableDriverTypeListener listener : availableDriverTypeListeners) {
            if (!CommonUtils.isPoolActive(notifyExecutor)) {
                logger.error("notifyAvailableDriverType() -> NotifyExecutor is invalid: {}", puid);
                return;
            }
            notifyExecutor.execute(new AsyncTask() {
                @Override
                public void runTask() {
                    logger.info("notifyAvailableDriverType() -> puid:{} -> info:{}", puid, info);
                    listener.onAvailableDriverType(puid, info);
                }
            });
        }
    }
    @Override
    public void notifyDriverStatusWrapperChange(final DriverStatusInfo info) {
        if (info == null) {
            return;
        }

        // Delivers the full status info to the DriverStatusListener2 instances kept in
        // allDriverStatusListeners.
        for (final DriverStatusListener2 listener : allDriverStatusListeners) {
            if (!CommonUtils.isPoolActive(notifyExecutor)) {
                logger.error("notifyDriverStatusWrapperChange() -> NotifyExecutor is invalid: {}", info.puid);
                return;
            }

            notifyExecutor.execute(new AsyncTask() {
                @Override
                public void runTask() {
                    listener.onDriverStatusInfoChange(info);
                }
            });
        }
    }

    /**
     * 根据打印机标识符获取驱动程序
     * @param puid 打印机标识符
     */
    @Override
    public Driver2 getDriver(String puid) {
        // Returns null for an empty or unknown puid; callers decide whether that is an error.
        if (PrinterTextUtils.isEmpty(puid)) {
            logger.warn("getDriver -> puid is empty");
            return null;
        }
        synchronized (drivers) {
            return drivers.get(puid);
        }
    }

    /**
     * 获取指定打印机的状态
     * @param puid 打印机标识符
     */
    @Override
    public DriverStatus getDriverStatus(String puid) {
        DriverStatus driverStatus;
        // An empty puid and a puid with no driver both map to NOT_EXIST.
        if (PrinterTextUtils.isEmpty(puid)) {
            logger.warn("getDriverStatus -> puid is empty");
            driverStatus = DriverStatus.NOT_EXIST;
        } else {
            Driver2 driver;
            synchronized (drivers) {
                // Only the lookup is locked; getStatus() is read after the lock is released.
                driver = drivers.get(puid);
            }
            if (driver != null) {
                driverStatus = driver.getStatus();
            } else {
                driverStatus = DriverStatus.NOT_EXIST;
            }
        }
        return driverStatus;
    }
    /**
     * 获取已管理打印机列表
     *
     */
    @Override
    public List<Driver2> getDrivers() {
        synchronized (drivers) {
            // Returns a new list built under the lock, so callers can iterate it while drivers are
            // added or removed. The elements are the live driver instances.
            List<Driver2> driverList = new ArrayList<Driver2>(drivers.size()+1);
            driverList.addAll(drivers.values());
            return driverList;
        }
    }

    @Override
    public void destroy() {
        // Every driver is released under the lock before the map is cleared.
        synchronized (drivers) {
            logger.info("destroy DRIVERS.size() = {}", drivers.size());
            for (Map.Entry<String, Driver2> item : drivers.entrySet()) {
                Driver2 driver = item.getValue();
                if (driver != null) {
                    driver.release();
                }
            }
            drivers.clear();
        }

        logger.info("destroy mDriverStatusListeners.size() = {}", driverStatusListeners.size());
        driverStatusListeners.clear();
        driverInfoListeners.clear();
        allDriverStatusListeners.clear();
        // Because the cache is static, this clears re-print counts for every instance.
        repeatCounts.evictAll();
        // shutdownNow interrupts the notify worker and discards queued notifications that were not
        // yet delivered.
        if (notifyExecutor != null) notifyExecutor.shutdownNow();
        if (updateExecutor != null) updateExecutor.shutdownNow();
    }
    protected void createAndConnectDriverDefault(String puid, String brand, String model,  PrintType printType, boolean replaceIfExisted, ExtraParam extraParam) throws PrinterException {
        logger.info("createAndConnectDriverDefault() -> puid = {}，brand = {}，model = {}，replaceIfExited = {}, printType={} extraParam = {}",
                puid, brand, model, replaceIfExisted, printType, extraParam);

        // With an empty puid or brand, nothing happens and no exception is thrown.
        if (!PrinterTextUtils.isEmpty(puid) && !PrinterTextUtils.isEmpty(brand)) {
            // The whole create-or-replace sequence holds the drivers lock, and the nested calls to
            // removeDriver and isDriverSame re-enter it. It first returns without change when a
            // network puid already matches the address of a registered NSD or private-proto
            // driver.
            synchronized (drivers) {
                // 只允许存在一个相同ip的NSD打印机
                if (isNetworkDriverExist(puid)) {
                    logger.info("createAndConnectDriverDefault() -> 已存在相同IP的NSD打印机");
                    return;
                }
                Driver2 driver = drivers.get(puid);
                DriverConfig config = null;
                List<PrintJob> jobs = null;
                if (driver != null) {
                    boolean isDriverSame = isDriverSame(puid, brand, model, printType, extraParam);
                    logger.info("createDriver() -> driver already exist -> puid : {} -> brand : {} -> isDriverSame: {}",
                            puid, brand, isDriverSame);
                    // prepare() runs on the existing driver whether it is then kept or replaced.
                    driver.prepare();
                    // A matching driver is kept when replacement is not forced, and only its
                    // connection parameters are reapplied.
                    if (!replaceIfExisted && isDriverSame) {
                        setDriverExtraParam(extraParam, driver);
                        return;
                    }
                    // Pending jobs and config are captured before removeDriver releases the old
                    // driver, so they can be moved to its replacement.
                    jobs = driver.getPendingJobs();
                    config = driver.getConfig();
                    removeDriver(puid);
                }
                Driver2 driver2 = DriverFactory.createDriver3(puid, brand, model, printType, extraParam);
                // By this point any previous driver for this puid has been removed, so a null
                // result leaves the puid with no registered driver.
                if (driver2 == null) {
                    logger.error("createDriver() -> driver is null -> puid : {} -> brand : {}", puid, brand);
                    throw new PrinterException(PrinterException.ErrorCode.DRIVER_NOT_FOUND);
                }
                // Callbacks are attached before jobs are submitted and before connect(), so status
                // and hardware events from the new driver reach this manager's listeners from the
                // start.
                driver2.setStatusListener(statusInfoCallback);
                driver2.setHardWareInfoListener(driverInfoCallback);
                driver2.setAvailableDriverTypeListener(availableDriverTypeCallback);

                // Old pending jobs are resubmitted in their original order.
                if (!CollectionUtil.isAnyEmpty(jobs)) { //将旧任务打印任务迁移至新驱动
                    logger.info("createDriver() -> add waiting jobs -> puid : {} jobs: {}", puid, jobs.toArray());
                    for (PrintJob job : jobs) {
                        driver2.submitJob(job);
                    }
                }

                if(config != null){ //将旧驱动配置迁移至新驱动
                    logger.info("createDriver() -> set config -> puid : {} config: {}", puid, config);

                    driver2.setConfig(config);
                }

                // Registration, monitoring and parameter setup all finish before connect(), which
                // runs last and still under the lock.
                drivers.put(puid, driver2);
                logger.info("createDriver()-> 创建完成 puid:{}",puid);
                // 开始记录指令.
                MonitorCacheRegistry.startDriverMonitor(driver2);
                setDriverExtraParam(extraParam, driver2);
                logger.info("createDriver()-> 开始连接 puid:{}",puid);
                driver2.connect();
            }
        }

    }
    /**
     * 设置驱动连接参数
     *
     * @param extraParam 驱动连接参数
     * @param driver     打印驱动
     */
    private void setDriverExtraParam(ExtraParam extraParam, Driver2 driver) {
        if (driver != null) {
            logger.info("setDriverExtraParam()-> 设置参数 puid:{}", driver.getPuid());
            // Serial parameters are applied only when extraParam is present. An
            // AbstractTransmitter2 with a null extraParam falls through to the NetworkDriver
            // check.
            if (extraParam != null && driver instanceof AbstractTransmitter2) {
                // 修改串口打印机的打印参数
                ((AbstractTransmitter2) driver).setSerialDeviceParams(extraParam.serialDeviceParams);
            } else if (driver instanceof NetworkDriver) {
                logger.info("setDriverExtraParam()-> 获取NSD信息 puid:{}", driver.getPuid());
                // Address choice for a network driver, in priority order: first the NSD lookup by
                // puid. Next, for a four-segment private-proto puid, the id taken from the puid
                // with port 9100, which overrides the NSD result. Last,
                // extraParam.nsdPrinterDefaultIp, used only when no ip was found yet.
                NsdPrintInfo nsdPrintInfo = NsdPrinterManager.getPrintInfo(driver.getPuid());
                logger.info("setDriverExtraParam()-> 信息获取完成 puid:{}", driver.getPuid());
                String ip = null;
                // 9100 is the port used whenever no other source supplies one.
                int port = 9100;
                if (nsdPrintInfo != null) {
                    ip = nsdPrintInfo.getIp();
                    port = nsdPrintInfo.getPort();
                    logger.info("setDriverExtraParam()-> 使用Nsd信息:nsdPrintInfo={}", nsdPrintInfo);
                } else {
                    logger.error("setDriverExtraParam()-> nsdPrintInfo is null");
                }

                if (PuidUtils.isPrivateProtoFourSegments(driver.getPuid())) { //开了自动扫描高可用Puid的Profile，需要处理一下扫描到的IP及Port
                    ip = PuidUtils.getPrivateProtoId(driver.getPuid());
                    logger.info("setDriverExtraParam() 解析端口扫描高可用Puid ->Ip={},port={}", ip, 9100);
                    port = 9100;
                }

                if (extraParam != null) {
                    String defaultPrinterInfo = extraParam.nsdPrinterDefaultIp;
                    // The default entry is used only when both earlier sources left ip empty. Host
                    // and port are parsed from the same string, with 9100 passed to parsePort.
                    if (PrinterTextUtils.isEmpty(ip) && !PrinterTextUtils.isEmpty(defaultPrinterInfo)) {
                        ip = PuidUtils.getHost(defaultPrinterInfo, defaultPrinterInfo);
                        port = PuidUtils.parsePort(defaultPrinterInfo, 9100);
                        logger.info("setDriverExtraParam()-> 使用默认:defaultIp={}", defaultPrinterInfo);
                    }
                }
                // If no source produced an ip, the driver's existing address is left untouched.
                if (!PrinterTextUtils.isEmpty(ip)) {
                    logger.info("setDriverExtraParam()->Ip={},port={}", ip, port);
                    // 修改网络打印机的打印参数
                    ((NetworkDriver) driver).onAddressChange2(ip, port);
                }

            }

        }
    }

    private boolean isDriverVersionChanged(ExtraParam extraParam, Driver2 driver) {
        // Compares the version values with !=, so any difference counts. A null driver or a null
        // extraParam reports no change.
        return driver != null && extraParam != null && driver.getDriverVersion() != extraParam.driverVersion;
    }

    /**
     * 判断指定puid是否已存在
     */
    @Override
    public boolean isDriverExists(String puid) {
        boolean isExist = false;
        if (!PrinterTextUtils.isEmpty(puid)) {
            // A direct key match wins. Otherwise the check depends on the puid type and looks for
            // a driver registered under the equivalent network puid.
            if (containsDriver(puid)) {
                isExist =  true;
            } else {
                DriverType driverType = PuidUtils.getDriverType(puid);
                // An NSD or one-segment private-proto puid exists if NSD discovery resolves it to
                // an ip and port whose network puid is already registered. A puid that does not
                // resolve counts as absent.
                if (DriverType.NSD_DRIVER == driverType || PuidUtils.isPrivateProtoOneSegment(puid)) {
                    NsdPrintInfo nsdPrintInfo = NsdPrinterManager.getPrintInfo(puid);
                    if (nsdPrintInfo != null) {
                        String ipPuid = PuidUtils.buildNetworkPuid(nsdPrintInfo.getIp(), nsdPrintInfo.getPort());
                        isExist = containsDriver(ipPuid);
                    }
                } else if (PuidUtils.isPrivateProtoFourSegments(puid)) {
                    // A four-segment private-proto puid maps to the network puid built from its
                    // embedded id and port 9100.
                    isExist = containsDriver(PuidUtils.buildNetworkPuid(PuidUtils.getPrivateProtoId(puid), 9100));
                } else if (DriverType.NETWORK == driverType) {
                    // A plain network puid also counts as existing when an NSD or private-proto
                    // driver already points at that address. Other puid types without a direct
                    // match are reported absent.
                    isExist = isNetworkDriverExist(puid);
                }
            }
        }
        return isExist;
    }

    @Override
    public void onNsdInfoUpdate(final String puid, final String ipPuid) {
        // Calls with an empty puid or ipPuid are ignored. Others are applied asynchronously on
        // updateExecutor, so the caller never waits for the drivers lock.
        if (!PrinterTextUtils.isEmpty(puid) && !PrinterTextUtils.isEmpty(ipPuid)) {
            if (!CommonUtils.isPoolActive(updateExecutor)) {
                logger.error("onNsdInfoUpdate() -> mDriverUpdateInfoExecutor is Invalid");
                return;
            }

            updateExecutor.execute(new AsyncTask() {
                @Override
                public void runTask() {
                    // Holding the lock across conflict removal and readdressing keeps other
                    // methods of this manager from registering a driver under ipPuid between the
                    // two steps.
                    synchronized (drivers) {
                        try {
                            Driver2 driver = drivers.get(puid);
                            // Only a NetworkDriver is updated; a missing driver or another driver
                            // type makes the task a no-op.
                            if (driver instanceof NetworkDriver) {
                                // Any driver already registered under the new address puid is
                                // removed first. A PrinterException from that removal skips the
                                // readdressing and is only logged.
                                releaseConflictIpDriver(ipPuid);
                                logger.info("onNsdInfoUpdate() -> 更新打印机的IP地址:ipPuid={}", ipPuid);
                                ((NetworkDriver) driver).onAddressChange2(PuidUtils.getHost(ipPuid, ipPuid),
                                        PuidUtils.parsePort(ipPuid, 9100));
                            }
                        } catch (PrinterException e) {
                            logger.error("onNsdInfoUpdate() -> ", e);
                        }
                    }
                }
            });
        }
    }

    /**
     * 只允许存在一个相同ip的网络打印机(包含NSD打印机)
     * 已存在相同IP的打印机不在连接
     * @param puid 打印机参数
     * @return 是否存在已存在相同IP的打印机
     */
    protected boolean isNetworkDriverExist(String puid) {
        // Only puids typed NETWORK are checked. It scans for NSD and private-proto NetworkDriver
        // instances whose network puid equals this puid. It iterates the map without taking the
        // lock itself; createAndConnectDriverDefault calls it while holding the lock.
        if (DriverType.NETWORK == PuidUtils.getDriverType(puid)) {
            for (Driver2 driver2 : drivers.values()) {
                // 比较选择的打印机和已连接的NSD打印机是否是同一个IP的打印机
                if (DriverType.NSD_DRIVER == driver2.getDriverType() || DriverType.PRIVATE_PROTO == driver2.getDriverType()) {
                    if (driver2 instanceof NetworkDriver
                            && CommonUtils.isEqual(((NetworkDriver) driver2).getAddress(), puid)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 查找指定Puid对应的打印机是否已存在。
     *
     * @param puid 打印机标识
     * @return 是否存在
     */
    protected boolean containsDriver(String puid) {
        // An empty puid is reported absent without taking the lock.
        if (PrinterTextUtils.isEmpty(puid)) {
            return false;
        } else {
            synchronized (drivers) {
                return drivers.containsKey(puid);
            }
        }
    }

    /**
     * 判断驱动是否相同
     *
     * @param puid         打印机标识符
     * @param brand        品牌
     * @param model        型号
     * @param printType    连接类型
     * @param extraParam   额外参数
     */
    private boolean isDriverSame(String puid, String brand, String model,  PrintType printType, ExtraParam extraParam) {
        // A changed driver version always means the drivers are not the same, which forces
        // replacement.
        synchronized (drivers) {
            Driver2 driver2 = drivers.get(puid);
            if (isDriverVersionChanged(extraParam, driver2)) { //不同版本驱动也需要更新，不阔能相同
                logger.info("extraParam.driverVersion: {},driver.getVersion():{}", extraParam.driverVersion, driver2.getDriverVersion());
                return false;
            }
            // A missing driver is never the same.
            if (driver2 != null) {
                logger.info("isDriverSame() driver.getBrand():{}, driver.getPrintType():{},driver.getModel():{}",
                        driver2.getBrand2(), driver2.getPrintType(), driver2.getModel());
            }
            // For a V2 driver the model is ignored, and the same brand and print type is enough.
            // Example: an existing V2 driver of the same brand and print type but a different
            // model counts as the same, so createAndConnectDriver keeps it. Other versions compare
            // the brand and the model resolved for that brand, and ignore print type.
            if (driver2 != null && driver2.getDriverVersion() == DriverVersion.V2) {  //v2版本判断驱动是否相同，基于driverBrand、printType，不再基于model
                return CommonUtils.isEqual(driver2.getBrand2(), DriverBrand.fromBrand(brand)) &&
                        CommonUtils.isEqual(printType, driver2.getPrintType());
            }
            //v1版本判断驱动是否相同，基于brand、model
            return driver2 != null && CommonUtils.isEqual(driver2.getBrand2(), DriverBrand.fromBrand(brand))
                    && CommonUtils.isEqual(driver2.getModel(), DriverModel.fromModel(DriverBrand.fromBrand(brand), model));

        }
    }

    private void releaseConflictIpDriver(String ipPuid) throws PrinterException {
        // Runs with the drivers lock already held by onNsdInfoUpdate. removeDriver re-enters that
        // lock, releases the conflicting driver and drops it from the map.
        if (!PrinterTextUtils.isEmpty(ipPuid)) {
            Driver2 ipDriver = drivers.get(ipPuid);
            if (ipDriver != null) {//存在冲突打印机
                logger.info("releaseConflictIpDriver-() -> 存在冲突打印机:driver.getPuid()={},ipPuid={}", ipDriver.getPuid(), ipPuid);
                removeDriver(ipDriver.getPuid());
            }
        }
    }
}
