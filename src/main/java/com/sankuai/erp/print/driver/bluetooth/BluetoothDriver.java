/*
 * Drives a Bluetooth printer by plugging Bluetooth pieces into the shared printer-driver base. A
 * ByteArrayJobBuilder turns jobs into bytes through the parser for the configured instruction set.
 * A BluetoothTransmitter writes those bytes, and a BluetoothChannel is addressed by the Bluetooth
 * address taken from the puid. The job handler, once started, runs a single-thread scheduler whose
 * tick calls connect() while the status is neither CONNECTING nor OK, and it listens to
 * adapter-switch, ACL and bond events for this printer's address to update status. start() and
 * stop() bracket the listener registrations and the scheduler's life.
 */
package com.sankuai.erp.print.driver.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.sankuai.erp.core.AbstractPrinterDriver;
import com.sankuai.erp.core.AsyncTask;
import com.sankuai.erp.core.NamedThreadFactory;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.InstructionParserFactory;
import com.sankuai.erp.core.driver.JobBuilder;
import com.sankuai.erp.core.driver.JobCleaner;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 蓝牙打印机驱动
 */
public class BluetoothDriver extends AbstractPrinterDriver {

    private static final Logger2 LOGGER = LoggerFactory2.getLogger("BluetoothDriver");

    public BluetoothDriver(String puid, DriverParams params,
                           ChannelParamsProvider channelParamsProvider, DriverType driverType, DriverInstructionSet instructionSet) {
        super(puid, params, channelParamsProvider, driverType, instructionSet);
    }

    @Override
    protected JobBuilder createDriver() {
        // Returns the builder from startTransmitter; createTransmitter later casts deviceDriver to
        // ByteArrayJobBuilder, so any override of startTransmitter must keep returning that type.
        return startTransmitter();
    }

    protected ByteArrayJobBuilder startTransmitter() {
        return new ByteArrayJobBuilder(jobStorage, InstructionParserFactory.create(instructionSet));
    }

    @Override
    protected Transmitter createTransmitter() {
        // Passes this driver in as the DriverApi and reuses the driver's job storage, queue and
        // connection handler, so the transmitter works on the same shared state as the rest of the
        // driver.
        return new BluetoothTransmitter(puid, jobStorage, configProvider, jobQueue,
                (ByteArrayJobBuilder) deviceDriver, connectionHandler, this, configWrapper);
    }

    @Override
    protected JobCleaner createJobHandler() {
        return new JobCleaner() {

            // Null until the first start() and replaced only when the previous pool is no longer
            // active, which is why onConnected checks it for null.
            private ScheduledThreadPoolExecutor executor;

            /** 定时检查状态任务 */
            private AsyncTask task = new AsyncTask() {
                @Override
                public void runTask() {
                    // While a connection attempt is running or the printer is OK the tick does not
                    // call connect(); every other status, such as DISCONNECT or BLUETOOTH_OFF,
                    // triggers a new attempt on each tick of the monitor interval.
                    if (status == DriverStatus.CONNECTING || status == DriverStatus.OK) {
                        executor.remove(this);
                    } else {
                        connect();
                    }
                }
            };

            /**
             * 蓝牙开关状态监听
             */
            private AndroidBluetoothService.StateListener stateListener = new AndroidBluetoothService.StateListener() {
                @Override
                public void onStateChanged(int state) {
                    if (BluetoothAdapter.STATE_ON == state) {
                        // 打开蓝牙开关之后如果蓝牙连接异常，则需要重新连接
                        connect();
                    } else {
                        // 关闭蓝牙开关时，及时将打印机连接状态变更为关闭状态
                        updateStatus(DriverStatus.BLUETOOTH_OFF);
                    }
                }
            };

            /**
             * 蓝牙连接或断开时及时更新打印机状态
             */
            private AndroidBluetoothService.AclListener aclListener = new AndroidBluetoothService.AclListener() {
                @Override
                public void onConnected(BluetoothDevice remoteDevice) {
                    // ACL events arrive for every remote device, so each callback first compares
                    // the event's address with the address derived from this driver's puid and
                    // ignores the rest.
                    if (TextUtils.equals(PuidUtils.getBluetoothAddress(puid), remoteDevice.getAddress())) {
                        // 有更新,则不重新连接
                        if (executor != null) {
                            executor.remove(task);
                        }
                    }
                }

                @Override
                public void onDisconnected(BluetoothDevice remoteDevice) {
                    if (TextUtils.equals(PuidUtils.getBluetoothAddress(puid), remoteDevice.getAddress())) {
                        // A drop seen while a connection attempt is running leaves CONNECTING in
                        // place; otherwise the status becomes DISCONNECT and the scheduled task
                        // will try to connect again.
                        if (status != DriverStatus.CONNECTING) {
                            updateStatus(DriverStatus.DISCONNECT);
                        }
                    }
                }

                @Override
                public void onBondStateChanged(BluetoothDevice remoteDevice) {
                    if (TextUtils.equals(PuidUtils.getBluetoothAddress(puid), remoteDevice.getAddress())) {
                        // Any bond change for this address marks the printer as DISCONNECT without
                        // looking at the new bond state.
                        updateStatus(DriverStatus.DISCONNECT);
                    }
                }
            };


            @Override
            public void start() {
                // 必须保证只启一个连接监控调度器，禁止出现多个
                if (!CommonUtils.isPoolActive(executor)) {
                    // Listeners are added only together with a new scheduler, so a repeated
                    // start() while the pool is active neither duplicates them nor creates a
                    // second scheduler.
                    AndroidBluetoothService.addStateListener(stateListener);
                    AndroidBluetoothService.addAclListener(aclListener);
                    // One worker thread with DiscardOldestPolicy: rejected work drops the oldest
                    // queued item instead of throwing.
                    executor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory(
                            "BluetoothDriverMonitorExecutor"), new ThreadPoolExecutor.DiscardOldestPolicy());
                    // Initial delay 0 runs the first connection check at once; later runs wait the
                    // monitor interval in milliseconds after the previous run ends.
                    executor.scheduleWithFixedDelay(task, 0, connectionParameter.getMonitorInterval(),
                            TimeUnit.MILLISECONDS);
                }
            }

            @Override
            public void stop() {
                // Listeners are removed on every stop(), even when no scheduler is running;
                // shutdownNow interrupts a running check and discards pending ticks, and the next
                // start() builds a fresh pool.
                AndroidBluetoothService.removeStateListener(stateListener);
                AndroidBluetoothService.removeAclListener(aclListener);
                if (CommonUtils.isPoolActive(executor)) {
                    executor.shutdownNow();
                }
            }
        };
    }

    @Override
    protected DataSender createConnectionHandler() {
        // The channel is bound to the Bluetooth address parsed from the puid, the same address the
        // ACL listener compares against.
        return new BluetoothChannel(PuidUtils.getBluetoothAddress(puid));
    }

    @Override
    public Logger2 createLogger() {
        return LOGGER;
    }
}
