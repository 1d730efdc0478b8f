/*
 * Polls a printer channel on one background thread and pushes the results into the driver: first
 * the channel status, then the hardware information. Each poll starts interval milliseconds after
 * the previous one ends. start may be called repeatedly, and stop ends the thread.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.NamedThreadFactory;
import com.sankuai.erp.core.SafeRunnable;
import com.sankuai.erp.core.utils.CommonUtils;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * channel 监视器
 */
public class ChannelMonitor implements JobCleaner {

    private final int interval;
    protected final DataSender printer;
    protected final DriverApi hardware;

    private ScheduledThreadPoolExecutor executor;

    public ChannelMonitor(final DataSender printer, final DriverApi hardware, final int interval) {
        this.printer = printer;
        this.hardware = hardware;
        this.interval = interval;
    }

    @Override
    public void start() {
        // While the current pool is still active, the schedule is already running, so a second
        // call does not add another.
        if (CommonUtils.isPoolActive(executor)) {
            return;
        }

        executor = new ScheduledThreadPoolExecutor(
                1,
                new NamedThreadFactory("ChannelMonitorExecutor"),
                new ThreadPoolExecutor.DiscardOldestPolicy());

        executor.scheduleWithFixedDelay(new SafeRunnable() {
            @Override
            public void doWork() {
                //发送探测指令，并获取状态
                checkChannel();
            }
        }, 0, interval, TimeUnit.MILLISECONDS);
    }

    @Override
    public void stop() {
        if (executor != null) {
            // shutdownNow interrupts a poll that is in progress, and a later start builds a new
            // pool.
            executor.shutdownNow();
        }
    }

    protected void checkChannel() {
        hardware.updateStatus(printer.monitor());
        //硬件信息查询
        hardware.updateHardWareInfo(printer.queryDriverHardWareInfo());
    }
}
