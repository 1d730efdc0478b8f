/*
 * Tracks the status of print jobs in memory and tells listeners when it changes. An LRU cache
 * keyed by job id holds the latest status of each job, and a second map keeps jobs that ended in
 * TIMEOUT or NOT_FULL_TICKET so a resubmission can be counted as a repeat. checkAndInsertJob2
 * admits a job as WAITING, and scheduleJob2 either hands it to a driver or records why it could
 * not. updateJobStatus writes both maps, persists the status through DbTool and passes it to
 * listeners on a single notify thread. init must run before any notification or the hourly
 * database cleanup can happen, and destroy clears all shared state and stops both executors.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.LruCache;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.parser.PaperRegistry;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.DbTool;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 作业管理类
 * 包含作业通知执行器 --  sJobNotifyExecutor  -- Core/Max 1  -- 10 ms
 * 包含清除作业执行器 --  sJobDeleteExecutor -- Core 1 - 1 Hour
 */
class JobManager {

    private static final Logger2 log = LoggerFactory2.getLogger("JobManager");

    /**
     * 86,400,000 ms, which still fits in an int.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * 作业通知线程池
     */
    private static ThreadPoolExecutor sJobNotifyExecutor;

    /**
     * 作业删除线程池
     */
    private static ScheduledThreadPoolExecutor sJobDeleteExecutor;

    /**
     * Job状态缓存池
     */
    private static final LruCache<String, JobStatus> sJobStatusCache
            = new LruCache<String, JobStatus>(1024);
    /**
     * 作业异常状态缓存池(用于判断重复作业)
     */
    private static final Map<String, JobStatus> sJobStatusMap
            = new HashMap<String, JobStatus>();

    /**
     * jobStatus监听器集合
     */
    private static final CopyOnWriteArraySet<JobStatusListener> sJobStatusListeners
            = new CopyOnWriteArraySet<JobStatusListener>();

    /**
     * 打印作业过滤器
     */
    private static final CopyOnWriteArraySet<JobFilter> sJobFilters
            = new CopyOnWriteArraySet<JobFilter>();


    private JobManager() {

    }

    /**
     * 初始化
     */
    static void init() {
        // Core and max are both 1 and the queue holds 1000 tasks. Listener callbacks therefore run
        // one at a time in submission order, and once the queue is full DiscardOldestPolicy drops
        // the oldest pending notification.
        sJobNotifyExecutor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(1000), new NamedThreadFactory("JobNotifyExecutor"), new ThreadPoolExecutor.DiscardOldestPolicy());
        sJobDeleteExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("JobDeleteExecutor"), new ThreadPoolExecutor.DiscardOldestPolicy());
        // Must come after the executor is created, because scheduleCleanup does nothing unless the
        // delete pool is active.
        scheduleCleanup();
    }


    /**
     * 反初始化
     */
    static void destroy() {
        // The executor fields are not reset here, so a later init simply replaces them with new
        // pools.
        sJobStatusCache.evictAll();
        sJobStatusListeners.clear();
        sJobFilters.clear();
        sJobStatusMap.clear();
        // shutdownNow also discards notifications still waiting in the queue, so listeners never
        // receive them.
        if (CommonUtils.isPoolActive(sJobNotifyExecutor)) {
            sJobNotifyExecutor.shutdownNow();
        }
        if (CommonUtils.isPoolActive(sJobDeleteExecutor)) {
            sJobDeleteExecutor.shutdownNow();
        }
    }


    /**
     * 校验并且插入作业
     *
     * @throws PrinterException
     */
    static boolean checkAndInsertJob2(PrintJob printJob) throws PrinterException {
        // A null job or an empty puid is rejected with JOB_ERROR before any lock is taken. The job
        // id itself is not checked here.
        if (printJob == null || PrinterTextUtils.isEmpty(printJob.getPuid())) {
            log.warn("printJob() -> job is null");
            throw new PrinterException(PrinterException.ErrorCode.JOB_ERROR);
        }
        // Holding the cache lock makes the check and the put one atomic step. If the same job id
        // is submitted twice at once, only the first call returns true and the second sees
        // WAITING.
        synchronized (sJobStatusCache) {
            JobStatus status = sJobStatusCache.get(printJob.getJobId());
            //若任务已完成或已接收，则发送回调，回调状态
            if (JobStatus.DONE == status || JobStatus.WAITING == status) {
                log.info("checkAndInsertJob() -> job already exist -> {}", printJob.getJobId());
                notifyJobListeners(printJob.getJobId(), status);
                return false;
            }
            //不在任务池中则放入
            printJob.setRepeat(printJob.getRepeat() + (isRepeat2(printJob.getJobId(), printJob.getPuid()) ? 1 : 0));
            printJob.setStatus(JobStatus.WAITING);
            //设置默认使用的纸张规格
            if (null == printJob.getPaper()) {
                printJob.setPaper(PaperRegistry.paperForWidth(printJob.getWidth()));
            }
            log.info("checkAndInsertJob() -> put job -> {}", printJob.getJobId());
            // Only the cache is written. Unlike updateJobStatus, nothing is saved to the database
            // and no listener hears about WAITING.
            sJobStatusCache.put(printJob.getJobId(), JobStatus.WAITING);
            return true;
        }
    }


    /**
     * 是否重复作业（打印作业失败，排除私有协议）
     */
    static boolean isRepeat2(String jobId, String puid) {
        // An empty job id or puid always counts as not a repeat.
        boolean repeat = false;
        if (PrinterTextUtils.isEmpty(jobId) || PrinterTextUtils.isEmpty(puid)) {
            log.info("isRepeat() -> jobId/puid is null");
        } else {
            synchronized (sJobStatusMap) {
                JobStatus jobStatus = sJobStatusMap.get(jobId);
                // TIMEOUT counts as a repeat only for drivers that are not PRIVATE_PROTO, while
                // NOT_FULL_TICKET counts for every driver type.
                if (jobStatus == JobStatus.TIMEOUT && DriverType.PRIVATE_PROTO != PuidUtils.getDriverType(puid)) {
                    repeat = true;
                } else if (jobStatus == JobStatus.NOT_FULL_TICKET) {
                    repeat = true;
                }
            }
        }

        return repeat;
    }

    /**
     * 获取作业状态
     */
    static JobStatus getJobStatus(String jobId) {
        JobStatus jobStatus = null;
        synchronized (sJobStatusCache) {
            jobStatus = sJobStatusCache.get(jobId);
        }
        // Never returns null. Job ids that were never inserted, or were evicted once the cache
        // exceeded 1024 entries, report JOB_NOT_EXISTS.
        return jobStatus == null ? JobStatus.JOB_NOT_EXISTS : jobStatus;
    }

    //schedule
    private static void scheduleCleanup() {
        if (CommonUtils.isPoolActive(sJobDeleteExecutor)) {
            // Runs once immediately, then again one hour after each run finishes. At time T it
            // deletes stored jobs older than T minus 86,400,000 ms.
            sJobDeleteExecutor.scheduleWithFixedDelay(new AsyncTask() {
                @Override
                public void runTask() {
                    DbTool.deleteJobsBefore(System.currentTimeMillis() - ONE_DAY_MILLIS);
                }
            }, 0, 1, TimeUnit.HOURS);
        }
    }


    /**
     * 更新作业状态
     *
     * @param jobId     作业ID
     * @param newStatus 新的作业状态
     */
    static void updateJobStatus(String puid, String jobId, JobStatus newStatus) {
        //缓存池更新的返回
        synchronized (sJobStatusCache) {
            JobStatus oldStatus = sJobStatusCache.get(jobId);
            // A status equal to the cached one returns here, with no database write and no
            // notification, so repeated reports of the same status reach listeners only once. A
            // job evicted from the cache looks new again.
            if (CommonUtils.isEqual(oldStatus, newStatus)) {
                return;
            }
            sJobStatusCache.put(jobId, newStatus);
        }
        //加入重复标记
        synchronized (sJobStatusMap) {
            // Only TIMEOUT and NOT_FULL_TICKET set a repeat mark, and only DONE clears it. Any
            // other status leaves an earlier mark in place, so a job that timed out and later
            // faulted still counts as a repeat.
            if (newStatus == JobStatus.TIMEOUT || newStatus == JobStatus.NOT_FULL_TICKET) {
                sJobStatusMap.put(jobId, newStatus);
            }
            //移除相关Job
            if (newStatus == JobStatus.DONE) {
                sJobStatusMap.remove(jobId);
            }
        }
        //更新状态并且推送给监听者

        log.info("打印作业通知 {} {} {}", puid, jobId, newStatus.getStatus());
        // The database write and the notification happen outside both locks. NOT_FULL_TICKET is
        // reported to listeners as FAULT, while the cache and database keep the real value.
        DbTool.saveJobStatus(jobId, newStatus);
        /**
         * NOT_FULL_TICKET 以 FAULT 通知监听者
         */
        notifyJobListeners(jobId, JobStatus.NOT_FULL_TICKET == newStatus ? JobStatus.FAULT : newStatus);
    }

    /**
     * 根据打印机ID获取作业单号
     *
     * @param puid 打印机ID
     * @return 作业单号集合
     */
    static List<String> listJobIds(String puid) {
        // Reads straight from the database, not from the in-memory cache.
        return DbTool.listJobIds(puid);
    }

    /**
     * 注册作业状态监听器
     */
    static void registerJobStatusListener2(JobStatusListener listener) {
        log.info("registerJobStatusListener()");
        // A null listener is ignored. Because the set rejects duplicates, registering the same
        // listener twice still produces one callback per change.
        if (listener != null) {
            sJobStatusListeners.add(listener);
        }
    }

    /**
     * 注销作业状态监听器
     */
    static void unregisterJobStatusListener(JobStatusListener listener) {
        log.info("unRegisterJobStatusListener()");
        if (listener != null) {
            sJobStatusListeners.remove(listener);
        }
    }

    /**
     * 新增作业过滤器
     */
    static void addJobFilter3(JobFilter filter) {
        log.info("addJobFilter()");
        if (filter != null) {
            sJobFilters.add(filter);
        }
    }

    /**
     * 移除作业过滤器
     */
    static void removeJobFilter3(JobFilter filter) {
        log.info("removeJobFilter()");
        if (filter != null) {
            sJobFilters.remove(filter);
        }
    }

    /**
     * 通知监视器此时Job状况
     *
     * @param jobId     作业ID
     * @param newStatus 作业状态
     */
    static void notifyJobListeners(final String jobId, final JobStatus newStatus) {
        log.info("notifyJobListener() -> safeRun() -> jobId: {}, status: {}, listenerSize:{}", jobId, newStatus, sJobStatusListeners.size());
        // Queues one task per listener on the single notify thread, so a slow listener delays all
        // later callbacks. If the pool is not active, for example before init or after destroy,
        // the loop logs and stops at its first listener, so no listener is notified.
        for (final JobStatusListener currentListener : sJobStatusListeners) {
            if (CommonUtils.isPoolActive(sJobNotifyExecutor)) {
                sJobNotifyExecutor.execute(new AsyncTask() {
                    @Override
                    public void runTask() {
                        currentListener.onJobStatusChanged(jobId, newStatus);
                    }
                });

            } else {
                log.error("notifyJobListener() -> NotifyExecutor is invalid -> jobId: {}, status: {}", jobId, newStatus);
                break;
            }
        }
    }

    //submitJobToDriver

    /**
     * 作业提交至Driver
     */
    static void scheduleJob2(PrintJob printJob, Driver2 driver) {
        // A null driver records PRINTER_NOT_EXIST, which updates the cache and database and
        // notifies listeners. The job is never submitted.
        if (driver == null) {
            log.warn("scheduleJob() -> driver is null -> puid: {}", printJob.getPuid());
            updateJobStatus(printJob.getPuid(), printJob.getJobId(), JobStatus.PRINTER_NOT_EXIST);
        } else if (DriverStatus.OK != driver.getStatus()) {
            log.warn("scheduleJob() -> driver status is not ok -> puid: {} status: {}", printJob.getPuid(), driver.getStatus());
            // A driver that is not OK has its status mapped to a job status through
            // CommonUtils.toJobStatus.
            updateJobStatus(printJob.getPuid(), printJob.getJobId(), CommonUtils.toJobStatus(driver.getStatus()));
        } else {
            // This is the only path that hands the job to a driver, and the cached status stays
            // WAITING here.
            driver.submitJob(printJob);
        }
    }

    /**
     * 从作业状态缓存中移除作业
     */
    static void removeJobs(PrintJob[] jobs) {
        // Only cache entries are removed; repeat marks and database rows stay. Afterwards
        // getJobStatus reports JOB_NOT_EXISTS and the same job id can be admitted again.
        if (jobs == null || jobs.length == 0) {
            return;
        }
        for (PrintJob job : jobs) {
            if (job == null || PrinterTextUtils.isEmpty(job.getJobId())) {
                continue;
            }
            sJobStatusCache.remove(job.getJobId());
        }
    }

    /**
     * 是否过滤作业
     */
    public static boolean filterJob(PrintJob printJob) {
        // The first matching filter wins. The job is recorded as FAULT, which also notifies
        // listeners, and true tells the caller to drop it.
        for (JobFilter filter : sJobFilters) {
            if (filter != null && filter.matches(printJob)) {
                log.info("filter tag:{}", filter.getTag());
                JobManager.updateJobStatus(printJob.getPuid(), printJob.getJobId(), JobStatus.FAULT);
                return true;
            }
        }
        return false;
    }


}
