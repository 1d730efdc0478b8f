/*
 * Sends prepared print jobs and cash-drawer jobs to a Bluetooth printer. Each method asks the
 * builder (channel) to build the job and receives the bytes through a callback. Plain instruction
 * bytes go straight to the BluetoothChannel, while rendered content is written in chunks whose
 * size and pacing depend on whether it is a bitmap. Print jobs also feed the monitoring registry
 * and reporter and then report DONE or TIMEOUT, while cash-drawer jobs report only DONE or FAULT.
 * Bytes are sent only when the inherited lock is a BluetoothChannel.
 */
package com.sankuai.erp.print.driver.bluetooth;

import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.driver.AbstractTransmitter;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.DriverApi;
import com.sankuai.erp.core.driver.DriverContext;
import com.sankuai.erp.core.driver.JobQueue;
import com.sankuai.erp.core.monitor.MonitorCacheRegistry;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * 蓝牙打印机 数据传输
 */
public class BluetoothTransmitter extends AbstractTransmitter<ByteArrayJobBuilder> {

    private static final Logger2 LOGGER = LoggerFactory2.getLogger("BluetoothTransmitter");

    public BluetoothTransmitter(String puid, DriverContext jobStorage,
                                ChannelParamsProvider channelParamsProvider, JobQueue jobQueue,
                                ByteArrayJobBuilder deviceDriver, DataSender connectionHandler, DriverApi driverApi,
                                DriverConfigWrapper configWrapper) {
        super(puid, jobStorage, channelParamsProvider, jobQueue, deviceDriver, connectionHandler, driverApi,
                configWrapper);
    }

    @Override
    protected boolean onTransmit3(final PrintJobWrapper jobWrapper) {
        boolean result = true;
        // If lock is any other type no bytes are sent, no status is reported and the job counts as
        // failed through the false return.
        if (lock instanceof BluetoothChannel) {
            final BluetoothChannel bluetoothChannel = (BluetoothChannel) lock;
            try {
                // build drives the whole job through the callback before returning, so reaching
                // the reporting lines means every write and render call returned without throwing.
                channel.build(jobWrapper, new ByteArrayJobBuilder.ByteArrayCallback() {
                    @Override
                    public void write(byte[] buffer) throws Exception {
                        bluetoothChannel.write(buffer);
                        // Counted after the write returns, so the job's monitored size covers only
                        // bytes already handed to the channel.
                        MonitorCacheRegistry.addTransmitDataSize(jobWrapper.getJobId(), buffer.length);
                    }

                    @Override
                    public void render(byte[] buffer, ReceiptRenderType type) throws Exception {
                        // Rendered data uses a chunk size from getBuffer and a pause from
                        // calcTransmitInterval, both chosen by the bitmap flag; the pause also
                        // depends on the buffer length.
                        bluetoothChannel.writeChunked(buffer, getBuffer(type.isBitmap()),
                                calcTransmitInterval(buffer.length, type.isBitmap()));
                        MonitorCacheRegistry.addTransmitDataSize(jobWrapper.getJobId(), buffer.length);
                    }
                });
                PrinterMonitorReporter.getInstance().reportJobTransferWithoutMessage(jobWrapper.getPuid(),
                        jobWrapper.getJobId(), true);
                jobStatusReporter.onJobStatus(jobWrapper.getJobId(), JobStatus.DONE);
            } catch (Exception e) {
                LOGGER.error("onTransmit() exception", e);
                MonitorCacheRegistry.recordJobException(jobWrapper, e);
                PrinterMonitorReporter.getInstance().reportJobTransferWithoutMessage(jobWrapper.getPuid(),
                        jobWrapper.getJobId(), false);
                jobStatusReporter.onJobStatus(jobWrapper.getJobId(), JobStatus.TIMEOUT);
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    protected void onOpenCashBox2(PrintJobWrapper wrapper) {
        if (lock instanceof BluetoothChannel) {
            final BluetoothChannel bluetoothChannel = (BluetoothChannel) lock;
            try {
                // Same build path as a print job, but without data-size accounting or transfer
                // reports.
                channel.build(wrapper, new ByteArrayJobBuilder.ByteArrayCallback() {
                    @Override
                    public void write(byte[] buffer) throws Exception {
                        bluetoothChannel.write(buffer);
                    }

                    @Override
                    public void render(byte[] buffer, ReceiptRenderType type) throws Exception {
                        bluetoothChannel.writeChunked(buffer, getBuffer(type.isBitmap()),
                                calcTransmitInterval(buffer.length, type.isBitmap()));
                    }
                });
                jobStatusReporter.onJobStatus(wrapper.getJobId(), JobStatus.DONE);
            } catch (Exception e) {
                LOGGER.error("onOpenCashBox() exception", e);
                // A cash-drawer failure is logged and reported as FAULT; unlike a print job,
                // nothing is returned to the caller.
                jobStatusReporter.onJobStatus(wrapper.getJobId(), JobStatus.FAULT);
            }
        }
    }
}
