/*
 * Runs network service discovery for the printer service type, passing found services to
 * NsdResolver and lost ones to the printer listener. A fair single-permit semaphore tracks whether
 * a discovery is active: discoverServices takes the permit and the stopped or failure callbacks
 * return it, so a new discovery waits until the previous one has ended. A shared single-thread
 * scheduler restarts discovery every 16 s, but only on its first run or when setLastNotifyTime was
 * called in the last 16 s, clearing cached state through the ClearCallback first. setCallback must
 * come before startScheduledSync, since the first scheduled run calls callback.onClear().
 */
package com.sankuai.erp.print.v2;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.support.annotation.NonNull;

import com.sankuai.erp.core.AsyncTask;
import com.sankuai.erp.core.ClearCallback;
import com.sankuai.erp.core.NamedThreadFactory;
import com.sankuai.erp.core.NsdPrinterManager;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

class NsdDiscoverer implements NsdManager.DiscoveryListener {
    private static final Logger2 logger = LoggerFactory2.getLogger("SyncNsdDiscoveryTools");

    private final NsdManager nsdManager;
    /**
     * One free permit means no discovery is running; zero means one was started and no stopped or
     * failed callback has come back yet.
     */
    private final Semaphore semaphore = new Semaphore(1, true);
    /**
     * Static and shared by every instance; it is only created when absent or inactive, so only the
     * first live instance's task runs.
     */
    private static ScheduledThreadPoolExecutor scheduler;

    private final NsdPrinterManager.NsdEventListener printerListener;
    private final NsdResolver resolver;
    private ClearCallback callback;

    /**
     * Set false by the constructor and true by destroy(); found and lost callbacks are ignored
     * while it is true.
     */
    private AtomicBoolean stopped = new AtomicBoolean(true);

    /**
     * Static, so only the very first scheduled run in the process restarts discovery
     * unconditionally.
     */
    private static AtomicBoolean isFirstStart = new AtomicBoolean(true); // 记录是否第一次启动 (默认为true)
    private static AtomicLong lastNotifyTime = new AtomicLong(0L); // 最后通知时间
    /**
     * Serves both as the scheduling delay and as the window in which a recent notify triggers a
     * restart.
     */
    private static final long restartIntervalMs = 16 * 1000;

    NsdDiscoverer(@NonNull NsdManager nsdManager, @NonNull NsdResolver resolver, @NonNull NsdPrinterManager.NsdEventListener listener) {
        this.nsdManager = nsdManager;
        this.printerListener = listener;
        this.resolver = resolver;
        this.stopped.set(false);
    }

    /**
     * The task runs at once and then 16 s after each run ends. Each restart stops discovery,
     * clears, and calls discoverServices, which blocks the single scheduler thread until
     * onDiscoveryStopped returns the permit.
     */
    void startScheduledSync() {
        if (!CommonUtils.isPoolActive(scheduler)) {
            scheduler = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("NsdDiscoveryExecutor"),
                    new ThreadPoolExecutor.DiscardOldestPolicy());
            scheduler.scheduleWithFixedDelay(new AsyncTask() {
                @Override
                protected void runTask() {
                    if (isFirstStart.get()) {
                        logger.info("\u9996\u6b21\u521d\u59cb\u5316\uff0c\u9700\u542f\u52a8:isFirstStart={}", isFirstStart.get());
                        isFirstStart.set(false);
                        stopDiscovery();
                        callback.clear();
                        try {
                            discoverServices("_mtethprinter._tcp", NsdManager.PROTOCOL_DNS_SD);
                        } catch (InterruptedException e) {
                            logger.error("syncDiscoveryServices() Nsd\u53d1\u73b0\u670d\u52a1\u5f02\u5e38-> {}", e);
                        }
                    } else {
                        // Example: a notify 5 s ago gives 5000, inside (0, 16000], so discovery
                        // restarts; a notify 20 s ago, or none at all (0), gives a value past the
                        // window and nothing happens.
                        long currentIntervalMs = TimeUtils.currentMillis() - lastNotifyTime.get();
                        if (currentIntervalMs > 0 && currentIntervalMs <= restartIntervalMs) {
                            logger.info("\u6700\u540e\u901a\u77e5\u65f6\u95f4\u572816s\u5185\uff0c\u9700\u8981\u91cd\u542f");
                            stopDiscovery();
                            callback.clear();
                            try {
                                discoverServices("_mtethprinter._tcp", NsdManager.PROTOCOL_DNS_SD);
                            } catch (InterruptedException e) {
                                logger.error("syncDiscoveryServices() Nsd\u53d1\u73b0\u670d\u52a1\u5f02\u5e38-> {}", e);
                            }
                        }
                    }
                }
            }, 0, restartIntervalMs, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Writes the static field, so it steers the shared scheduled task whichever instance calls it.
     */
    void setLastNotifyTime(long lastNotifyTime) {
        this.lastNotifyTime.set(lastNotifyTime);
    }

    /**
     * Blocks until the permit is free, which is when any earlier discovery has reported stopped or
     * failed; the permit stays taken for the whole discovery.
     */
    void discoverServices(String serviceType, int protocolType) throws InterruptedException {
        semaphore.acquire();
        logger.info("syncDiscoveryServices -> acquire()\u83b7\u53d6\u6210\u529f");
        nsdManager.discoverServices(serviceType, protocolType, this);
        logger.info("syncDiscoveryServices() :\u542f\u52a8\u670d\u52a1");
    }

    /**
     * stopped is set first so callbacks arriving during shutdown are dropped; shutdownNow
     * interrupts a run that is waiting for the permit, which shows up as the InterruptedException
     * logged in the task.
     */
    void destroy() {
        stopped.set(true);
        stopDiscovery();
        // 取消扫描任务
        if (CommonUtils.isPoolActive(scheduler)) {
            scheduler.shutdownNow();
        }
    }

    /**
     * Asks NsdManager to stop only while the permit is taken, i.e. after a discovery was started;
     * the permit itself comes back through the stopped or failure callback, not here.
     */
    void stopDiscovery() {
        if (semaphore.availablePermits() == 0) {
            try {
                nsdManager.stopServiceDiscovery(this);
                logger.info("stopDiscoveryServices() :\u505c\u6b62\u670d\u52a1");
            } catch (Exception e) {
                logger.error("destroy-> stopServiceDiscovery :\u505c\u6b62\u641c\u7d22\u5931\u8d25", e);
            }
        }
    }

    void setCallback(ClearCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
        logger.info("mDiscoveryListener->onStartDiscoveryFailed:serviceType={},errorCode={}", serviceType, errorCode);
        // No discovery is running, so the permit taken in discoverServices is returned.
        semaphore.release();
    }

    @Override
    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        logger.info("mDiscoveryListener->onStopDiscoveryFailed:serviceType={},errorCode={}", serviceType, errorCode);
        // Returning the permit here keeps the next discoverServices from waiting forever.
        semaphore.release();
    }

    @Override
    public void onDiscoveryStarted(String serviceType) {
        logger.info("mDiscoveryListener->onDiscoveryStarted:serviceType={}", serviceType);
    }

    @Override
    public void onDiscoveryStopped(String serviceType) {
        logger.info("mDiscoveryListener->onDiscoveryStopped:serviceType={}", serviceType);
        semaphore.release();
    }

    /**
     * Only services whose type contains the printer type are queued for resolution; a null info or
     * empty type is only logged.
     */
    @Override
    public void onServiceFound(NsdServiceInfo serviceInfo) {
        if (serviceInfo != null && !PrinterTextUtils.isEmpty(serviceInfo.getServiceType())) {
            if (this.stopped.get()) {
                logger.warn("onServiceFound\uff08)-> Nsd\u670d\u52a1\u5df2\u5173\u95ed,\u65e0\u9700\u89e3\u6790");
            } else {
                logger.info("mDiscoveryListener->onServiceFound:host={},port={},serviceName={},type={}", serviceInfo.getHost(), serviceInfo.getPort(),
                        serviceInfo.getServiceName(), serviceInfo.getServiceType());
                if (serviceInfo.getServiceType().contains("_mtethprinter._tcp")) {
                    try {
                        resolver.resolve(serviceInfo); //把需要解析的Service放入线程池
                    } catch (Exception e) {
                        logger.error("\u5f00\u59cb\u89e3\u6790\u5931\u8d25", e);
                    }
                }
            }
        } else {
            logger.error("mDiscoveryListener->onServiceFound :serviceInfo={}", serviceInfo);
        }
    }

    @Override
    public void onServiceLost(NsdServiceInfo serviceInfo) {
        if (serviceInfo == null) {
            logger.error("mDiscoveryListener->onServiceLost :serviceInfo=null");
        } else {
            logger.info("mDiscoveryListener->onServiceLost:serviceInfo={}", serviceInfo.toString());
            if (this.stopped.get()) {
                logger.warn("onServiceLost\uff08)-> Nsd\u670d\u52a1\u5df2\u5173\u95ed,\u65e0\u9700\u901a\u77e5");
            } else {
                // Forgetting first ends any resolve task still waiting on this name; then the
                // listener is told the service name.
                resolver.forgetService(serviceInfo);
                printerListener.onServiceLost(serviceInfo.getServiceName());
            }
        }
    }
}
