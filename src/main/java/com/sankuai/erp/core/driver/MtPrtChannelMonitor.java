/*
 * Keeps both sockets of a dual-socket printer channel alive using two single-thread schedulers.
 * The monitor task polls every interval ms, forwards the status and hardware info to the driver,
 * and reconnects the monitor socket on DISCONNECT. The data task checks the data socket every 5
 * seconds and reconnects it on any error. The data check holds the printer object's monitor, so it
 * cannot interleave with other code that locks the same object. printer must be a
 * DualSocketChannel, since both tasks cast it.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.NamedThreadFactory;
import com.sankuai.erp.core.SafeRunnable;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.network.DualSocketChannel;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MtPrtChannelMonitor implements JobCleaner {

    /**
     * Fixed period of the data-socket check, independent of interval.
     */
    private static final int DATA_CHANNEL_INTERVAL_MS = 5 * 1000;
    /**
     * 日志
     */
    private final static Logger2 log = LoggerFactory2.getLogger("MtPRTChannelMonitor");
    protected final DataSender printer;
    protected final DriverApi hardware;
    private final int interval;
    private ScheduledThreadPoolExecutor monitorExecutor;
    private ScheduledThreadPoolExecutor dataMonitorExecutor;

    public MtPrtChannelMonitor(final DataSender printer, final DriverApi hardware, final int interval) {
        this.printer = printer;
        this.hardware = hardware;
        this.interval = interval;
    }

    @Override
    public void start() {
        // Each pool is recreated only when it is not active, so start can be called again after
        // stop, or called repeatedly, without doubling the tasks.
        if (!CommonUtils.isPoolActive(monitorExecutor)) {
            monitorExecutor = new ScheduledThreadPoolExecutor(
                    1,
                    new NamedThreadFactory("ChannelMonitorExecutor"),
                    new ThreadPoolExecutor.DiscardOldestPolicy());

            monitorExecutor.scheduleWithFixedDelay(new SafeRunnable() {
                @Override
                public void doWork() {
                    // 发送探测指令，并获取状态
                    checkChannel((DualSocketChannel) printer);
                }
            }, 0, interval, TimeUnit.MILLISECONDS);
        }

        if (!CommonUtils.isPoolActive(dataMonitorExecutor)) {
            dataMonitorExecutor = new ScheduledThreadPoolExecutor(
                    1,
                    new NamedThreadFactory("DataChannelMonitorExecutor"),
                    new ThreadPoolExecutor.DiscardOldestPolicy());

            //5秒检测一次
            dataMonitorExecutor.scheduleWithFixedDelay(new SafeRunnable() {
                @Override
                public void doWork() {
                    DualSocketChannel channel = (DualSocketChannel) printer;
                    // 定时检测数据通道状态
                    log.info("keepDataSocketAlive()->checkSocketStatus");
                    synchronized (printer) {
                        checkDataSocket(channel);
                    }
                }
            }, 0, DATA_CHANNEL_INTERVAL_MS, TimeUnit.MILLISECONDS);
        }
    }

    private void checkDataSocket(DualSocketChannel channel) {
        try {
            // Any exception from the check, not only a closed socket, triggers one reconnect
            // attempt; a failed reconnect is logged and tried again on the next 5-second tick.
            channel.checkDataSocket();
        } catch (Exception e) {
            log.error("keepDataSocketAlive()->checkSocketStatus error", e);
            try {
                channel.reconnectDataSocket();
            } catch (Exception e2) {
                log.error("keepChannelAlive 重新打开socket失败", e2);
            }
        }
    }

    @Override
    public void stop() {
        if (CommonUtils.isPoolActive(monitorExecutor)) {
            monitorExecutor.shutdownNow();
        }
        if (CommonUtils.isPoolActive(dataMonitorExecutor)) {
            dataMonitorExecutor.shutdownNow();
        }
    }

    /**
     * The parameter shadows the printer field and holds the same object, already cast.
     */
    protected void checkChannel(final DualSocketChannel printer) {
        //发送探测指令，并获取状态
        DriverStatus driverStatus = printer.monitor();
        hardware.updateStatus(driverStatus);
        //硬件信息查询
        hardware.updateHardWareInfo(printer.queryDriverHardWareInfo());
        // Status and hardware info are reported before the reconnect, so the driver sees
        // DISCONNECT even if the reconnect then succeeds. Reconnect failures are only logged and
        // retried on the next poll.
        if (DriverStatus.DISCONNECT == driverStatus) { //若断开 需要重新打开
            try {
                log.info("monitor()-> reConnectMonitorSocket() ->正在重连");
                printer.reconnectMonitorSocket();
            } catch (Exception e) {
                log.error("monitor()->reConnectMonitorSocket()->重连失败", e);
            }
        }
    }
}
