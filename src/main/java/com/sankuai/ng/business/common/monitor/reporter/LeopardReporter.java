/*
 * Entry point of the Leopard report pipeline. init stores the environment provider and starts the
 * ReportEventHandler worker; report then queues each message in MessageManager for that worker to
 * send. The handler reads the provider for common info, the debug flag and the local event store.
 */
package com.sankuai.ng.business.common.monitor.reporter;

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.business.common.monitor.reporter.cache.MessageManager;
import com.sankuai.ng.business.common.monitor.reporter.cache.ReportEventHandler;
import com.sankuai.ng.common.log.Logger2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 豹眼监控上报能力
 *
 */
public final class LeopardReporter {

    private static final String TAG = "LeopardReport::Reporter";

    /**
     * Gates report, so nothing is queued before a provider exists.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    private ReportEnvironmentProvider environmentProvider;

    private LeopardReporter() {
    }

    public static LeopardReporter getInstance() {
        return ReporterHolder.INSTANCE;
    }

    /**
     * 上报初始化方法
     */
    public void init(ReportEnvironmentProvider provider) {
        if (provider == null) {
            Logger2.warn(TAG, "IReportEnvironmentProvider is null, skip init");
            return;
        }
        // The provider is stored before the worker starts, because the worker reads it through
        // getEnvironmentProvider.
        this.environmentProvider = provider;
        ReportEventHandler.getInstance().startWorker();
        initialized.set(true);
    }

    /**
     * 真正的内部上报业务逻辑
     */
    public void report(CommonBusinessInfo message) {

        // Messages sent before init are dropped with a warning, not buffered.
        if (!initialized.get()) {
            Logger2.warn(TAG, "reporter not init , skip report");
            return;
        }
        MessageManager.getInstance().commitEvent(message);
    }

    /**
     * true时逐条上报，false时批量上报
     */
    public void setCacheEnabled(boolean cacheFlag) {
        // The flag is inverted: true gives a batch size of 1, so each message is sent alone; false
        // gives batches of up to 20.
        ReportEventHandler.getInstance().setBatchMode(!cacheFlag);
    }

    public ReportEnvironmentProvider getEnvironmentProvider() {
        return environmentProvider;
    }

    private static final class ReporterHolder {
        private static final LeopardReporter INSTANCE = new LeopardReporter();
    }
}
