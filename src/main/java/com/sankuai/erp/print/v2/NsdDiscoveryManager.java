/*
 * Supplies the NSD backend used by NsdManager2. startDiscovery gets the system NsdManager from the
 * app context, makes sure a single-thread resolve pool is running, builds an NsdResolver and an
 * NsdDiscoverer tied to the caller's callback, and then sets the static initialized flag.
 * awaitStop is where discovery of "_mtethprinter._tcp" actually begins, and only while that flag
 * is set. stop pauses the discoverer. restart clears the flag, stops the discoverer, shuts down
 * the pool and drops all three references, so startDiscovery must run again before discovery can
 * resume. isCompatible decides from a system property whether this backend applies.
 */
package com.sankuai.erp.print.v2;

import android.content.Context;
import android.net.nsd.NsdManager;

import com.sankuai.erp.core.NamedThreadFactory;
import com.sankuai.erp.core.NsdManager2;
import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.StringUtils2;
import com.sankuai.erp.print.utils.PlatformUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Android系统NSD(Network Service Discovery)管理者
 */
public final class NsdDiscoveryManager implements NsdManager2.NsdBackend {

    /**
     * 日志器
     */
    private static final Logger log = LoggerFactory.getLogger("AndroidNsdManager");

    /**
     * Created lazily by getInstance, which checks it again under a lock on the class.
     */
    private static NsdDiscoveryManager instance;

    /**
     * 是否已初始化
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * 系统NSD服务
     */
    private NsdManager nsdManager;

    /**
     * Both are rebuilt on every successful startDiscovery and nulled by restart; the discoverer is
     * constructed with the resolver and the same callback.
     */
    private NsdDiscoverer nsdDiscoverer;
    private NsdResolver nsdResolver;

    /**
     * 解析服务线程池,使用单线程
     */
    private ThreadPoolExecutor resolveExecutor;

    /**
     * Double-checked creation: the unsynchronized check avoids locking once the instance exists,
     * and the second check inside the lock stops two threads from each creating one.
     */
    static NsdDiscoveryManager getInstance() {
        if (instance == null) {
            synchronized (NsdDiscoveryManager.class) {
                if (instance == null) {
                    instance = new NsdDiscoveryManager();
                }
            }
        }
        return instance;
    }

    private NsdDiscoveryManager() {
    }

    @Override
    public void startDiscovery(NsdManager2.NsdInfoCallback callback) throws PrinterException {
        // Only a null callback throws PARAM_ERROR. A missing context or NsdManager just logs and
        // returns, leaving initialized unchanged, so a later awaitStop does nothing.
        if (callback == null) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }
        if (AndroidEnvironment.getAppContext() == null) {
            log.error("init() -> 上下文为空");
            return;
        }
        nsdManager = (NsdManager) AndroidEnvironment.getAppContext().getSystemService(Context.NSD_SERVICE);
        if (nsdManager == null) {
            log.error("init() -> mNsdManager获取失败");
            return;
        }
        // 初始化解析服务运行线程池
        if (!CommonUtils.isPoolRunning(this.resolveExecutor)) {
            // A pool that is still running, for example after stop, is reused. The pool has one
            // worker and a 1000-entry queue, and DiscardOldestPolicy drops the oldest queued
            // resolve once 1000 are waiting. Because core size equals max size, the 10 ms
            // keep-alive never ends the worker.
            this.resolveExecutor = new ThreadPoolExecutor(1, 1, 10L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(1000),
                    new NamedThreadFactory("mNsdResolveExecutor"),
                    new ThreadPoolExecutor.DiscardOldestPolicy()
            );
        }
        this.nsdResolver = new NsdResolver(this.nsdManager, this.resolveExecutor, callback);
        this.nsdDiscoverer = new NsdDiscoverer(this.nsdManager, this.nsdResolver, callback);
        // Set last, so awaitStop can only start discovery once the resolver and discoverer exist.
        initialized.set(true);
    }


    @Override
    public void restart() {
        // Cleared before the null checks, so the flag ends up false even when startDiscovery never
        // completed.
        initialized.set(false);
        if (nsdManager == null || nsdDiscoverer == null || nsdResolver == null) {
            return;
        }
        this.nsdDiscoverer.stop();
        if (CommonUtils.isPoolRunning(this.resolveExecutor)) {
            // shutdownNow interrupts the worker and discards any queued resolves.
            this.resolveExecutor.shutdownNow();
        }
        this.nsdResolver = null;
        this.nsdDiscoverer = null;
        this.nsdManager = null;
    }

    /**
     * 停止服务
     */
    @Override
    public void stop() {
        log.info("stopService() :停止服务");
        if (this.nsdManager != null && this.nsdDiscoverer != null) {
            // Pauses instead of stopping, and keeps the objects and the flag, so a later awaitStop
            // can discover again without another startDiscovery.
            this.nsdDiscoverer.pause();
        }
    }


    @Override
    public void awaitStop() throws InterruptedException {
        log.info("startService() :启动服务:isInit={}", initialized.get());
        if (this.nsdDiscoverer != null && initialized.get()) {
            // After restart the discoverer is null and the flag is false, so nothing happens here
            // until startDiscovery runs again.
            this.nsdDiscoverer.discover("_mtethprinter._tcp", 1);
        }
    }

    @Override
    public boolean isCompatible() {
        // A missing property defaults to "false". Boolean.parseBoolean ignores case, so "TRUE"
        // enables this backend, while any other text, such as "yes", disables it.
        String nsdProperty = PlatformUtils.getSystemProperty("ro.nsd.meituan", "false");
        if (StringUtils2.isEmpty(nsdProperty)) {
            return false;
        }
        return Boolean.parseBoolean(nsdProperty);
    }

}
