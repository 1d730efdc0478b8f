/*
 * Delivers NetworkState values one at a time to a NetworkStateListener on a single worker thread.
 * Each instance has its own state, guarded by synchronized methods. start sets the listener and
 * makes the pool. report queues a delivery while started. stop discards pending deliveries. With a
 * queue of 1024 and DiscardOldestPolicy, a burst of reports drops the oldest queued states, not
 * new ones.
 */
package com.sankuai.erp.peripheral.monitor;

import com.sankuai.erp.peripheral.monitor.bean.NetworkState;

import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 网络状态上报
 */
public class NetworkStateReporter {

    private ThreadPoolExecutor executor;
    private volatile boolean started = false;
    private NetworkStateListener listener;

    public synchronized void start(NetworkStateListener listener) {
        if (!started) {
            started = true;
            this.listener = listener;
            if (!isActive(executor)) {
                // One thread at most, with a bounded queue of 1024. When the queue is full, the
                // oldest waiting report is dropped to admit the new one.
                executor = new ThreadPoolExecutor(1, 1, 5L, TimeUnit.MINUTES,
                    new LinkedBlockingQueue<Runnable>(1024),
                    new NamedThreadFactory("NetworkStateReporter"),
                    new ThreadPoolExecutor.DiscardOldestPolicy());

                // The lone thread exits after five idle minutes and is recreated on the next
                // report.
                executor.allowCoreThreadTimeOut(true);
            }
        }
    }

    public synchronized void report(final NetworkState state) {
        if (state != null && started) {
            executor.execute(new MonitorTask() {
                @Override
                protected void execute() {
                    // The listener always receives a one-element list.
                    listener.onNetworkStates(Collections.singletonList(state));
                }
            });
        }
    }

    public synchronized void stop() {
        started = false;
        if (isActive(executor)) {
            // shutdownNow also drops any reports still queued.
            executor.shutdownNow();
        }
    }

    /**
     * A pool that is shut down, terminating or terminated counts as inactive, so start after stop
     * builds a new pool.
     */
    private boolean isActive(ThreadPoolExecutor executor) {
        return executor != null
                && !executor.isShutdown()
                && !executor.isTerminating()
                && !executor.isTerminated();
    }
}
