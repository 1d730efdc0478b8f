/*
 * Collects monitoring events on a scheduled executor and turns them into JSON messages for a
 * MonitorReporter. Single events go through report, which validates, truncates, stamps a time and
 * routes by monitor type to the analysis or cat channel. Multi-step flows use recordStart,
 * recordEventWithTiming and recordEnd, which buffer events in pendingRecords under a (uniqueKey,
 * moduleType) pair. The buffer is flushed by the end event or by an expiry check, passing through
 * an optional per-module filter back into report. init must run before tasks execute, since they
 * read configProvider for the time and reporter for sending.
 */
package com.sankuai.ng.business.common.monitor;

import com.sankuai.ng.business.common.monitor.bean.MonitorType;
import com.sankuai.ng.business.common.monitor.bean.RmsMonitorInfo;
import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.business.common.monitor.config.AppInfo;
import com.sankuai.ng.business.common.monitor.config.MonitorConfig2;
import com.sankuai.ng.business.common.monitor.log.LoggerAdapter;
import com.sankuai.ng.business.common.monitor.log.MonitorLog;
import com.sankuai.ng.business.common.monitor.reporter.MonitorReporter;
import com.sankuai.ng.business.common.monitor.reporter.RmsMonitorReporter;
import com.sankuai.ng.common.threadpool.ThreadPools;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;

/**
 * RmsMonitorManager，负责rms监控信息的记录与上报。
 * <p>
 * 使用流程：
 * <ol>
 * <li>{@link AppInfo}信息准备完毕后，实现一个{@link AppInfo}实例</li>
 * <li>{@link MonitorConfig2}配置完毕后，调用{@link #init(AppInfo, MonitorConfig2)}。</li>
 * <li>在调用{@link #report(CommonBusinessInfo)}或者{@link #recordEvent(CommonBusinessInfo)}之前，需确保{@link #init(AppInfo, MonitorConfig2)}调用完毕。</li>
 * </ol>
 *
 * @see AppInfo
 * @see MonitorConfig2
 */
public final class RmsMonitorManager {
    private static final String LOG_TAG = "RmsMonitor";

    /**
     * 每3分钟检查一次
     */
    private static final int CHECK_INTERVAL_MS = 3 * 60 * 1000;
    /**
     * 3分钟后自动上报未完成的事件
     */
    private static final int EXPIRE_MS = 3 * 60 * 1000;
    /**
     * 最多缓存150条待上报事件
     */
    private static final int DEFAULT_MAX_RECORD_COUNT = 150;

    /**
     * RMS消息最大长度
     */
    private static final int MAX_REPORT_LENGTH = 9500;

    /**
     * Built eagerly when the class loads, which also creates the executor; init only fills in the
     * provider, reporter, logger and debug flag afterwards.
     */
    private static final RmsMonitorManager INSTANCE = new RmsMonitorManager();

    /**
     * 配置提供器。
     */
    private AppInfo configProvider;
    /**
     * 当前是否是debug模式。
     */
    private boolean debug = false;
    /**
     * 上报器。
     */
    private MonitorReporter reporter;
    /**
     * 上次检查超时事件的时间戳。
     */
    private long lastCheckTime;
    /**
     * 事件过滤器。
     */
    private Map<Integer, BusinessInfoFilter> filters = new ConcurrentHashMap<>();
    /**
     * 开始事件未上报的缓存
     * <p>
     * key: 事件的唯一标识{@link CommonBusinessInfo#getUniqueKey()}与模块类型，value: 开始以及事件详细信息{@link CommonBusinessInfo}
     */
    private Map<Pair<String, Integer>, LinkedList<CommonBusinessInfo>> pendingRecords = new HashMap<>();

    /**
     * 执行监控任务的线程池。
     */
    private ScheduledExecutorService executor = ThreadPools.newScheduledExecutor(LOG_TAG);

    /**
     * 事件超时时间。默认180秒。
     *
     * @see #EXPIRE_MS
     */
    private int expireTime = EXPIRE_MS;

    /**
     * 事件缓存的最大条数。默认150条。
     *
     * @see #DEFAULT_MAX_RECORD_COUNT
     */
    private int maxRecordCount = DEFAULT_MAX_RECORD_COUNT;

    /**
     * Private so getInstance is the only way in, giving every caller the same pending-record map
     * and executor.
     */
    private RmsMonitorManager() {
    }

    /**
     * 获取实例。
     */
    public static RmsMonitorManager getInstance() {
        return INSTANCE;
    }

    /**
     * 检查参数，然后设置配置提供器、上报器、日志与debug模式。
     *
     * @param provider 提供的信息 必填，不能为空
     * @param config   监控配置 必填，不能为空
     */
    public void init(AppInfo provider, MonitorConfig2 config) {
        // A null for either argument throws before any field changes, so a failed call leaves
        // earlier settings in place.
        if (provider == null || config == null) {
            throw new IllegalArgumentException("provider is Illegal");
        }
        this.configProvider = provider;
        // A custom reporter replaces the default RmsMonitorReporter and is kept until init is
        // called again.
        if (config.getCustomReporter() == null) {
            reporter = new RmsMonitorReporter();
        } else {
            reporter = config.getCustomReporter();
        }
        // The logger is set on the static MonitorLog, so it applies to every MonitorLog caller,
        // not only this manager.
        if (config.getCustomLogger() == null) {
            MonitorLog.setLogger(new LoggerAdapter());
        } else {
            MonitorLog.setLogger(config.getCustomLogger());
        }
        // Later picks the techportal or eco channel and keys in reportAnalysis.
        debug = config.isDebug();
    }

    /**
     * 是否是Debug环境。
     */
    public boolean isDebug() {
        return debug;
    }

    /**
     * 注册一个事件过滤器。
     *
     * @param moduleType 模块类型
     * @param filter     事件过滤器
     */
    public void registerFilter(int moduleType, BusinessInfoFilter filter) {
        // A null filter is ignored rather than stored, so it cannot clear an existing
        // registration; unregisterFilter does that.
        if (filter == null) {
            return;
        }
        // One filter per module type; registering again for the same type replaces the earlier
        // filter.
        filters.put(moduleType, filter);
    }

    /**
     * 取消注册某个事件过滤器。
     *
     * @param moduleType 要取消的模块类型
     */
    public void unregisterFilter(int moduleType) {
        filters.remove(moduleType);
    }

    /**
     * 设置事件超时时间。
     * <p>
     * 默认180秒。
     *
     * @param expireTime 事件超时时间，单位：ms
     */
    public void setExpireTime(int expireTime) {
        // Takes effect at the next expiry scan in checkAndReportExpired; no range check is applied
        // here.
        this.expireTime = expireTime;
    }

    /**
     * 设置事件最大缓存条数。
     *
     * @param maxRecordCount 事件最大缓存条数
     * @see #DEFAULT_MAX_RECORD_COUNT
     */
    public void setMaxRecordCount(int maxRecordCount) {
        // Compared with strict greater-than, so with the default 150 a list is flushed only at 151
        // or more events, and only when a scan actually runs.
        this.maxRecordCount = maxRecordCount;
    }

    /**
     * 上报rms信息。
     *
     * @param info 需要上报的信息
     */
    public void report(final CommonBusinessInfo info) {
        // Validation runs on the executor too, so report returns at once and a null or invalid
        // info is dropped there, with an error log in the invalid case.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (info == null) {
                    return;
                }

                if (!info.checkAvailable()) {
                    MonitorLog.error(LOG_TAG, "report::rmsMonitorInfo is illegal argument::", info);
                    return;
                }

                // Truncation runs before the time is stamped, so the length test covers the info
                // as the caller supplied it.
                truncateIfOverLength(info);
                fillEventTime(info);
                MonitorLog.info(LOG_TAG, "report::rmsMonitorInfo::", info);

                // Business and metrics events go to the analysis channel and exceptions to cat;
                // any other monitor type is logged above but sent nowhere.
                switch (info.getMonitorType()) {
                    case MonitorType.TYPE_BUSINESS:
                    case MonitorType.TYPE_METRICS:
                        reportAnalysis(GsonUtils.toJson(buildRmsInfo(info).toMap()));
                        break;
                    case MonitorType.TYPE_EXCEPTION:
                        reportCat(GsonUtils.toJson(buildRmsInfo(info).toMap()));
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * 记录事件开始的地方。
     *
     * @param info 需要上报的信息
     */
    public void recordStart(final CommonBusinessInfo info) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (info == null) {
                    return;
                }
                if (!info.checkAvailable()) {
                    MonitorLog.error(LOG_TAG, "recordStart::rmsMonitorInfo is illegal argument::", info);
                    return;
                }

                truncateIfOverLength(info);
                fillEventTime(info);
                MonitorLog.info(LOG_TAG, "recordStart::rmsMonitorInfo::", info);
                // The expiry scan runs before this start is stored, so the new flow cannot be
                // flushed by its own check.
                checkAndReportExpired();
                LinkedList<CommonBusinessInfo> infoList = new LinkedList<>();
                // 保存start事件，等待后续命令
                infoList.add(info);
                // put replaces any list already pending under the same key and module type, so a
                // second start drops the earlier buffered events without reporting them.
                pendingRecords.put(Pair.of(info.getUniqueKey(), info.getModuleType()), infoList);
            }
        });

    }

    /**
     * 记录事件开始到目前事件的记录，方便检查流程。
     *
     * @param info 需要上报的信息
     * @see #recordEventWithTiming(CommonBusinessInfo, boolean)
     */
    public void recordEvent(CommonBusinessInfo info) {
        recordEventWithTiming(info, false);
    }

    /**
     * 记录事件开始到目前事件的记录，并记录当前环节和前一个环节的时间差。
     *
     * @param info       需要上报的信息
     * @param withTiming 是否记录时间
     */
    public  void recordEventWithTiming(final CommonBusinessInfo info, final boolean withTiming) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (info == null) {
                    return;
                }
                if (!info.checkAvailable()) {
                    MonitorLog.error(LOG_TAG, "record::rmsMonitorInfo is illegal argument::", info);
                    return;
                }
                truncateIfOverLength(info);
                fillEventTime(info);
                MonitorLog.info(LOG_TAG, "record::rmsMonitorInfo::", info);
                checkAndReportExpired();
                // Uses the same (uniqueKey, moduleType) pair as recordStart; with no start, a
                // fresh list is made and this event becomes its first, so expiry is measured from
                // it.
                LinkedList<CommonBusinessInfo> infoList = pendingRecords.get(Pair.of(info.getUniqueKey(), info.getModuleType()));
                if (infoList == null) {
                    infoList = new LinkedList<>();
                }
                if (withTiming) {
                    // Compares against the newest buffered event: last eventTime 5000 and SNTP
                    // time 5300 now gives costTime 300. With an empty list no cost is set.
                    CommonBusinessInfo last = infoList.peekLast();
                    if (last != null) {
                        // 计算耗时
                        info.setCostTime(configProvider.getSntpTime() - last.getEventTime());
                    }
                }

                infoList.add(info);
                // Written back every time because a freshly created list is not yet in the map.
                pendingRecords.put(Pair.of(info.getUniqueKey(), info.getModuleType()), infoList);
            }
        });

    }

    /**
     * 记录事件结束的地方，并记录当前环节和前一个环节的时间差。
     * <p>
     * 事件信息的uniqueKey和moduleType需要和开始时一致。
     *
     * @param info       最后一个记录信息
     * @param withTiming 是否记录时间
     */
    public void recordEnd(CommonBusinessInfo info, final boolean withTiming) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (info == null) {
                    return;
                }
                if (!info.checkAvailable()) {
                    MonitorLog.error(LOG_TAG, "recordEnd::rmsMonitorInfo is illegal argument::", info);
                    return;
                }

                truncateIfOverLength(info);
                fillEventTime(info);
                MonitorLog.info(LOG_TAG, "recordEnd::rmsMonitorInfo::", info);
                checkAndReportExpired();
                // A missing start still produces a report, with the list holding only this end
                // event.
                LinkedList<CommonBusinessInfo> infoList = pendingRecords.get(Pair.of(info.getUniqueKey(), info.getModuleType()));
                if (infoList == null) {
                    infoList = new LinkedList<>();
                }
                if (withTiming) {
                    CommonBusinessInfo last = infoList.peekLast();
                    if (last != null) {
                        // 计算耗时
                        info.setCostTime(configProvider.getSntpTime() - last.getEventTime());
                    }
                }
                infoList.add(info);
                // Removed before reporting, so a later recordStart with the same key begins a new
                // list.
                pendingRecords.remove(Pair.of(info.getUniqueKey(), info.getModuleType()));
                // Each buffered event goes through report, which posts its own task, so the sends
                // happen after this task ends.
                reportRecords(info.getModuleType(), infoList);
            }
        });

    }


    private void reportRecords(final int moduleType, LinkedList<CommonBusinessInfo> infoList) {
        if (infoList == null) {
            return;
        }

        Map<Integer, BusinessInfoFilter> filtersCopy = new HashMap<>(filters);
        BusinessInfoFilter filter = filtersCopy.get(moduleType);
        // With a filter, only what it puts into outputList is reported, in that order; without
        // one, every buffered event is reported as recorded.
        if (filter != null) {
            LinkedList<CommonBusinessInfo> outputList = new LinkedList<>();
            filter.filter(infoList, outputList);
            infoList = outputList;
        }

        for (CommonBusinessInfo monitorInfo : infoList) {
            report(monitorInfo);
        }
    }


    /**
     * 上传Analysis的消息。
     *
     * @param msg 需要上传的消息，为空时不上传。
     */
    private void reportAnalysis(final String msg) {
        if (StringUtils2.isEmpty(msg)) {
            MonitorLog.error(LOG_TAG, "report analysis msg is null");
            return;
        }
        // Debug mode sends on the techportal channel with its biz and cat keys; otherwise the eco
        // channel and its keys are used.
        reporter.reportAnalysis(msg, debug ? MonitorConstants.ReportChannel.TECHPORTAL_CHANNEL : MonitorConstants.ReportChannel.ECO_CHANNEL,
                debug ? MonitorConstants.ReportChannel.TECHPORTAL_BIZ_KEY : MonitorConstants.ReportChannel.ECO_BIZ_KEY, debug ? MonitorConstants.ReportChannel.TECHPORTAL_CAT_KEY : MonitorConstants.ReportChannel.ECO_CAT_KEY);


    }


    /**
     * 上传Cat的消息。
     *
     * @param msg 需要上传的消息，为空时不上传。
     */
    private void reportCat(final String msg) {
        if (StringUtils2.isEmpty(msg)) {
            MonitorLog.error(LOG_TAG, "report cat msg is null");
            return;
        }
        // Cat reports pass the empty constant as the second argument and use none of the channel
        // keys.
        reporter.reportCat(msg, MonitorConstants.Empty.VALUE);
    }

    /**
     * 检查是否有事件超时。
     * <p>
     * 如果超过最大缓存条数或事件超时则强制上报，超时时间通过{@link #setExpireTime}设置,缓存条数配置通过{@link #setMaxRecordCount}进行设置
     * 检查频率由{@link #CHECK_INTERVAL_MS}决定。
     */
    private void checkAndReportExpired() {
        // A zero lastCheckTime means no scan has run yet; the first call only records the time, so
        // the earliest possible flush comes one interval later.
        if (lastCheckTime == 0L) {
            lastCheckTime = configProvider.getSntpTime();
            return;
        }
        // Example: lastCheckTime 1,000,000 and now 1,100,000 gives 100,000 ms, under the 180,000
        // ms interval, so the scan is skipped.
        if (configProvider.getSntpTime() - lastCheckTime < CHECK_INTERVAL_MS) {
            // 间隔时间没有到
            return;
        }

        Iterator<Map.Entry<Pair<String, Integer>, LinkedList<CommonBusinessInfo>>> iterator = pendingRecords.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Pair<String, Integer>, LinkedList<CommonBusinessInfo>> record = iterator.next();
            LinkedList<CommonBusinessInfo> list = record.getValue();
            if (list == null) {
                continue;
            }

            // 事件已经超时 强制上报
            long expire = configProvider.getSntpTime() - list.getFirst().getEventTime();
            // Example: first event at 1,000,000 and now 1,200,000 gives 200,000 > 180,000, so the
            // list is flushed. getFirst needs a non-empty list, which holds because each record
            // method adds an event before storing its list.
            if (list.size() > maxRecordCount || expire > expireTime) {
                MonitorLog.warn(LOG_TAG, "checkAndReportExpiredRecord::force report::key" + record.getKey());
                reportRecords(record.getKey().second, list);
                // Removing through the iterator lets the map shrink while it is walked;
                // reportRecords only posts report tasks and leaves pendingRecords alone.
                iterator.remove();
            }
        }
        // Set after the scan, so the next scan waits a full interval from now.
        lastCheckTime = configProvider.getSntpTime();
    }

    /**
     * 构建相应的RmsMonitorInfo，并填上event_time。
     */
    private  RmsMonitorInfo buildRmsInfo(CommonBusinessInfo info) {
        // 填上event_time
        fillEventTime(info);
        // Device and app fields come from the AppInfo through CommonRmsInfo, and the business info
        // is attached unchanged.
        return new RmsMonitorInfo(configProvider, info);
    }

    /**
     * 填上event_time。
     */
    private void fillEventTime(CommonBusinessInfo info) {
        // Both -1 and 0 count as unset; any other value, including one the caller set, is kept.
        if (info.getEventTime() == -1L || info.getEventTime() == 0L) {
            info.setEventTime(configProvider.getSntpTime());
        }
    }

    /**
     * 如果数据过长，则清空context并标记over_length。
     *
     * @param info 上报的数据
     */
    private void truncateIfOverLength(CommonBusinessInfo info) {
        // The whole info is serialized to measure it: a 9,600-character JSON exceeds 9,500, so the
        // context is emptied down to over_length=1 and the other fields stay.
        String json = GsonUtils.toJson(info);
        if (json.length() > MAX_REPORT_LENGTH) {
            MonitorLog.error(LOG_TAG, "report is overLength, max length is " + MAX_REPORT_LENGTH + ", ::" + json);
            info.getContext().clear();
            info.getContext().put("over_length", 1);
        }
    }


}
