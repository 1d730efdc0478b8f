/*
 * Wires an Android USB printer into the generic driver. It supplies an AndroidUsbChannel as the
 * data sender and an AndroidUsbTransmitter that works with a ByteArrayJobBuilder. It also supplies
 * a UsbDiagnosis and a job handler that listens for USB attach, detach and permission events.
 * Those events drive reconnects and status changes for the device whose key equals puid, while a
 * counter limits how often a permission denial triggers another connect. prepare() resets that
 * counter.
 */
package com.sankuai.erp.print.v2;

import android.hardware.usb.UsbDevice;

import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.AbstractPrinterDriver;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.driver.InstructionParserFactory;
import com.sankuai.erp.core.driver.JobBuilder;
import com.sankuai.erp.core.driver.JobCleaner;
import com.sankuai.erp.core.driver.Transmitter;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.concurrent.atomic.AtomicInteger;

public class AndroidUsbDriver extends AbstractPrinterDriver {
    private static final Logger2 LOG = LoggerFactory2.getLogger("AndroidUsbDriver");

    private static final int MAX_PERMISSION_DENIALS = 1;

    private AtomicInteger permissionDenyCount = new AtomicInteger(0);

    @Override
    protected JobBuilder createDriver() {
        return startTransmitter();
    }

    public AndroidUsbDriver(String puid, DriverParams params, ChannelParamsProvider channelDetail, DriverType driverType, DriverInstructionSet instructionSet) {
        super(puid, params, channelDetail, driverType, instructionSet);
    }

    @Override
    public void prepare() {
        resetPermissionDenyCount();
    }

    @Override
    protected Transmitter createTransmitter() {
        // The cast requires deviceDriver to be a ByteArrayJobBuilder, which is what
        // startTransmitter builds.
        return new AndroidUsbTransmitter(puid, jobStorage, configProvider, jobQueue, (ByteArrayJobBuilder) deviceDriver, connectionHandler, this, configWrapper);
    }

    @Override
    protected JobCleaner createJobHandler() {
        return new UsbPermissionWatcher();
    }

    @Override
    protected DataSender createConnectionHandler() {
        return new AndroidUsbChannel(puid, primaryFlowControl);
    }

    protected ByteArrayJobBuilder startTransmitter() {
        // The encoder is the instruction set's ESC chain, as for the other drivers.
        return new ByteArrayJobBuilder(jobStorage, InstructionParserFactory.create(instructionSet));
    }

    @Override
    protected void handleJobStatus(JobStatus jobStatus) {
    }

    @Override
    public Diagnosticable getDiagnosis() {
        // Returns a new diagnosis on each call, so runs share no state through this driver.
        return new UsbDiagnosis(this);
    }

    @Override
    public Logger2 createLogger() {
        return LOG;
    }

    /**
     * Logs the count before clearing it, so the log shows how many denials occurred since the last
     * reset.
     */
    private void resetPermissionDenyCount() {
        LOG.info("resetPermissionDenyCount() -> {}", permissionDenyCount.get());
        permissionDenyCount.getAndSet(0);
    }

    /**
     * Registers its listener when constructed and removes it in stop(); start() does nothing,
     * so the listener stays active until stop().
     */
    class UsbPermissionWatcher implements JobCleaner {
        private AndroidUsbService.UsbDeviceListener listener = new AndroidUsbService.UsbDeviceListener() {
            @Override
            public void onDeviceAttached(UsbDevice usbDevice) {
                // Events are ignored while the driver is still in INIT, so hot-plug and permission
                // events cannot start a connection before it leaves that state.
                if (status == DriverStatus.INIT) {
                    LOG.info("onAttached() -> DriverStatus is Init ");
                    return;
                }
                // Reacts only to printer devices whose key equals puid, and equalsNullSafe
                // tolerates a null key. A re-attach reconnects and also clears the denial count,
                // so a later denial can retry again.
                if (AndroidUsbService.isPrinterDevice(usbDevice)
                        && PrinterTextUtils.equalsNullSafe(puid, AndroidUsbService.getDeviceKey(usbDevice))) {
                    connect();
                    resetPermissionDenyCount();
                }
            }

            @Override
            public void onDeviceDetached(UsbDevice usbDevice) {
                if (AndroidUsbService.isPrinterDevice(usbDevice)
                        && PrinterTextUtils.equalsNullSafe(puid, AndroidUsbService.getDeviceKey(usbDevice))) {
                    // Detach only updates the status and does not close the connection here; a
                    // later failed transfer in AndroidUsbChannel throws because the device can no
                    // longer be found.
                    updateStatus(DriverStatus.DISCONNECT);
                }
            }

            @Override
            public void onPermissionGranted(UsbDevice usbDevice) {
                if (status == DriverStatus.INIT) {
                    LOG.info("onGrantedPermission() -> DriverStatus is Init ");
                    return;
                }
                if (AndroidUsbService.isPrinterDevice(usbDevice)
                        && PrinterTextUtils.equalsNullSafe(puid, AndroidUsbService.getDeviceKey(usbDevice))) {
                    // Completes the flow begun in AndroidUsbChannel.connect(), which requests
                    // permission and reports false; the grant leads to a second connect attempt.
                    connect();
                }
            }

            @Override
            public void onPermissionDenied(UsbDevice usbDevice) {
                if (status == DriverStatus.INIT) {
                    LOG.info("onDeniedPermission() -> DriverStatus is Init ");
                    return;
                }
                if (AndroidUsbService.isPrinterDevice(usbDevice)
                        && PrinterTextUtils.equalsNullSafe(puid, AndroidUsbService.getDeviceKey(usbDevice))) {
                    updateStatus(DriverStatus.PERMISSION);

                    // retry the connection only once after a denial
                    if (permissionDenyCount.getAndIncrement() < AndroidUsbDriver.MAX_PERMISSION_DENIALS) {
                        connect();
                    }
                }
            }
        };

        public UsbPermissionWatcher() {
            AndroidUsbService.addListener(listener);
        }

        @Override
        public void start() {}

        @Override
        public void stop() {
            AndroidUsbService.removeListener(listener);
        }
    }
}
