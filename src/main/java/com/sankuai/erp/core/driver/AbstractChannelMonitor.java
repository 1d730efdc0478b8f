/*
 * Polls channel status on one background thread. start creates a single-thread scheduler that
 * calls reportStatus at once and then again after each delay, and stop interrupts that thread.
 * Subclasses supply reportStatus and can publish results through listener.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.NamedThreadFactory;
import com.sankuai.erp.core.SafeRunnable;
import com.sankuai.erp.core.utils.CommonUtils;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AbstractChannelMonitor implements ChannelMonitorControl {

    protected final DriverListener listener;
    private final int periodMillis;
    private ScheduledThreadPoolExecutor executor;

    public AbstractChannelMonitor(DriverListener listener, int periodMillis) {
        this.listener = listener;
        this.periodMillis = periodMillis;
    }

    @Override
    public void start() {
        // Calling start again while the pool is still running keeps the existing schedule instead
        // of adding a second poller.
        if (CommonUtils.isPoolActive(executor)) {
            return;
        }

        executor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("ChannelMonitorExecutor")
                , new ThreadPoolExecutor.DiscardOldestPolicy());
        // Fixed delay means each poll begins periodMillis after the previous one ends, so runs of
        // reportStatus never overlap.
        executor.scheduleWithFixedDelay(new SafeRunnable() {
            @Override
            public void doWork() {
                reportStatus();
            }
        }, 0, periodMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void stop() {
        if (CommonUtils.isPoolActive(executor)) {
            executor.shutdownNow();
        }
    }

    protected abstract void reportStatus();
}
