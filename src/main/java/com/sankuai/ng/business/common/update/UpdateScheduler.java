/*
 * 定时检查更新：start 后每 30 分钟做一次自动检查（不提示无新版本），stop 停止。
 */
package com.sankuai.ng.business.common.update;

import com.sankuai.ng.common.threadpool.ThreadPools;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class UpdateScheduler {

    private static final long PERIOD_MINUTES = 30;

    /**
     * Set by start and cleared by stop; both are synchronized, so two starts cannot schedule
     * twice.
     */
    private ScheduledFuture<?> future;

    /**
     * 检查用的环境由 UpdateManager 持有，这里不另存
     */
    public UpdateScheduler(UpdateEnvironment environment) {
    }

    public synchronized void start() {
        if (future != null) {
            return;
        }
        // The first check runs 30 minutes after start, not at once; if a run throws, the executor
        // cancels all later runs.
        future = ThreadPools.getScheduledExecutor().scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                UpdateManager.getInstance().checkUpdate(false);
            }
        }, PERIOD_MINUTES, PERIOD_MINUTES, TimeUnit.MINUTES);
    }

    public synchronized void stop() {
        if (future != null) {
            // false lets a check already running finish; clearing the field lets start schedule
            // again.
            future.cancel(false);
            future = null;
        }
    }
}
