/*
 * Forwards PeripheralInfo objects one at a time to a MonitorChannel on a single scheduled
 * background thread. The flag, channel and executor are static, so every instance shares them, and
 * lock guards each change to them. start records the channel and makes the executor. report queues
 * a send only while started. stop clears the flag and discards queued sends.
 */
package com.sankuai.erp.peripheral.monitor;

import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralInfo;
import com.sankuai.peripheral.util.ThreadPools;

import java.util.Collections;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Peripheral信息汇报
 *
 */
public class PeripheralReporter {

    private static final Object lock = new Object();
    private static ScheduledExecutorService executor;

    private static volatile boolean started = false;
    private static MonitorChannel sink;

    /**
     * 初始化汇报
     * @param sink 汇报信道
     */
    public void start(MonitorChannel sink) {
        synchronized (lock) {
            // A repeated start without a stop in between is ignored, so the first channel given
            // stays in use.
            if (!started) {
                started = true;
                PeripheralReporter.sink = sink;
                // After stop has shut the executor down, the next start creates a new one.
                if (ThreadPools.isInactive(executor)) {
                    executor = ThreadPools.newSingleScheduled("EventReporter");
                }
            }
        }
    }

    /**
     * 上报（无缓存，无批量，逐条上报）
     * @param info PeripheralInfo
     */
    public void report(final PeripheralInfo info) {
        synchronized (lock) {
            if (info != null && started) {
                executor.execute(new MonitorTask() {

                    @Override
                    protected void execute() {
                        // Each task sends a one-element list, so nothing is batched.
                        sink.onReceive(Collections.singletonList(info));
                    }
                });
            }
        }
    }

    /**
     * 停止上报，并丢弃尚未执行的上报任务
     */
    public void stop() {
        synchronized (lock) {
            started = false;
            if (ThreadPools.isActive(executor)) {
                // shutdownNow drops tasks still in the queue, and reports made after this are not
                // queued because started is false.
                executor.shutdownNow();
            }
        }
    }
}
