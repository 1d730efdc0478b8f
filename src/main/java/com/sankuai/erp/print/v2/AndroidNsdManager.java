/*
 * Drives network service discovery for printers. start obtains the system NsdManager, ensures a
 * single-thread resolve executor, wires an NsdResolver into an NsdDiscoverer and begins its
 * scheduled sync; shutdown tears these down. The static started flag gates setStateCallback, and
 * restartSearch depends on a discoverer that only a successful start creates.
 */
package com.sankuai.erp.print.v2;

import android.content.Context;
import android.net.nsd.NsdManager;

import com.sankuai.erp.core.ClearCallback;
import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.NamedThreadFactory;
import com.sankuai.erp.core.NsdPrinterManager.NsdEventListener;
import com.sankuai.erp.core.NsdPrinterManager.NsdSearchManager;
import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.print.utils.PlatformUtils2;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Android 网络发现管理器
 */
final class AndroidNsdManager implements NsdSearchManager {

    private static final Logger2 logger = LoggerFactory2.getLogger("AndroidNsdManager");

    private static AndroidNsdManager instance = null;
    //是否开始
    private static AtomicBoolean started = new AtomicBoolean(false);
    //网络发现服务
    private NsdManager nsdManager;

    private ThreadPoolExecutor resolveExecutor;
    //解析器
    private NsdResolver resolver;
    //发现者
    private NsdDiscoverer discoverer;

    static AndroidNsdManager getInstance() {
        if (instance == null) {
            synchronized (AndroidNsdManager.class) {
                if (instance == null) {
                    instance = new AndroidNsdManager();
                }
            }
        }
        return instance;
    }

    private AndroidNsdManager() {
    }

    @Override
    public void start(NsdEventListener eventListener) throws PrinterException {
        // A null listener is a caller error. A missing context or NsdManager is only logged, and
        // the method returns with started still false and no discoverer.
        if (eventListener == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        if (AndroidEnvironment.getAppContext() == null) {
            logger.error("init() -> 上下文为空");
            return;
        }

        nsdManager = (NsdManager) AndroidEnvironment.getAppContext().getSystemService(Context.NSD_SERVICE);
        if (nsdManager == null) {
            logger.error("init() -> mNsdManager获取失败");
            return;
        }
        //创建线程池
        if (!CommonUtils.isServiceActive(resolveExecutor)) {
            // One worker with a queue of 1000; when the queue is full, DiscardOldestPolicy drops
            // the oldest pending resolve to admit the newest. An executor still active from an
            // earlier start is reused rather than replaced.
            resolveExecutor = new ThreadPoolExecutor(
                    1,
                    1,
                    10,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(1000),
                    new NamedThreadFactory("mNsdResolveExecutor"),
                    new ThreadPoolExecutor.DiscardOldestPolicy());
        }
        if (discoverer != null) {
            discoverer.destroy();
        }
        // The discoverer is constructed with the resolver, so the resolver must be built first.
        resolver = new NsdResolver(nsdManager, resolveExecutor, eventListener);
        discoverer = new NsdDiscoverer(nsdManager, resolver, eventListener);

        // Set before the sync begins, so setStateCallback is accepted as soon as discovery runs.
        started.set(true);

        discoverer.startScheduledSync();
    }

    @Override
    public void shutdown() {
        started.set(false);
        // When start never completed, nothing is torn down beyond clearing the flag.
        if (nsdManager != null && discoverer != null && resolver != null) {
            discoverer.destroy();
            if (CommonUtils.isServiceActive(resolveExecutor)) {
                // shutdownNow interrupts the worker and drops queued resolves, and the next start
                // builds a new executor.
                resolveExecutor.shutdownNow();
            }
            resolver = null;
            discoverer = null;
            nsdManager = null;
        }
    }

    @Override
    public boolean isCompatible() {
        //网络发现服务是否兼容
        if (Environment.getConfig().isOffLine()) {
            return true;
        }
        // An offline configuration counts as compatible; otherwise a system property decides, and
        // it defaults to false when absent, empty or not "true".
        String ret = PlatformUtils2.getSystemProperty("ro.nsd.meituan", "false");
        return PrinterTextUtils.isEmpty(ret) ? false : Boolean.parseBoolean(ret);
    }

    @Override
    public void restartSearch(long nowInMs) {
        // Requires a successful start, since discoverer is only assigned there; before that this
        // call throws NullPointerException.
        discoverer.setLastNotifyTime(nowInMs);
    }

    @Override
    public void setStateCallback(ClearCallback callback) {
        if (nsdManager != null && discoverer != null && started.get()) {
            discoverer.setCallback(callback);
        }
    }
}
