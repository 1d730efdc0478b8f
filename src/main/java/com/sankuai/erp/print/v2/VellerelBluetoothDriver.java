/*
 * Bluetooth printer driver tied to one fixed device, with its own monitor that keeps reconnecting
 * while the driver is neither connecting nor OK. The BluetoothDriver base supplies connect, status
 * and updateStatus. This subclass chooses the byte builder, the channel, a
 * VellerelBluetoothTransmitter and a JobCleaner. That cleaner pairs a single-thread scheduled
 * reconnect task with a Bluetooth adapter state listener. start adds both and stop removes both,
 * so the two calls belong together.
 */
package com.sankuai.erp.print.v2;

import android.bluetooth.BluetoothAdapter;

import com.sankuai.erp.core.AsyncTask;
import com.sankuai.erp.core.NamedThreadFactory;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.JobBuilder;
import com.sankuai.erp.core.driver.JobCleaner;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.print.driver.bluetooth.AndroidBluetoothService;
import com.sankuai.erp.print.driver.bluetooth.BluetoothChannel;
import com.sankuai.erp.print.driver.bluetooth.BluetoothDriver;
import com.sankuai.erp.print.driver.bluetooth.BluetoothException;
import com.sankuai.erp.print.driver.bluetooth.VellerelBluetoothTransmitter;
import com.sankuai.erp.print.utils.PrintProcessors;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @description: 蓝牙打印机
 */
public class VellerelBluetoothDriver extends BluetoothDriver {
    /**
     * The fixed device address handed to every BluetoothChannel this driver creates.
     */
    private static final String BLUETOOTH_ADDRESS = "00:01:02:03:0A:0B";
    private static final Logger2 log = LoggerFactory2.getLogger("VellerelBluetoothDriver");

    @Override
    protected JobBuilder createDriver() {
        return startTransmitter();
    }


    public VellerelBluetoothDriver(String puid, DriverParams parameter, ChannelParamsProvider connectionInfo, DriverType printerType, DriverInstructionSet instructionSet) {
        super(puid, parameter, connectionInfo, printerType, instructionSet);
    }

    @Override
    protected ByteArrayJobBuilder startTransmitter() {
        // When isAecrC9Device is true, the base class builder is used; otherwise a
        // ByteArrayJobBuilder is built with the chained processor for the instruction set. Either
        // way, createTransmitter casts deviceDriver to ByteArrayJobBuilder.
        return PrintProcessors.isAecrC9Device()
                ? super.startTransmitter()
                : new ByteArrayJobBuilder(jobStorage, PrintProcessors.createChainedProcessor(instructionSet));
    }

    @Override
    protected JobCleaner createJobHandler() {
        return new JobCleaner() {
            // Created in start and shut down in stop; it is null before the first start.
            private ScheduledThreadPoolExecutor executor;
            // Runs on the executor after each monitor interval and calls connect again whenever
            // status is anything other than CONNECTING or OK, for example BLUETOOTH_OFF.
            private AsyncTask monitorTask = new AsyncTask() {
                @Override
                public void runTask() {//监控任务处理》》其实就是连接任务的再处理
                    if (status != DriverStatus.CONNECTING && status != DriverStatus.OK) {
                        log.error("Monitor try connect");
                        connect();
                    } else {
                        // Reached when a connection is already in progress or established, so no
                        // extra connect is started on this tick.
                        executor.remove(this); // 移除任务，释放Runnable对象
                    }
                }
            };

            // When the adapter reports STATE_ON, a connect is started. Any other state tries to
            // switch Bluetooth on again and marks the driver BLUETOOTH_OFF, whether or not
            // enabling succeeded.
            private AndroidBluetoothService.StateListener stateListener = new AndroidBluetoothService.StateListener() {
                @Override
                public void onStateChanged(int state) {
                    log.error("Monitor onBluetoothStateChange: {}", state);
                    if (BluetoothAdapter.STATE_ON == state) {
                        connect();
                    } else {
                        try {
                            // A BluetoothException is only logged; the status below is still set
                            // to BLUETOOTH_OFF.
                            AndroidBluetoothService.enableBluetooth();
                        } catch (BluetoothException e) {
                            log.error("Monitor onBluetoothStateChange", e);
                        }
                        updateStatus(DriverStatus.BLUETOOTH_OFF);
                    }
                }
            };


            @Override
            public void start() {
                //首先判断状态：监听+创建
                if (!CommonUtils.isPoolActive(executor)) {
                    AndroidBluetoothService.addStateListener(stateListener);
                    // One thread is enough because the scheduled task is the only work. The
                    // initial delay of 0 runs the first reconnect check immediately.
                    executor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory(
                            "VellerelBluetoothDriverMonitorExecutor"), new ThreadPoolExecutor.DiscardOldestPolicy());
                    executor.scheduleWithFixedDelay(monitorTask, 0, connectionParameter.getMonitorInterval(), TimeUnit.MILLISECONDS);//固定延迟：上次执行结束后再等待间隔执行下一次
                }
            }

            @Override
            public void stop() {
                //移除状态监听+关闭Pool
                AndroidBluetoothService.removeStateListener(stateListener);
                if (CommonUtils.isPoolActive(executor)) {
                    executor.shutdownNow();
                }
            }
        };
    }

    @Override
    protected DataSender createConnectionHandler() {
        // Each call creates a new channel for the same fixed address.
        return new BluetoothChannel(BLUETOOTH_ADDRESS);
    }

    @Override
    protected Transmitter createTransmitter() {
        return new VellerelBluetoothTransmitter(puid, jobStorage, configProvider, jobQueue, (ByteArrayJobBuilder) deviceDriver, connectionHandler, this, configWrapper);
    }


    @Override
    public Logger2 createLogger() {
        return log;
    }


}
