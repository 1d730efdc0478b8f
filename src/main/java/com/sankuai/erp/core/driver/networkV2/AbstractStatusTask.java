/*
 * Periodic status task over a channel C: start schedules checkAndReconnect on one thread at the
 * connection's monitor interval (each run starts one interval after the previous ends), stop ends
 * it. Subclasses sample the channel in checkAndReconnect and report what they see through LOG,
 * which logs each change and passes status and hardware info on to the driver.
 */
package com.sankuai.erp.core.driver.networkV2;

import com.sankuai.erp.core.NamedThreadFactory;
import com.sankuai.erp.core.SafeRunnable;
import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.DriverApi;
import com.sankuai.erp.core.driver.Transport;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AbstractStatusTask<C extends BaseNetworkDriver> implements Transport {

    protected final C channel;
    protected final DriverApi driverApi;
    protected final ConnectionParameter connectionParameter;
    protected final StatusRecorder LOG;

    private ScheduledThreadPoolExecutor executor;

    public AbstractStatusTask(C channel, DriverApi driverApi, ConnectionParameter connectionParameter) {
        this.channel = channel;
        this.driverApi = driverApi;
        this.connectionParameter = connectionParameter;
        this.LOG = new StatusRecorder(getClass().getSimpleName());
    }

    @Override
    public synchronized void start() {
        if (CommonUtils.isPoolActive(executor)) {
            return;
        }
        executor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("StatusTaskExecutor"),
                new ThreadPoolExecutor.DiscardOldestPolicy());
        executor.scheduleWithFixedDelay(new SafeRunnable() {
            @Override
            public void doWork() {
                checkAndReconnect();
            }
        }, 0, connectionParameter.getMonitorInterval(), TimeUnit.MILLISECONDS);
    }

    @Override
    public synchronized void stop() {
        if (CommonUtils.isPoolActive(executor)) {
            executor.shutdownNow();
        }
    }

    /**
     * 检查通道状态，按需重连
     */
    protected abstract void checkAndReconnect();

    /**
     * 记录并上报状态、硬件信息（变化时打日志）
     */
    protected class StatusRecorder {
        private final Logger2 logger;
        private volatile DriverStatus lastStatus;

        StatusRecorder(String name) {
            this.logger = LoggerFactory2.getLogger(name);
        }

        public void recordStatus(DriverStatus status) {
            if (status != lastStatus) {
                logger.info("status {} -> {}", lastStatus, status);
                lastStatus = status;
            }
            driverApi.updateStatus(status);
        }

        public void recordHardWareInfo(DriverHardWareInfo hardWareInfo) {
            driverApi.updateHardWareInfo(hardWareInfo);
        }
    }
}
