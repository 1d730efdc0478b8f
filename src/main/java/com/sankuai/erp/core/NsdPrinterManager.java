/*
 * Finds network printers through a pluggable NsdSearchManager, resolves each found service into a
 * NsdPrintInfo cached by service name, and reports printers found and lost to registered
 * listeners. Found events go to queryAndCacheInfo2: a cache hit is reported at once, and a miss
 * runs a ResolveTask that tries up to three queries and then falls back to defaults. Lost events
 * go to notifyNsdInfoLost2. foundPuids holds the printers currently seen and decides whether a
 * queued found callback still fires. puidAliases maps a cached puid back to the form a caller
 * looked it up with, so callbacks report the caller's form.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.nsd.NsdPrintInfo;
import com.sankuai.erp.core.nsd.NsdPrinterSearchListener;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.NsdPrinterUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 打印机NSD/MDNS管理类
 * Tips:主要对内部逻辑区分池进行拆分，
 * 主要拆分为解析打印机相关逻辑到类：ResolveTask
 */
public final class NsdPrinterManager {

    //解析线程池
    private static ThreadPoolExecutor resolveExecutor;

    //解析服务类型
    public static final String SERVICE_TYPE = "_mtethprinter._tcp";

    private static final Logger2 log = LoggerFactory2.getLogger("NsdManager");

    private static NsdSearchManager nsdManager;

    //打印机信息缓存
    private static final Map<String, NsdPrintInfo> printInfoCache = new ConcurrentHashMap<String, NsdPrintInfo>();

    //Puid对比表
    private static final Map<String, String> puidAliases = new ConcurrentHashMap<String, String>();

    /**
     * Single-thread pool that runs all found and lost callbacks, so listeners see events in the
     * order they were queued.
     */
    private static ThreadPoolExecutor nsdListenerNotifyExecutor;

    //存活的打印机Puid集合
    private static final Set<String> foundPuids = new CopyOnWriteArraySet<String>();


    /**
     * Handed to the search manager as its state callback. Emptying foundPuids makes any found
     * callbacks still queued skip their listeners, because each one checks membership before
     * firing.
     */
    private static final ClearCallback clearFoundPuidsTask = new ClearCallback() {

        @Override
        public void clear() {
            synchronized (NsdPrinterManager.class) {
                foundPuids.clear();
            }
        }
    };

    /**
     * Receives found and lost events and also the replay of already-found printers at
     * registration.
     */
    private static final CopyOnWriteArraySet<NsdPrinterSearchListener> printerListeners
            = new CopyOnWriteArraySet<NsdPrinterSearchListener>();


    /**
     * 初始化
     */
    static void init3(NsdSearchManager nsdManager) {
        // The manager is stored before any check runs. When NSD is disabled or incompatible the
        // executors stay unset, and later registrations log that the notify pool is unavailable.
        NsdPrinterManager.nsdManager = nsdManager;
        if (Environment.CONFIG == null) {
            log.error("init() -> Environment.CONFIG is null");
        } else if (!Environment.CONFIG.isEnableNsdPrinter()) {
            log.warn("init() -> NSD功能禁用");
        } else if (nsdManager == null) {
        } else if (!nsdManager.isCompatible()) {
            log.warn("init() -> NSD功能不兼容");
        } else {
            // The resolve queue holds only 10 tasks. In a burst of more than 10 pending service
            // lookups, DiscardOldestPolicy drops the oldest ones.
            resolveExecutor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(10), new NamedThreadFactory("NsdInfoResolveExecutor"), new ThreadPoolExecutor.DiscardOldestPolicy());
            nsdListenerNotifyExecutor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(1000), new NamedThreadFactory("mNsdListenerNotifyExecutor"), new ThreadPoolExecutor.DiscardOldestPolicy());

            try {
                // Both handlers are synchronized on the class, so found and lost events are
                // handled one at a time no matter which thread the manager calls from.
                nsdManager.start(new NsdEventListener() {
                    @Override
                    public void onServiceFound(String serviceName, String hostIp, int hostPort) {
                        queryAndCacheInfo2(serviceName, hostIp, hostPort);
                    }

                    @Override
                    public void onServiceLost(String serviceName) {
                        notifyNsdInfoLost2(serviceName);
                    }
                });
            } catch (PrinterException e) {
                log.error("init->iNsdManager.init() 失败", e);
            }
            // The state callback is set even when start threw.
            nsdManager.setStateCallback(clearFoundPuidsTask);
        }
    }

    /**
     * 通知重启Service
     */
    static void notifyRestartService() {
        // The current time is passed on so the manager knows when the restart was requested.
        long L = TimeUtils.currentMillis();
        nsdManager.restartSearch(L);
        log.info("notifyRestartService（)-> 通知Nsd服务重启:lastNotifyNsdSearchTime={}", L);
    }

    /**
     * 反初始化
     */
    static synchronized void destroy() {
        // Search is stopped first so no new events arrive while the pools shut down and the caches
        // are cleared.
        if (nsdManager != null) {
            nsdManager.shutdown();
        }
        if (CommonUtils.isPoolActive(resolveExecutor)) {
            resolveExecutor.shutdownNow();
        }
        if (CommonUtils.isPoolActive(nsdListenerNotifyExecutor)) {
            nsdListenerNotifyExecutor.shutdownNow();
        }
        printInfoCache.clear();
        printerListeners.clear();
        foundPuids.clear();
    }

    /**
     * 注册网口打印机监听器
     *
     * @throws PrinterException
     */
    static synchronized void registerNsdPrinterListener(final NsdPrinterSearchListener listener) throws PrinterException {
        // Throws NONE_INIT_ERROR if init3 never ran.
        checkInitialized();
        if (!nsdManager.isCompatible()) {
            log.warn("registerNsdPrinterListener() -> NSD功能不兼容");
            return;
        }
        // After the listener is added, every printer already in foundPuids is replayed to it, so a
        // listener that registers late still learns about printers found earlier. Each replay
        // looks the puid up under the printInfoCache lock and skips it if no cached entry matches.
        printerListeners.add(listener);
        if (CommonUtils.isPoolActive(nsdListenerNotifyExecutor)) {
            for (String puid : foundPuids) {
                final String finalPuid = puid;
                nsdListenerNotifyExecutor.execute(new AsyncTask() {
                    @Override
                    public void runTask() {
                        synchronized (printInfoCache) {
                            for (NsdPrintInfo info : printInfoCache.values()) {
                                if (info != null && CommonUtils.isEqual(info.getPuid(), finalPuid)) {
                                    listener.onPrinterFound(networkPrintInfoWrapper(info));
                                    break;
                                }
                            }
                        }
                    }
                });
            }
        } else {
            log.error("registerNsdPrinterListener() -> mNsdListenerNotifyExecutor 不可用");
        }
    }

    /**
     * 解注册网口打印机监听
     */
    static void unregisterNsdPrinterListener(NsdPrinterSearchListener listener) {
        if (listener != null) {
            printerListeners.remove(listener);
        }
    }

    /**
     * nsd信息被找到的通知
     */
    private static synchronized void notifyNsdInfoFound(final NsdPrintInfo networkPrintInfo) {
        // The puid is added before the task is queued, and the task checks membership again when
        // it runs. A lost event or a clear in between therefore stops the callback.
        foundPuids.add(networkPrintInfo.getPuid());
        if (CommonUtils.isPoolActive(nsdListenerNotifyExecutor)) {
            nsdListenerNotifyExecutor.execute(new AsyncTask() {
                @Override
                public void runTask() {
                    if (foundPuids.contains(networkPrintInfo.getPuid())) {
                        log.info("notifyNsdInfoFound->回调:nsdPrintInfo={}", networkPrintInfo);
                        for (NsdPrinterSearchListener listener : printerListeners) {
                            // Each listener gets its own wrapped object with any puid alias
                            // applied.
                            listener.onPrinterFound(networkPrintInfoWrapper(networkPrintInfo));
                        }
                    }
                }
            });
        } else {
            log.error("notifyNsdInfoFound() -> mNsdListenerNotifyExecutor 不可用");
        }
    }

    /**
     * nsd信息丢失通知
     */
    private static synchronized void notifyNsdInfoLost2(String serviceName) {
        // The lookup is by service name, so a service that was never cached produces no lost
        // callback. The cache entry is kept, so the next found event for the same service takes
        // the cache-hit path.
        final NsdPrintInfo networkPrintInfo = printInfoCache.get(serviceName);
        if (networkPrintInfo != null) {
            final String puid = networkPrintInfo.getPuid();
            foundPuids.remove(puid);
            if (CommonUtils.isPoolActive(nsdListenerNotifyExecutor)) {
                nsdListenerNotifyExecutor.execute(new AsyncTask() {
                    @Override
                    public void runTask() {
                        for (NsdPrinterSearchListener listener : printerListeners) {
                            // The alias, when present, gives the listener the puid form it
                            // originally looked up.
                            listener.onPrinterLost(puidAliases.containsKey(puid) ? puidAliases.get(puid) : puid);
                        }
                    }
                });
            } else {
                log.error("notifyNsdInfoLost() -> mNsdListenerNotifyExecutor 不可用");
            }
        }
    }

    /**
     * 是否支持nsd功能
     *
     * @throws PrinterException
     */
    static boolean isNsdSupported() throws PrinterException {
        // Unlike checkInitialized, this returns the manager's compatibility instead of only
        // checking for null.
        if (nsdManager == null) {
            throw new PrinterException(PrinterException.ErrorCode.NONE_INIT_ERROR);
        }
        return nsdManager.isCompatible();
    }

    /**
     * 获取打印信息
     * 此处puid有限度的兼容查询nsd打印机的puid
     *
     * @return -    获取PrintInfo
     */
    public static NsdPrintInfo getPrintInfo(String puid) {
        // Records a possible alias, then scans the cache in a linear pass. An exact puid match
        // drops any alias for that puid and returns the entry. Otherwise an entry whose puid
        // equals buildNsdPuid(puid) is returned and an alias from that cached puid back to the
        // argument is stored. For example, a caller asking for P when the cache holds
        // buildNsdPuid(P) gets that entry, and later callbacks for the printer report P. Returns
        // null when nothing matches.
        recordPuidAlias(puid);
        Iterator<Map.Entry<String, NsdPrintInfo>> iterator = printInfoCache.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, NsdPrintInfo> entry = iterator.next();
            //脏数据
            if (entry.getValue() == null) {
                continue;
            }
            //标准PUID查询
            if (CommonUtils.isEqual(entry.getValue().getPuid(), puid)) {
                puidAliases.remove(puid);
                return entry.getValue();
            }
            //有限制的兼容PUID替换查询
            if (CommonUtils.isEqual(entry.getValue().getPuid(), PuidUtils.buildNsdPuid(puid))) {
                puidAliases.put(entry.getValue().getPuid(), puid);
                return entry.getValue();
            }

        }
        return null;
    }

    /**
     * puid替换兼容
     */
    private static void recordPuidAlias(String puid) {
        // Only puids with this prefix are recorded ahead of the scan, mapped from their derived
        // form back to the original.
        if (!PrinterTextUtils.isEmpty(puid) && puid.startsWith("mtethprinter")) {
            puidAliases.put(PuidUtils.buildNsdPuid(puid), puid);
        }
    }

    /**
     * 检查是否初始化
     *
     * @throws PrinterException
     */
    private static void checkInitialized() throws PrinterException {
        if (nsdManager == null) {
            throw new PrinterException(PrinterException.ErrorCode.NONE_INIT_ERROR);
        }
    }

    /**
     * 信息查询
     *
     * @param serviceName
     */
    private static synchronized void queryAndCacheInfo2(final String serviceName, final String hostIp, final int hostPort) {
        //若存在缓存，则直接通知后返回
        synchronized (printInfoCache) {
            // On a cache hit the cached entry is updated in place with the newly reported ip and
            // port before a new object built from it is sent to listeners, so a printer that
            // changed address is reported at its new one.
            if (printInfoCache.containsKey(serviceName)) {
                log.info("queryAndCacheInfo->缓存中存在信息:serviceName={}", serviceName);
                NsdPrintInfo info = printInfoCache.get(serviceName);
                info.setPort(hostPort);
                info.setIp(hostIp);
                notifyNsdInfoFound(new NsdPrintInfo(info));
                return;
            }
        }
        //执行查询
        //ResolveTask
        if (CommonUtils.isPoolActive(resolveExecutor)) {
            // On a cache miss the lookup runs on the resolve executor instead of the caller's
            // thread.
            resolveExecutor.execute(new ResolveTask(serviceName, hostIp, hostPort));
        } else {
            log.error("queryAndCacheInfo() -> mResolveExecutor 不可用");
        }
    }


    /**
     * 根据Ip地址获取Puid
     *
     * @param hostIp -Nsd IP
     * @return -Puid
     */
    public static synchronized String getPuidByIp(String hostIp) {
        // Returns the puid of the first cached entry whose ip matches, or null if none does. No
        // alias is applied.
        for (Map.Entry<String, NsdPrintInfo> entry : printInfoCache.entrySet()) {
            if (entry.getValue() != null && CommonUtils.isEqual(entry.getValue().getIp(), hostIp)) {
                return entry.getValue().getPuid();
            }
        }
        return null;
    }


    /**
     * 包装打印信息
     *
     * @param original - 原始Nsd信息
     * @return -适配信息
     */
    private static NsdPrintInfo networkPrintInfoWrapper(NsdPrintInfo original) {
        // Listeners receive a new object built from the cached one. Only that new object's puid is
        // replaced when an alias exists, and the cached entry keeps its own puid.
        NsdPrintInfo fixedPrintInfo = new NsdPrintInfo(original);
        //Puid替换兼容
        if (puidAliases.containsKey(original.getPuid())) {
            fixedPrintInfo.setPuid(puidAliases.get(original.getPuid()));
            log.info("networkPrintInfoWrapper() -> Nsd信息修正 NsdPrintInfo={}", fixedPrintInfo);
        }
        return fixedPrintInfo;
    }

    /**
     * Nsd 解析查询Task
     */
    public static class ResolveTask extends AsyncTask {

        /**
         * With 200 ms slept after every failed query, three failures cost about 600 ms of sleep
         * plus the query time.
         */
        private static final int MAX_RETRY_COUNT = 3;

        //保留Task锁
        private static final ConcurrentHashMap<String, Lock> serviceLocks = new ConcurrentHashMap<String, Lock>();

        private final String serviceName;

        private final String hostIp;

        private final int hostPort;

        ResolveTask(String serviceName, String hostIp, int hostPort) {
            this.serviceName = serviceName;
            this.hostIp = hostIp;
            this.hostPort = hostPort;
        }

        @Override
        public void runTask() {
            // A fair lock per service name means two tasks for the same service run one after the
            // other. The second one then finds the first one's cache entry and only notifies.
            Lock lock = getServiceLock();
            lock.lock();
            NsdPrintInfo networkPrintInfo = null;
            try {
                // Checked again under the lock, because an earlier task may have filled the cache
                // while this one was waiting in the queue.
                networkPrintInfo = printInfoCache.get(serviceName);
                if (networkPrintInfo != null) {
                    //已由其他任务查询并缓存，直接通知
                    notifyNsdInfoFound(new NsdPrintInfo(networkPrintInfo));
                    return;
                }
                log.info("queryAndCacheInfo->缓存不存在信息，开始异步获取serviceName={}", serviceName);
                //重试机制，最多3次
                for (int i = 0; i < MAX_RETRY_COUNT; i++) {
                    log.info("开始查询打印机信息->第{}次", i);
                    /**
                     * 查询打印机信息,若失败重试
                     */
                    networkPrintInfo = NsdPrinterUtils.queryPrintInfo2(serviceName, hostIp, hostPort);
                    if (networkPrintInfo != null) {
                        //非空告知对象且退出
                        printInfoCache.put(serviceName, networkPrintInfo);
                        notifyNsdInfoFound(new NsdPrintInfo(networkPrintInfo));
                        return;
                    } else {
                        CommonUtils.quietSleep(200);
                    }
                }
                //查询失败，返回默认值
                log.info("queryAndCacheInfo->打印机信息查询失败，返回默认值:serviceName={}", serviceName);
                // The fallback entry is reported but not cached, so the next found event for this
                // service starts a new resolve. Its puid is derived from the service name.
                networkPrintInfo = new NsdPrintInfo();
                networkPrintInfo.setIp(hostIp);
                networkPrintInfo.setPort(hostPort);
                networkPrintInfo.setPuid(PuidUtils.buildNsdPuid(serviceName));
                //由于nsd消息仍然需要通知，因此补偿查询不到的情况，
                notifyNsdInfoFound(networkPrintInfo);
            } finally {
                // Releasing in finally makes sure a query that throws does not block later tasks
                // for the same service.
                lock.unlock();
            }
        }

        /**
         * 获取相关锁
         *
         * @return -查询锁
         */
        private Lock getServiceLock() {
            // The lock-free get is the fast path. On a miss, putIfAbsent inside the synchronized
            // block makes sure concurrent callers end up with the same lock object. Locks are
            // never removed from the map.
            Lock serviceLock = serviceLocks.get(serviceName);
            if (serviceLock == null) {
                synchronized (serviceLocks) {
                    ReentrantLock newServiceLock = new ReentrantLock(true);
                    Lock oldServiceLock = serviceLocks.putIfAbsent(serviceName, newServiceLock);
                    if (oldServiceLock == null) {
                        serviceLock = newServiceLock;
                    } else {
                        serviceLock = oldServiceLock;
                    }
                }
            }
            return serviceLock;
        }
    }


    /**
     * Nsd事件监听
     */
    public interface NsdEventListener {

        /**
         * Called by the search manager for each discovered service, with the address reported at
         * discovery.
         */
        void onServiceFound(String serviceName, String hostIp, int hostPort);

        void onServiceLost(String serviceName);
    }


    /**
     * NsdManager对打印业务接口
     */
    public interface NsdSearchManager {

        /**
         * A PrinterException thrown here is caught and logged by init3, which then still sets the
         * state callback.
         */
        void start(NsdEventListener listener) throws PrinterException;

        void setStateCallback(ClearCallback callback);

        /**
         * Receives the timestamp taken in notifyRestartService.
         */
        void restartSearch(long L);

        void shutdown();

        boolean isCompatible();
    }

}
