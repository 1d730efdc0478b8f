/*
 * Collects printer telemetry and sends it through the inherited report path. The events cover
 * device connection, driver status changes, each stage of a print job, cash-drawer opens, IP
 * events, USB plug churn and network loss/RTT. Each event builds a PrinterMonitorInfo whose device
 * fields are read from ObjectPropertyCache by key. Job stages also store timestamps there, so the
 * next stage can compute its elapsed cost. Events are either reported at once or passed to
 * cacheOrReport, which merges or defers them in MonitorCacheRegistry. After start, a single-thread
 * scheduler runs every five minutes to flush deferred entries, reset the USB and network
 * aggregation maps, optionally resend driver statuses and send network-state reports; stop shuts
 * it down and clears the registry.
 */
package com.sankuai.erp.core.monitor;

import com.sankuai.erp.core.AsyncTask;
import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.NamedThreadFactory;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.LastMonitorInfo;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.bean.WinUsbErrorInfo;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.HornConfig;
import com.sankuai.erp.core.utils.JobTimeTracker;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.erp.peripheral.monitor.MonitorChannel;
import com.sankuai.erp.peripheral.monitor.ObjectPropertyCache;
import com.sankuai.erp.peripheral.monitor.PeripheralReporter;
import com.sankuai.erp.peripheral.monitor.bean.NetworkState;
import com.sankuai.erp.peripheral.monitor.bean.PlanMonitorInfo;
import com.sankuai.ng.business.common.monitor.bean.peripheral.EnvironmentMonitorInfo;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralActionEnum;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralDeviceEnum;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralInfo;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PrinterMonitorInfo;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PrinterMonitorReporter extends PeripheralReporter {

    /* 单例模式 */
    private static volatile PrinterMonitorReporter INSTANCE;

    /**
     * Used only by formatTime. The pattern ends in a space, so formatted times carry a trailing
     * space into the report messages.
     */
    private DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS ", Locale.CHINA);

    /**
     * Single worker that runs the periodic flush task. start replaces it when it is no longer
     * active, because stop calls shutdownNow and a shut-down executor cannot accept new schedules.
     */
    private ScheduledThreadPoolExecutor mScheduler;

    /**
     * Recent Windows USB errors keyed by normalized error code, each holding first time, last time
     * and count. Every access is wrapped in synchronized on this map, so the read-modify-write in
     * recordWinUsbError and the pruning in attachUsbErrors never interleave.
     */
    private static final ConcurrentHashMap<String, WinUsbErrorInfo> winUsbErrors = new ConcurrentHashMap<>();

    /**
     * Per-puid USB plug aggregation since the last flush, guarded by synchronizing on the map
     * itself and cleared by flushCachedReports.
     */
    private static final HashMap<String, LastMonitorInfo> usbLastMonitorInfos = new HashMap<>();

    /**
     * Per-puid running maxima of packet loss and RTT. An entry is removed when its one-minute
     * window completes, and the whole map is cleared on each flush.
     */
    private static final HashMap<String, LastMonitorInfo> networkLastMonitorInfos = new HashMap<>();

    /**
     * Time of the latest USB plug report across all puids, or -1 when none has occurred since the
     * last flush. computeUsbMinTime reads it before reportUsbPlug overwrites it.
     */
    private static volatile long lastUsbReportTime = -1;

    /**
     * Start of the current network loss/RTT window, shared by all puids. A value of -1 or 0 means
     * no window is open, and the next call opens one.
     */
    private static volatile long lastNetworkReportTime = -1;

    /**
     * Period of the scheduled task started in start, in minutes.
     */
    private static final int REPORT_INTERVAL_MINUTES = 5;
    /**
     * cacheOrReport compares getResult() against SUCCESS_RESULT to decide whether an entry may be
     * reported immediately.
     */
    private static final int SUCCESS_RESULT = 0;
    private static final int FAILURE_RESULT = 1;
    /**
     * Age limit used both for pruning USB errors and for closing the network loss/RTT window.
     */
    private static final int ONE_MINUTE_MILLIS = 60 * 1000;

    /**
     * Private so that only getInstance creates the object. The executor exists from construction,
     * but nothing is scheduled until start is called.
     */
    private PrinterMonitorReporter() {
        this.mScheduler = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("PrinterMonitorReporterExecutor"),
                new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    /**
     * 单例模式，获取实例
     *
     * @return 实例
     */
    public static PrinterMonitorReporter getInstance() {
        // Double-checked locking. The volatile INSTANCE makes other threads see the fully
        // constructed object once the field is non-null.
        if (INSTANCE == null) {
            synchronized (PrinterMonitorReporter.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PrinterMonitorReporter();
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Synchronized together with stop, so swapping the scheduler and shutting it down cannot race.
     * Each call schedules another periodic task, so calling start twice without stop runs the task
     * twice per period.
     */
    @Override
    public synchronized void start(MonitorChannel channel) {
        super.start(channel);

        // Recreates the executor after stop, because shutdownNow leaves the old one unable to take
        // new work.
        if (!CommonUtils.isServiceActive(mScheduler)) {
            mScheduler = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("PrinterMonitorReporterExecutor"),
                    new ThreadPoolExecutor.DiscardOldestPolicy());
        }
        // The initial delay is 0, so the first flush runs right after start. With a fixed delay,
        // each period is measured from the end of the previous run.
        mScheduler.scheduleWithFixedDelay(new AsyncTask() {
            @Override
            public void runTask() {
                // Runs first: it snapshots and clears deferred entries and resets the USB and
                // network aggregation state before the other steps run.
                flushCachedReports();
                // Only the exact remote value "open" enables the periodic status resend.
                if (PrinterTextUtils.equalsNullSafe("open", HornConfig.getReportDriverStatus())) {
                    resendDriverStatus();
                }
                reportNetworkInfo();
            }
        }, 0, REPORT_INTERVAL_MINUTES, TimeUnit.MINUTES);
    }

    @Override
    public synchronized void stop() {
        // shutdownNow interrupts a running flush and drops the pending periodic task.
        super.stop();
        if (CommonUtils.isServiceActive(mScheduler)) {
            mScheduler.shutdownNow();
        }
        // Drops deferred entries so that they are not carried into the next start.
        MonitorCacheRegistry.clearCacheInfos();
    }

    /**
     * 设备连接
     */
    public void reportDeviceConnect(String puid, boolean result) {
        // Connect events go through the driver cache path, so repeated identical connects can be
        // merged before the next flush.
        PrinterMonitorInfo info = buildPrinterInfoBuilder(puid)
                .withResult(result ? SUCCESS_RESULT : FAILURE_RESULT)
                .withAction(PeripheralActionEnum.PRINTER_DEVICE_CONNECT.name())
                .withEventTime(System.currentTimeMillis())
                .build();
        cacheOrReport(new DriverMonitorCacheInfo(info));
    }

    public void reportNetworkState(String puid, NetworkState networkState) {
        NetworkStateStore.addNetworkState(puid, networkState);
    }

    /**
     * Sends a status change immediately and never caches it. Null statuses are reported as INIT.
     * Cost time is the interval since this puid's previous stored status change; elapsedSince
     * makes it 0 when no positive timestamp is stored. The new timestamp and status code are then
     * stored, and resendDriverStatus reads them back.
     */
    public void reportDriverStatusChange(String puid, DriverStatus oldStatus, DriverStatus newStatus) {
        // TimeUtils.currentMillis is used for the interval, while the event time comes from
        // System.currentTimeMillis.
        long currentTimestamp = TimeUtils.currentMillis();
        PrinterMonitorInfo info = buildPrinterInfoBuilder(puid)
                .withAction(PeripheralActionEnum.PRINTER_DEVICE_STATUS_CHANGE.name())
                .withOldState(oldStatus != null ? oldStatus.getCode() : DriverStatus.INIT.getCode())
                .withNewState(newStatus != null ? newStatus.getCode() : DriverStatus.INIT.getCode())
                .withDesc(newStatus != null ? newStatus.getStatus() : DriverStatus.INIT.getStatus())
                .withCostTime(elapsedSince(ObjectPropertyCache.getLong(puid, "driverLastStatusTimestamp"), currentTimestamp))
                .withEventTime(System.currentTimeMillis())
                .build();
        // Only USB drivers receive recent Windows USB error details in errMsg.
        attachUsbErrors(info);
        // Stored after the cost is computed, so the next change measures from this one.
        ObjectPropertyCache.putLong(puid, "driverLastStatusTimestamp", currentTimestamp);
        ObjectPropertyCache.putInt(puid, "driverStatus", info.getNewState());
        reportPeripheralInfo(info);
    }

    /**
     * Prunes errors whose last occurrence ended more than one minute before this event, then
     * attaches the remaining map's toString as errMsg. Example: event time 100000; an error ending
     * at 30000 is 70000 ms old and is removed, while one ending at 50000 is kept. Removing entries
     * while iterating is allowed because ConcurrentHashMap iterators are weakly consistent.
     */
    private void attachUsbErrors(PrinterMonitorInfo info) {
        if (DriverType.USB == PuidUtils.getDriverType(info.getPuid())) {
            synchronized (winUsbErrors) {
                if (!winUsbErrors.isEmpty()) {
                    for (Map.Entry<String, WinUsbErrorInfo> entry : winUsbErrors.entrySet()) {
                        if (info.getEventTime() - entry.getValue().getEndTime() > ONE_MINUTE_MILLIS) {
                            winUsbErrors.remove(entry.getKey());
                        }
                    }
                }
                // Checked again after pruning, so errMsg is left unset when every error has
                // expired.
                if (!winUsbErrors.isEmpty()) {
                    info.setErrMsg(winUsbErrors.toString());
                }
            }
        }
    }

    /**
     * Cash-box jobs are skipped at every job stage. The add stage stores its timestamp and the
     * type code (-1 when the type is null) under the jobId, and later stages read them to fill
     * jobType and compute cost.
     */
    public void reportJobAdd(PrintJob job, boolean result) {
        if (MonitorCacheRegistry.isCashBoxJob(job.getJobId())) {
            return;
        }
        long currentTimestamp = TimeUtils.currentMillis();
        int type = job.getType() == null ? -1 : job.getType().getCode();
        long costTime = System.currentTimeMillis();
        PrinterMonitorInfo info = buildPrinterInfoBuilder(job.getPuid())
                .withAction(PeripheralActionEnum.PRINTER_JOB_ADD.name())
                .withJobId(job.getJobId())
                .withJobType(type)
                .withResult(result ? SUCCESS_RESULT : FAILURE_RESULT)
                .withEventTime(costTime)
                .build();
        cacheOrReport(new JobMonitorCacheInfo(info));
        // Written after caching. reportJobSchedule reads this value as the start of its cost
        // interval.
        ObjectPropertyCache.putLong(job.getJobId(), "jobAddTimestamp", currentTimestamp);
        ObjectPropertyCache.putInt(job.getJobId(), "jobType", type);
    }

    /**
     * Cost is the interval since the job was added, or 0 when no positive add timestamp exists.
     */
    public void reportJobSchedule(String puid, String jobId, boolean result) {
        if (MonitorCacheRegistry.isCashBoxJob(jobId)) {
            return;
        }
        long currentTimestamp = TimeUtils.currentMillis();
        int type = ObjectPropertyCache.getInt(jobId, "jobType");
        long costTime = System.currentTimeMillis();
        PrinterMonitorInfo info = buildPrinterInfoBuilder(puid)
                .withAction(PeripheralActionEnum.PRINTER_JOB_SCHEDULE.name())
                .withJobType(type)
                .withJobId(jobId)
                .withResult(result ? SUCCESS_RESULT : FAILURE_RESULT)
                .withEventTime(costTime)
                .withCostTime(elapsedSince(ObjectPropertyCache.getLong(jobId, "jobAddTimestamp"), currentTimestamp))
                .build();
        // Read by reportJobResolve as the start of its cost interval.
        ObjectPropertyCache.putLong(jobId, "jobScheduleTimestamp", currentTimestamp);
        cacheOrReport(new JobMonitorCacheInfo(info));
    }

    public void reportJobResolve(String puid, String jobId, boolean result) {
        if (MonitorCacheRegistry.isCashBoxJob(jobId)) {
            return;
        }
        JobTimeTracker.JobTimeRecord record = JobTimeTracker.getRecord(jobId);
        // Uses the schedule time from JobTimeTracker when a record exists; without a record the
        // offset is 0.
        long occurTime = record == null ? 0 : record.getScheduleTime();
        long currentTimestamp = TimeUtils.currentMillis() - occurTime;
        int type = ObjectPropertyCache.getInt(jobId, "jobType");
        long costTime = System.currentTimeMillis() - occurTime;
        PrinterMonitorInfo info = buildPrinterInfoBuilder(puid)
                .withAction(PeripheralActionEnum.PRINTER_JOB_RESOLVE.name())
                .withJobId(jobId)
                .withJobType(type)
                .withResult(result ? SUCCESS_RESULT : FAILURE_RESULT)
                .withEventTime(costTime)
                .withCostTime(elapsedSince(ObjectPropertyCache.getLong(jobId, "jobScheduleTimestamp"), currentTimestamp))
                .build();
        // Read by reportJobDraw as the start of its cost interval.
        ObjectPropertyCache.putLong(jobId, "jobParseTimestamp", currentTimestamp);
        cacheOrReport(new JobMonitorCacheInfo(info));
    }

    public void reportJobDraw(String puid, String jobId, ReceiptRenderType type, int renderingDataSize, boolean result) {
        if (MonitorCacheRegistry.isCashBoxJob(jobId)) {
            return;
        }
        JobTimeTracker.JobTimeRecord record = JobTimeTracker.getRecord(jobId);
        // Uses the parse time from JobTimeTracker when a record exists; without a record the
        // offset is 0.
        long occurTime = record == null ? 0 : record.getParseTime();
        long currentTimestamp = TimeUtils.currentMillis() - occurTime;
        int jobType = ObjectPropertyCache.getInt(jobId, "jobType");
        long costTime = System.currentTimeMillis() - occurTime;
        PrinterMonitorInfo info = buildPrinterInfoBuilder(puid)
                .withAction(PeripheralActionEnum.PRINTER_JOB_DRAW.name())
                .withJobId(jobId)
                .withJobType(jobType)
                .withResult(result ? SUCCESS_RESULT : FAILURE_RESULT)
                .withEventTime(costTime)
                .withCostTime(elapsedSince(ObjectPropertyCache.getLong(jobId, "jobParseTimestamp"), currentTimestamp))
                .withRenderingType(type != null ? type.getType() : ReceiptRenderType.INSTRUCTION.getType())
                .withRenderingDataSize(renderingDataSize)
                .build();
        // Read by both transfer methods as the start of their cost interval.
        ObjectPropertyCache.putLong(jobId, "jobRenderTimestamp", currentTimestamp);
        cacheOrReport(new JobMonitorCacheInfo(info));
    }

    public void reportJobTransfer(String puid, String jobId, boolean result, String errorMessage) {
        if (MonitorCacheRegistry.isCashBoxJob(jobId)) {
            return;
        }
        long currentTimestamp = TimeUtils.currentMillis();
        int type = ObjectPropertyCache.getInt(jobId, "jobType");
        long costTime = System.currentTimeMillis();
        // Reads the transmit data size held for this job in MonitorCacheRegistry.
        int transmitDataSize = MonitorCacheRegistry.drainTransmitDataSize(jobId);
        PrinterMonitorInfo info = buildPrinterInfoBuilder(puid)
                .withAction(PeripheralActionEnum.PRINTER_JOB_TRANSFER.name())
                .withJobId(jobId)
                .withJobType(type)
                .withResult(result ? SUCCESS_RESULT : FAILURE_RESULT)
                .withTransmitDataSize(transmitDataSize)
                .withEventTime(costTime)
                .withCostTime(elapsedSince(ObjectPropertyCache.getLong(jobId, "jobRenderTimestamp"), currentTimestamp))
                .withErrMsg(errorMessage)
                .build();
        // Read by reportJobFeedback as the start of its cost interval.
        ObjectPropertyCache.putLong(jobId, "jobTransmitTimestamp", currentTimestamp);
        cacheOrReport(new JobMonitorCacheInfo(info));
    }

    // 不带errorMessage的传输上报
    public void reportJobTransferWithoutMessage(String puid, String jobId, boolean result) {
        // Same steps as reportJobTransfer but without errMsg. Keep the two in step when changing
        // either.
        if (MonitorCacheRegistry.isCashBoxJob(jobId)) {
            return;
        }
        long currentTimestamp = TimeUtils.currentMillis();
        int type = ObjectPropertyCache.getInt(jobId, "jobType");
        long costTime = System.currentTimeMillis();
        int transmitDataSize = MonitorCacheRegistry.drainTransmitDataSize(jobId);
        PrinterMonitorInfo info = buildPrinterInfoBuilder(puid)
                .withAction(PeripheralActionEnum.PRINTER_JOB_TRANSFER.name())
                .withJobId(jobId)
                .withJobType(type)
                .withResult(result ? SUCCESS_RESULT : FAILURE_RESULT)
                .withTransmitDataSize(transmitDataSize)
                .withEventTime(costTime)
                .withCostTime(elapsedSince(ObjectPropertyCache.getLong(jobId, "jobRenderTimestamp"), currentTimestamp))
                .build();
        ObjectPropertyCache.putLong(jobId, "jobTransmitTimestamp", currentTimestamp);
        cacheOrReport(new JobMonitorCacheInfo(info));
    }

    /**
     * Cost is the interval since transmission. This stage stores no timestamp of its own.
     */
    public void reportJobFeedback(String puid, String jobId, boolean result) {
        if (MonitorCacheRegistry.isCashBoxJob(jobId)) {
            return;
        }
        long currentTimestamp = TimeUtils.currentMillis();
        int type = ObjectPropertyCache.getInt(jobId, "jobType");
        long costTime = System.currentTimeMillis();
        PrinterMonitorInfo info = buildPrinterInfoBuilder(puid)
                .withAction(PeripheralActionEnum.PRINTER_JOB_FEEDBACK.name())
                .withJobId(jobId)
                .withJobType(type)
                .withResult(result ? SUCCESS_RESULT : FAILURE_RESULT)
                .withEventTime(costTime)
                .withCostTime(elapsedSince(ObjectPropertyCache.getLong(jobId, "jobTransmitTimestamp"), currentTimestamp))
                .build();
        cacheOrReport(new JobMonitorCacheInfo(info));

    }

    /**
     * The result is success only for DONE, and a null status is reported with the JOB_NOT_EXISTS
     * code. Finishing removes the job's JobTimeTracker record after the entry is handed to
     * cacheOrReport.
     */
    public void reportJobFinish(String puid, String jobId, JobStatus jobStatus) {
        if (MonitorCacheRegistry.isCashBoxJob(jobId)) {
            return;
        }
        int type = ObjectPropertyCache.getInt(jobId, "jobType");
        String jobExceptionMessage = "";

        // The exception message is stored per puid, not per job. Reading and then removing it
        // means a TIMEOUT or FAULT consumes it once, and the next failed job on that printer does
        // not see it again.
        if (jobStatus == JobStatus.TIMEOUT || jobStatus == JobStatus.FAULT) {
            jobExceptionMessage = ObjectPropertyCache.getValue(puid, "jobExceptionMessage");
            ObjectPropertyCache.removeValue(puid, "jobExceptionMessage");
        }

        PrinterMonitorInfo info = buildPrinterInfoBuilder(puid)
                .withAction(PeripheralActionEnum.PRINTER_JOB_FINISH.name())
                .withResult(CommonUtils.isEqual(jobStatus, JobStatus.DONE) ? SUCCESS_RESULT : FAILURE_RESULT)
                .withJobId(jobId)
                .withJobType(type)
                .withEventTime(System.currentTimeMillis())
                .withJobStatus((jobStatus != null ? jobStatus.getCode() : JobStatus.JOB_NOT_EXISTS.getCode()))
                .withErrMsg(jobExceptionMessage)
                .build();
        cacheOrReport(new JobMonitorCacheInfo(info));
        JobTimeTracker.removeRecord(jobId);
    }

    public void reportMoneyboxOpenByPos(String brand, String model) {
        // The empty key means cached device fields are looked up under ""; brand and model come
        // from the arguments instead. The event is reported immediately.
        PrinterMonitorInfo info = buildPrinterInfoBuilder("")
                .withSelectedBrand(brand)
                .withSelectedModel(model)
                .withAction(PeripheralActionEnum.MONEYBOX_OPEN_BY_POS.name())
                .withType(PeripheralDeviceEnum.PRINTER.getType())
                .withResult(SUCCESS_RESULT)
                .withEventTime(System.currentTimeMillis())
                .build();
        reportPeripheralInfo(info);
    }

    /**
     * 处理由打印机打开钱箱
     */
    public void reportMoneyboxOpenByPrinter(String puid, String value) {
        // The caller's value is carried in the jobId field. The event is reported immediately.
        PrinterMonitorInfo info = buildPrinterInfoBuilder(puid)
                .withAction(PeripheralActionEnum.MONEYBOX_OPEN_BY_PRINTER.name())
                .withJobId(value)
                .withEventTime(System.currentTimeMillis())
                .withResult(SUCCESS_RESULT)
                .build();
        reportPeripheralInfo(info);
    }

    /**
     * IP preemption goes through the job cache path, and the given name replaces the cached
     * product name.
     */
    public void reportIpPreempt(String oldPuid, String name, String errorMessage) {
        long currentTimestamp = System.currentTimeMillis();
        PrinterMonitorInfo info = buildPrinterInfoBuilder(oldPuid)
                .withAction(PeripheralActionEnum.MONITOR_IP_PREEMPT.name())
                .withName(name)
                .withErrMsg(errorMessage)
                .withEventTime(currentTimestamp)
                .build();
        cacheOrReport(new JobMonitorCacheInfo(info));
    }

    /**
     * This event and the IP track, conflict and auto-change events below all bypass the cache and
     * report immediately.
     */
    public void reportIpChanged(String oldPuid, boolean result) {
        long currentTimestamp = System.currentTimeMillis();
        PrinterMonitorInfo info = buildPrinterInfoBuilder(oldPuid)
                .withAction(PeripheralActionEnum.DETECT_IP_CHANGED.name())
                .withResult(result ? SUCCESS_RESULT : FAILURE_RESULT)
                .withEventTime(currentTimestamp)
                .build();
        reportPeripheralInfo(info);
    }

    public void reportIpChangedTrack(String puid, boolean result, String desc) {
        long currentTimestamp = System.currentTimeMillis();
        PrinterMonitorInfo info = buildPrinterInfoBuilder(puid)
                .withAction(PeripheralActionEnum.IP_CHANGED_TRACK.name())
                .withDesc(desc)
                .withResult(result ? SUCCESS_RESULT : FAILURE_RESULT)
                .withEventTime(currentTimestamp)
                .build();
        reportPeripheralInfo(info);
    }

    public void reportIpConflict(String puid, boolean result) {
        long currentTimestamp = System.currentTimeMillis();
        PrinterMonitorInfo info = buildPrinterInfoBuilder(puid)
                .withAction(PeripheralActionEnum.DETECT_IP_CONFLICT.name())
                .withResult(result ? SUCCESS_RESULT : FAILURE_RESULT)
                .withEventTime(currentTimestamp)
                .build();
        reportPeripheralInfo(info);
    }

    public void reportAutoChangedIp(String puid, boolean result, String desc) {
        long currentTimestamp = System.currentTimeMillis();
        PrinterMonitorInfo info = buildPrinterInfoBuilder(puid)
                .withAction(PeripheralActionEnum.AUTO_CHANGED_IP.name())
                .withDesc(desc)
                .withResult(result ? SUCCESS_RESULT : FAILURE_RESULT)
                .withEventTime(currentTimestamp)
                .build();
        reportPeripheralInfo(info);
    }


    /**
     * The plan info receives the action enum itself, not its name. The caller supplies the cost
     * time, and the plan is tagged "new" or "old".
     */
    public void reportDeviceManageSerial(String puid, boolean newPlan, boolean result, String error, long costTime) {
        reportPeripheralInfo(buildPlanInfo(puid)
                .withAction(PeripheralActionEnum.DEVICE_MANAGE_SERIAL)
                .withPlan(newPlan ? "new" : "old")
                .withError(error)
                .withResult(result ? SUCCESS_RESULT : FAILURE_RESULT)
                .withCostTime(costTime)
                .build());
    }

    /**
     * Merges repeats of the same error code. Example: code E first at 1000 gives start 1000, end
     * 1000, count 1; E again at 5000 gives start 1000, end 5000, count 2.
     */
    public void recordWinUsbError(long endTime, String errMessage) {
        WinUsbErrorInfo errorInfo = new WinUsbErrorInfo();
        String errorCode = normalizeNativeMessage(errMessage);
        errorInfo.setErrorCode(errorCode);
        errorInfo.setEndTime(endTime);

        // The map is concurrent, but the containsKey/get/put sequence still needs this lock to
        // keep counts exact.
        synchronized (winUsbErrors) {
            if (winUsbErrors.containsKey(errorCode)) {
                errorInfo.setFrequencies(winUsbErrors.get(errorCode).getFrequencies() + 1);
                errorInfo.setStartTime(winUsbErrors.get(errorCode).getStartTime());
            } else {
                errorInfo.setStartTime(endTime);
                errorInfo.setFrequencies(1);
            }

            winUsbErrors.put(errorCode, errorInfo);
        }
    }

    private String normalizeNativeMessage(String errMessage) {
        // replaceFirst strips only the first occurrence of the marker from the message.
        return errMessage == null ? "" : errMessage.replaceFirst("=====Native_Message====", "");
    }

    /**
     * android usb插拔 一般获取到设备信息后就会进行最后的主动上报. 兜底的是5分钟周期上报
     */
    public void reportUsbPlug(String puid, long currentTimeMillis, String statusInfo) {

        // Counts plug events per puid since the last flush. The first event gets frequency 1 and
        // usbMinTime -1. The entry goes through the driver cache path with actionTimes set to the
        // frequency. Because actionTimes is positive, cacheOrReport replaces an older
        // non-duplicate aggregate instead of reporting it.
        int frequencies = 1;
        int currentMinTime = -1;
        synchronized (usbLastMonitorInfos) {
            LastMonitorInfo lastMonitorInfo = new LastMonitorInfo();
            if (usbLastMonitorInfos.containsKey(puid)) {
                LastMonitorInfo info = usbLastMonitorInfos.get(puid);
                // Must run before lastUsbReportTime is updated below, because it measures from the
                // previous report.
                currentMinTime = (int) computeUsbMinTime(info, usbActionText(statusInfo), currentTimeMillis);
                frequencies = info.getFrequencies() + 1;
                lastMonitorInfo.setFrequencies(frequencies);
            } else {
                lastMonitorInfo.setFrequencies(frequencies);
            }

            lastUsbReportTime = currentTimeMillis;
            lastMonitorInfo.setUsbMinTime(currentMinTime);
            lastMonitorInfo.setStatusInfo(usbActionText(statusInfo));
            lastMonitorInfo.setTime(currentTimeMillis);

            usbLastMonitorInfos.put(puid, lastMonitorInfo);
        }
        // MessageFormat formats the integers with the default locale's number format, so 1234
        // appears as "1,234".
        String errorMessage = MessageFormat.format("最后上报时间{0}，在近5分钟Android USB插拔{1}次，最小插拔耗时{2}ms，上报的最终状态为:{3}",
                formatTime(currentTimeMillis), frequencies, currentMinTime, usbActionText(statusInfo));

        PrinterMonitorInfo monitorInfo = buildPrinterInfoBuilder(puid)
                .withAction(PeripheralActionEnum.PRINTER_DEVICE_STATUS_CHANGE.name())
                .withPuid(puid)
                .withEventTime(currentTimeMillis)
                .withErrMsg(errorMessage)
                .withActionTimes(frequencies)
                .withUsbMinTime(currentMinTime)
                .build();

        cacheOrReport(new DriverMonitorCacheInfo(monitorInfo));
    }

    /**
     * 上报5分钟周期内最大的上报丢包率和延迟
     */
    public void reportNetworkLossAndRtt(String puid, long currentTimeMillis, float maxLoss, float maxRtt) {
        // Keeps running maxima per puid inside a window opened by the first call from any puid.
        // Example: the first call at 1000000 opens the window, elapsed is 0, and the result is
        // failure. A call at 1070000 has elapsed 70000, which is at least 60000, so the result is
        // success, the window resets to -1 and the puid's entry is removed.
        int frequencies;
        boolean result = false;
        synchronized (networkLastMonitorInfos) {
            LastMonitorInfo lastMonitorInfo = new LastMonitorInfo();
            if (networkLastMonitorInfos.containsKey(puid)) {
                LastMonitorInfo info = networkLastMonitorInfos.get(puid);
                // Merges with the stored maxima, so the report always carries the window's peak
                // loss and RTT.
                maxLoss = Math.max(maxLoss, info.getLossRate());
                maxRtt = Math.max(maxRtt, info.getMaxRtt());
                frequencies = info.getFrequencies() + 1;
                lastMonitorInfo.setFrequencies(frequencies);
            } else {
                frequencies = 1;
                lastMonitorInfo.setFrequencies(frequencies);
            }

            lastMonitorInfo.setMaxRtt(maxRtt);
            lastMonitorInfo.setLossRate(maxLoss);

            networkLastMonitorInfos.put(puid, lastMonitorInfo);

            //获取到最前面的开始的操作
            if (lastNetworkReportTime <= 0) {
                lastNetworkReportTime = currentTimeMillis;
            }

            if (elapsedSince(lastNetworkReportTime, currentTimeMillis) >= ONE_MINUTE_MILLIS) {
                result = true;
            }

            // A success result lets cacheOrReport report the entry directly when the cache info
            // allows immediate reporting; otherwise the entry stays deferred.
            if (result) {
                lastNetworkReportTime = -1;
                //清空当前的缓存
                networkLastMonitorInfos.remove(puid);
            }
        }
        String errorMessage = MessageFormat.format("最后上报时间:{0}，最大丢包率为{1}，最大延迟为{2}，累计发生丢包/延迟事件{3}次",
                formatTime(currentTimeMillis), maxLoss, maxRtt, frequencies);

        PrinterMonitorInfo monitorInfo = buildPrinterInfoBuilder(puid)
                .withAction(PeripheralActionEnum.NETWORK_LOSS_AND_RTT.name())
                .withPuid(puid)
                .withEventTime(currentTimeMillis)
                .withErrMsg(errorMessage)
                .withActionTimes(frequencies)
                .withMaxLoss(maxLoss)
                .withMaxRtt(maxRtt)
                .withResult(result ? SUCCESS_RESULT : FAILURE_RESULT)
                .build();

        cacheOrReport(new DriverMonitorCacheInfo(monitorInfo));
    }

    /**
     * Reads plan-report device fields from ObjectPropertyCache under the given key, usually a
     * puid.
     */
    private PlanMonitorInfo.Builder buildPlanInfo(Object key) {
        return new PlanMonitorInfo.Builder()
                .withSdkVersion(Environment.getSdkVersion())
                .withPuid(ObjectPropertyCache.getValue(key, "driverPuid"))
                .withSelectedBrand(ObjectPropertyCache.getValue(key, "driverSelectBrand"))
                .withSelectedModel(ObjectPropertyCache.getValue(key, "driverSelectModel"))
                .withBrand(ObjectPropertyCache.getValue(key, "hardwareBrand"))
                .withPeripheralType(PeripheralDeviceEnum.PRINTER)
                .withModel(ObjectPropertyCache.getValue(key, "hardwareModel"));
    }

    /**
     * Base builder for every printer event. All device descriptors are looked up under the given
     * key. printTimes starts at 1, and cacheOrReport raises it when duplicates merge. Callers
     * usually override the event time.
     */
    private PrinterMonitorInfo.PrinterMonitorInfoBuilder buildPrinterInfoBuilder(Object key) {
        return PrinterMonitorInfo.PrinterMonitorInfoBuilder.aPrinterMonitorInfo()
                .withSdkVersion(Environment.getSdkVersion())
                .withPuid(ObjectPropertyCache.getValue(key, "driverPuid"))
                .withSelectedBrand(ObjectPropertyCache.getValue(key, "driverSelectBrand"))
                .withSelectedModel(ObjectPropertyCache.getValue(key, "driverSelectModel"))
                .withBrand(ObjectPropertyCache.getValue(key, "hardwareBrand"))
                .withType(PeripheralDeviceEnum.PRINTER.getType())
                .withModel(ObjectPropertyCache.getValue(key, "hardwareModel"))
                .withFirmwareVersion(ObjectPropertyCache.getValue(key, "hardwareFirmwareVersion"))
                .withManufacturer(ObjectPropertyCache.getValue(key, "hardwareManufacturer"))
                .withName(ObjectPropertyCache.getValue(key, "hardwareProduct"))
                .withDriverType(ObjectPropertyCache.getInt(key, "driverType"))
                .withMonitorType(0)
                .withModuleType(100)
                .withEventTime(System.currentTimeMillis())
                .withPrintTimes(1);
    }

    /**
     * Same lookups as the printer builder, but typed as ENVIRONMENT_INFO and without a monitor
     * type. reportNetworkInfo uses it.
     */
    private EnvironmentMonitorInfo.EnvironmentMonitorInfoBuilder buildEnvironmentInfoBuilder(Object key) {
        return EnvironmentMonitorInfo.EnvironmentMonitorInfoBuilder.aEnvironmentMonitorInfo()
                .withSdkVersion(Environment.getSdkVersion())
                .withPuid(ObjectPropertyCache.getValue(key, "driverPuid"))
                .withSelectedBrand(ObjectPropertyCache.getValue(key, "driverSelectBrand"))
                .withSelectedModel(ObjectPropertyCache.getValue(key, "driverSelectModel"))
                .withBrand(ObjectPropertyCache.getValue(key, "hardwareBrand"))
                .withType(PeripheralDeviceEnum.ENVIRONMENT_INFO.getType())
                .withModel(ObjectPropertyCache.getValue(key, "hardwareModel"))
                .withFirmwareVersion(ObjectPropertyCache.getValue(key, "hardwareFirmwareVersion"))
                .withManufacturer(ObjectPropertyCache.getValue(key, "hardwareManufacturer"))
                .withName(ObjectPropertyCache.getValue(key, "hardwareProduct"))
                .withDriverType(ObjectPropertyCache.getInt(key, "driverType"))
                .withModuleType(100)
                .withEventTime(System.currentTimeMillis())
                .withPrintTimes(1);
    }

    /**
     * Reports immediately and skips the cache entirely.
     */
    private void reportPeripheralInfo(PeripheralInfo info) {
        if (info != null) {
            report(info);
        }
    }

    /**
     * If an entry with the same key exists, one of three things happens. A duplicate passes its
     * count plus one to the new entry. An aggregate with positive actionTimes is replaced
     * silently. Otherwise the old entry is reported and removed. The new entry is then reported at
     * once only if it succeeded and is flagged for immediate reporting; otherwise it is stored.
     * Example: two identical failed connects are stored as one entry with printTimes 2 and sent at
     * the next flush.
     */
    private void cacheOrReport(MonitorCacheInfo cacheInfo) {
        if (cacheInfo == null || cacheInfo.getPrinterMonitorInfo() == null) {
            return;
        }

        // Uses the same monitor as flushCachedReports and the synchronized start/stop, so merges
        // cannot interleave with a flush snapshot.
        synchronized (this) {
            MonitorCacheInfo originInfo = MonitorCacheRegistry.getCacheInfo(cacheInfo.getKey());
            if (originInfo != null) {
                PrinterMonitorInfo originMonitorInfo = originInfo.getPrinterMonitorInfo();
                if (cacheInfo.isDuplicate(originInfo)) {
                    cacheInfo.setPrintTimes(originInfo.getPrintTimes() + 1);
                    MonitorCacheRegistry.putCacheInfo(cacheInfo);
                } else if (originMonitorInfo != null && originMonitorInfo.getActionTimes() > 0) {
                    MonitorCacheRegistry.removeCacheInfo(originInfo.getKey());
                    MonitorCacheRegistry.putCacheInfo(cacheInfo);
                } else {
                    report(originInfo.getPrinterMonitorInfo());
                    MonitorCacheRegistry.removeCacheInfo(originInfo.getKey());
                }
            }

            // 不合并的就直接上报
            if (cacheInfo.getPrinterMonitorInfo().getResult() == SUCCESS_RESULT && (cacheInfo.isSuccessImmediatelyReport() || cacheInfo.isLossAndRttImmediatelyReport())) {
                report(cacheInfo.getPrinterMonitorInfo());
                MonitorCacheRegistry.removeCacheInfo(cacheInfo.getKey());
            } else {
                MonitorCacheRegistry.putCacheInfo(cacheInfo);
            }
        }
    }

    /**
     * Snapshots and clears the registry under the lock; calls that arrive later go to the next
     * cycle. Reporting happens outside the lock. The USB and network aggregation maps are also
     * cleared, so plug counts and minimum times restart every period.
     */
    private void flushCachedReports() {
        List<MonitorCacheInfo> cachedReports;

        synchronized (this) {
            cachedReports = MonitorCacheRegistry.getAllCacheInfos();

            MonitorCacheRegistry.clearCacheInfos();
            lastUsbReportTime = -1;
        }
        synchronized (usbLastMonitorInfos) {
            usbLastMonitorInfos.clear();
        }
        synchronized (networkLastMonitorInfos) {
            networkLastMonitorInfos.clear();
        }


        // Nothing to send when the snapshot has no entries.
        if (CollectionUtil.isAnyEmpty(cachedReports)) {
            return;
        }

        for (MonitorCacheInfo cachedReport : cachedReports) {
            if (cachedReport != null) {
                reportPeripheralInfo(cachedReport.getPrinterMonitorInfo());
            }
        }
    }

    /**
     * Re-sends each known driver's stored status with old and new states equal. This also
     * refreshes the stored timestamp, so the next real status change measures its cost from this
     * resend. A stored status of -1 is skipped.
     */
    private void resendDriverStatus() {
        List<String> puids = MonitorCacheRegistry.getDriverPuids();
        if (CollectionUtil.isAnyEmpty(puids)) {
            return;
        }
        for (String puid : puids) {
            int status = ObjectPropertyCache.getInt(puid, "driverStatus");
            if (-1 != status) {
                reportDriverStatusChange(puid, DriverStatus.fromCode(status), DriverStatus.fromCode(status));
            }
        }
    }

    /**
     * Only network, NSD and private-protocol drivers are included. Their states are drained from
     * NetworkStateStore, which reportNetworkState fills. An empty list is reported as a failure.
     * These reports bypass the cache.
     */
    private void reportNetworkInfo() {
        List<String> puids = MonitorCacheRegistry.getDriverPuids();
        if (CollectionUtil.isAnyEmpty(puids)) {
            return;
        }
        for (String puid : puids) {
            DriverType driverType = PuidUtils.getDriverType(puid);
            if (driverType == DriverType.NETWORK || driverType == DriverType.NSD_DRIVER || driverType == DriverType.PRIVATE_PROTO) {
                List<NetworkState> networkStates = NetworkStateStore.drainNetworkStates(puid);
                report(buildEnvironmentInfoBuilder(puid)
                        .withNetworkStates(networkStates)
                        .withResult(networkStates.isEmpty() ? FAILURE_RESULT : SUCCESS_RESULT)
                        .withAction(PeripheralActionEnum.NETWORK_INFO_CHANGED.name())
                        .withEventTime(System.currentTimeMillis())
                        .build());
            }
        }
    }

    /**
     * Returns 0 when the start is not positive, so a missing or reset timestamp yields no cost.
     * Example: start 1000 and end 4500 give 3500.
     */
    private long elapsedSince(long startTime, long endTime) {
        return startTime > 0 ? (endTime - startTime) : 0;
    }

    /**
     * Maps the attach and detach action strings to the two labels used in messages and compared by
     * computeUsbMinTime; anything else becomes an empty label.
     */
    private String usbActionText(String statusInfo) {
        return PrinterTextUtils.equalsNullSafe("ACTION_USB_ATTACHED", statusInfo) ? "插入" :
                PrinterTextUtils.equalsNullSafe("ACTION_USB_DETACHED", statusInfo) ? "拔出" : "";
    }

    /**
     * Recreates the formatter if it has been cleared.
     */
    private String formatTime(long currentTimeMillis) {
        if (mDateFormat == null) {
            mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS ", Locale.CHINA);
        }
        return mDateFormat.format(currentTimeMillis);
    }

    /**
     * True only for the two labels that usbActionText produces.
     */
    private boolean isUsbPlugAction(String text) {
        return PrinterTextUtils.equalsNullSafe("插入", text) || PrinterTextUtils.equalsNullSafe("拔出", text);
    }

    // 插入与拔出交替时，取与上次上报的间隔与之前记录的最小值
    private long computeUsbMinTime(LastMonitorInfo info, String currentAction, long currentTimeMillis) {
        // Counts an interval only when the previous and current actions are both plug labels and
        // differ, such as insert then remove. The interval is measured from lastUsbReportTime,
        // which is shared by all puids. A previous minimum of 0 or less is ignored. Example:
        // remove at 10800 after insert at 10000 gives 800; insert at 11300 then gives min(500,
        // 800) = 500; a repeated remove gives 0, so 500 is kept.
        String previousAction = info.getStatusInfo();
        long elapsed = 0;
        if (isUsbPlugAction(previousAction) && isUsbPlugAction(currentAction) && !PrinterTextUtils.equalsNullSafe(previousAction, currentAction)) {
            elapsed = lastUsbReportTime > 0 ? (currentTimeMillis - lastUsbReportTime) : 0;
        }
        long previousMinTime = info.getUsbMinTime();
        if (previousMinTime > 0) {
            elapsed = elapsed <= 0 ? previousMinTime : Math.min(elapsed, previousMinTime);
        }
        return elapsed;
    }

}
