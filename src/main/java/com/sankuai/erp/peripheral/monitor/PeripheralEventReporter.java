/*
 * Delivers PeripheralInfo records to one callback on a single background thread between start and
 * stop. start stores the callback and creates the executor if none is active. report queues one
 * task per record, each handing the callback a one-element list. stop clears the running flag and
 * shuts the executor down. All three methods are synchronized on the reporter, so they never
 * interleave.
 */
package com.sankuai.erp.peripheral.monitor;

import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralInfo;

import java.util.Collections;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public class PeripheralEventReporter {
    private PeripheralInfoCallback listener;

    private ScheduledThreadPoolExecutor executor;

    private volatile boolean running = false;

    public synchronized void start(PeripheralInfoCallback listener) {
        if (running) {
            return; //不需要重复启动
        }
        running = true;
        this.listener = listener;

        // After stop the old executor is shut down, so a restart builds a new one.
        if (!this.isActive(executor)) {
            executor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("EventReporterExecutor"), new ThreadPoolExecutor.DiscardOldestPolicy());
        }
    }

    public synchronized void report(final PeripheralInfo info) {
        if (info == null || !running) {
            return; //无数据或未启动
        }
        // The task reads the listener field when it runs, not when it is queued. MonitorTask
        // prints any Exception thrown by the callback.
        executor.execute(new MonitorTask() {
            @Override
            protected void execute() {
                listener.onInfoReported(Collections.singletonList(info));
            }
        });
    }

    public synchronized void stop() {
        running = false;

        if (this.isActive(executor)) {
            // shutdownNow interrupts a delivery in progress and drops queued ones, so reports made
            // just before stop may never reach the callback.
            executor.shutdownNow();
        }
    }

    private boolean isActive(ThreadPoolExecutor executor) {
        return executor != null && !executor.isShutdown() && !executor.isTerminating() && !executor.isTerminated();
    }
}
