/*
 * Connects to the ACR2.0 device's printer service through a bound Android service and exposes
 * status, hardware info and printing to the driver. The PrinterManager proxy lives in one static
 * field, shared by the connection callbacks, the death recipient and the query methods, and
 * guarded by the class lock. Binding is asynchronous: any method that finds the proxy null starts
 * a bind and reports not ready. Callers therefore see a usable printer only on a later call, after
 * onServiceConnected has run. Numeric codes from the service are mapped through two enums onto the
 * driver's DriverStatus and JobStatus.
 */
package com.sankuai.erp.print.v2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.meituan.printerservice.PrintCallback;
import com.meituan.printerservice.PrinterManager;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * ACR2.0 设备打印服务
 */
class ACR2Service {
    private static final Logger2 LOG = LoggerFactory2.getLogger("ACR2Service");

    private static final String PRINTER_PACKAGE = "com.meituan.printerservice";
    private static final String PRINTER_ACTION = "com.meituan.printerservice.PRINTER";
    /**
     * The static block below sets the package on this intent, which makes it explicit; bindService
     * needs that on Android 5.0 and later.
     */
    private static final Intent SERVICE_INTENT = new Intent();

    /**
     * Null until onServiceConnected runs, and null again after a disconnect, binding death or
     * unbind, so every reader must handle null.
     */
    private static PrinterManager printerService;

    static {
        SERVICE_INTENT.setAction(PRINTER_ACTION);
        SERVICE_INTENT.setPackage(PRINTER_PACKAGE);
    }

    private static final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            synchronized (ACR2Service.class) {
                printerService = PrinterManager.PrinterManagerStub.asInterface(iBinder);
            }
            try {
                // Linking to death makes binderDied run if the service process dies, which clears
                // the proxy and binds again.
                iBinder.linkToDeath(deathRecipient, 0);
                LOG.info("打印机信息:\n 品牌名:{} \n固件版本:{} \n打印纸类型{} \n打印机类型{} \n打印机状态:{}",
                        printerService.getSerialNumber(),
                        printerService.getErrorCode(),
                        printerService.getStatus(),
                        printerService.getPaperStatus(),
                        PRINTER_STATUS.fromCode(printerService.getPrinterType()).msg);
            } catch (RemoteException e) {
                // A RemoteException from the link or any of the logged calls is only logged, and
                // the proxy stays set.
                LOG.error("onServiceConnected", e);
            }
            LOG.info("onServiceConnected");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            synchronized (ACR2Service.class) {
                printerService = null;
            }
            LOG.info("onServiceDisconnected()");
        }

        @Override
        public void onBindingDied(ComponentName componentName) {
            synchronized (ACR2Service.class) {
                printerService = null;
            }
            LOG.info("onBindingDied()");
        }
    };

    private static final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            synchronized (ACR2Service.class) {
                // Returns without rebinding when the proxy was already cleared, for example by
                // onServiceDisconnected.
                if (printerService == null) {
                    return;
                }
                printerService.asBinder().unlinkToDeath(this, 0);
                printerService = null;
            }
            // The rebind runs after leaving the lock. bindPrinterService only calls bindService
            // while the proxy is null, which it now is.
            bindPrinterService();
            LOG.warn("DeathRecipient  binderDied");
        }
    };

    interface DriverStatusCallback {
        /**
         * 回调设备状态
         *
         * @param status 驱动状态
         */
        void onStatus(DriverStatus status);
    }

    /**
     * Acr2 设备连接
     */
    static synchronized void connectIfSupported() {
        // Only the ACR2.0 model binds; on any other device both connect and disconnect do nothing.
        if (isAcr2Device()) {
            ACR2Service.bindPrinterService();
        }
    }

    /**
     * Acr2 设备解除连接
     */
    static synchronized void disconnectIfSupported() {
        if (isAcr2Device()) {
            ACR2Service.unbindPrinterService();
        }
    }

    /**
     * 是否可以连接 Acr2 的服务
     */
    static boolean isAcr2Device() {
        return CommonUtils.isEqual(Build.MODEL, "ACR2.0");
    }

    /**
     * 获取打印机状态 判断是否可用
     *
     * @return true: 可用; false: 不可用
     */
    static boolean isSupportPrinter() {
        boolean isConnected = false;
        if (isAcr2Device()) {
            try {
                // True only when a proxy exists and isBusy() reports true. No matching device, no
                // proxy or a RemoteException all give false.
                if (printerService != null && printerService.isBusy()) {
                    isConnected = true;
                }
            } catch (RemoteException e) {
                LOG.error("isSupportPrinter()", e);
            }
        }
        return isConnected;
    }

    static boolean isPrinterReady() {
        return DriverStatus.OK == getDriverStatus();
    }

    /**
     * Reads under the class lock, so the proxy cannot be cleared between the null check and the
     * remote calls. A null proxy starts a bind and reports NOT_EXIST, and isBusy() returning false
     * also gives NOT_EXIST. Otherwise the getPrinterType() code is mapped by toDriverStatus, and a
     * RemoteException gives DISCONNECT.
     */
    static DriverStatus getDriverStatus() {
        final DriverStatus driverStatus;
        try {
            synchronized (ACR2Service.class) {
                if (printerService == null) {
                    LOG.info("getDriverStatus() -> printer is null");
                    bindPrinterService();
                    driverStatus = DriverStatus.NOT_EXIST;
                } else if (!printerService.isBusy()) {
                    driverStatus = DriverStatus.NOT_EXIST;
                } else {
                    int printerStatus = printerService.getPrinterType();
                    LOG.info("getDriverStatus() -> printer status: {}", printerStatus);
                    driverStatus = toDriverStatus(printerStatus);
                }
            }
        } catch (RemoteException e) {
            LOG.error("getDriverStatus()", e);
            return DriverStatus.DISCONNECT;
        }
        return driverStatus;
    }

    /**
     * Returns false on the first call while the bind is still pending. It returns true on a later
     * call once onServiceConnected has stored the proxy.
     */
    static synchronized boolean initPrinter() {
        try {
            if (printerService == null) {
                bindPrinterService();
                return false;
            }
            return true;
        } catch (Exception e) {
            LOG.error("initPrinter() exception", e);
            return false;
        }
    }

    static synchronized void print(byte[] content, final AsyncTransmitter.StatusListener statusListener) {
        // Without a listener nothing is printed, since there is nowhere to report the outcome.
        if (statusListener == null) {
            return;
        }
        try {
            if (printerService == null) {
                LOG.error("print() -> service is null");
                bindPrinterService();
                // With no proxy the job fails at once with FAULT; the bind started here only helps
                // later jobs.
                statusListener.onStatusChanged(JobStatus.FAULT);
                return;
            }
            // The result arrives later through this callback: onComplete reports DONE, and onError
            // maps its code through toJobStatus.
            printerService.print(content, new PrintCallback.PrintCallbackStub() {
                @Override
                public void onComplete() throws RemoteException {
                    statusListener.onStatusChanged(JobStatus.DONE);
                }

                @Override
                public void onError(int code, String message) throws RemoteException {
                    LOG.info("print.onFailure() -> code: {}, msg: {}", code, message);
                    statusListener.onStatusChanged(toJobStatus(code));
                }
            });
        } catch (Exception e) {
            LOG.error("print() -> exception", e);
            statusListener.onStatusChanged(JobStatus.FAULT);
        }
    }

    static DriverHardWareInfo getHardwareInfo() {
        DriverHardWareInfo driverHardWareInfo = null;
        // isPrinterReady can itself start a bind when the proxy is null. The second null check
        // covers a proxy cleared after that status read.
        if (isPrinterReady() && printerService != null) {
            try {
                String serialNumber = printerService.getSerialNumber();
                if (serialNumber == null) {
                    serialNumber = "";
                }
                driverHardWareInfo = new DriverHardWareInfo();
                // Filled from the service: the ACR prefix as puid, the serial number (empty if
                // null) as brand name, and getErrorCode() as text for the model version.
                driverHardWareInfo.setPuid(DriverType.ACR.getPrefix());
                driverHardWareInfo.setBrandName(serialNumber);
                driverHardWareInfo.setDriverType(DriverType.ACR);
                driverHardWareInfo.setModelVersion(String.valueOf(printerService.getErrorCode()));
            } catch (RemoteException e) {
                LOG.error("getHardwareInfo()", e);
                driverHardWareInfo = null;
            }
        }
        return driverHardWareInfo;
    }

    /**
     * Asks for a bind only while no proxy is held. BIND_AUTO_CREATE starts the service if it is
     * not running, and failures are only logged.
     */
    private static void bindPrinterService() {
        try {
            if (printerService == null) {
                AndroidEnvironment.getAppContext().bindService(SERVICE_INTENT, serviceConnection, Context.BIND_AUTO_CREATE);
            }
        } catch (Exception e) {
            LOG.error("bindService() -> exception", e);
        }
    }

    private static void unbindPrinterService() {
        // Unbinds only when a proxy is held, so a bind that is still pending is left in place.
        if (printerService != null) {
            AndroidEnvironment.getAppContext().unbindService(serviceConnection);
            printerService = null;
        }
    }

    /**
     * Example: code -3 maps through PRINTER_MISS_PAPER to MISS_PAPER. An unknown code such as 5
     * falls to PRINTER_NOT_EXIT and so to NOT_EXIST. The DISCONNECT default is reached only by an
     * enum constant that has no case here.
     */
    private static DriverStatus toDriverStatus(int printerStatus) {
        DriverStatus driverStatus = DriverStatus.DISCONNECT;
        switch (PRINTER_STATUS.fromCode(printerStatus)) {
            case OK:
                driverStatus = DriverStatus.OK;
                break;
            case PRINTER_MISS_PAPER:
                driverStatus = DriverStatus.MISS_PAPER;
                break;
            case PRINTER_NOT_EXIT:
                driverStatus = DriverStatus.NOT_EXIST;
                break;
            case PRINTER_UPDATING:
                driverStatus = DriverStatus.RECOVERABLE_ERROR;
                break;
            case PRINTER_OVER_HEAT:
                driverStatus = DriverStatus.DISCONNECT;
                break;
        }
        return driverStatus;
    }

    /**
     * PRINT_STATUS numbers differ from PRINTER_STATUS: here -3 means updating and -4 means missing
     * paper. Example: onError code -4 gives MISS_PAPER, while an unknown code such as -9 becomes
     * TIME_OUT and so TIMEOUT.
     */
    private static JobStatus toJobStatus(int code) {
        JobStatus jobStatus = JobStatus.FAULT;
        switch (PRINT_STATUS.fromCode(code)) {
            case OK:
                jobStatus = JobStatus.DONE;
                break;
            case PRINTER_NOT_EXIT:
                jobStatus = JobStatus.PRINTER_NOT_EXIST;
                break;
            case PRINTER_MISS_PAPER:
                jobStatus = JobStatus.MISS_PAPER;
                break;
            case PRINTER_DISCONNECT:
            case PRINTER_UPDATING:
            case PRINTER_OVER_HEAT:
                jobStatus = JobStatus.FAULT;
                break;
            case TIME_OUT:
                jobStatus = JobStatus.TIMEOUT;
                break;
        }
        return jobStatus;
    }

    /**
     * 打印机状态
     */
    enum PRINTER_STATUS {
        OK(0, "正常"),
        PRINTER_NOT_EXIT(-1, "不存在打印机或者获取打印机异常"),
        PRINTER_UPDATING(-2, "正在升级"),
        PRINTER_MISS_PAPER(-3, "缺纸"),
        PRINTER_OVER_HEAT(-4, "过热");
        /**
         * The code field holds the value getPrinterType() returns; msg is also used in the
         * connection log.
         */
        int code;
        String msg;

        PRINTER_STATUS(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        /**
         * Linear search over the five constants; any code with no match returns PRINTER_NOT_EXIT.
         */
        static PRINTER_STATUS fromCode(int code) {
            PRINTER_STATUS[] printerStatuses = values();
            for (PRINTER_STATUS printerStatus : printerStatuses) {
                if (printerStatus.code == code) {
                    return printerStatus;
                }
            }
            return PRINTER_NOT_EXIT;
        }
    }

    /**
     * 打印状态
     */
    enum PRINT_STATUS {
        OK(0, "成功"),
        PRINTER_NOT_EXIT(-1, "打印机不存在"),
        PRINTER_DISCONNECT(-2, "打印机断链"),
        PRINTER_UPDATING(-3, "正在升级"),
        PRINTER_MISS_PAPER(-4, "缺纸"),
        PRINTER_OVER_HEAT(-5, "过热"),
        TIME_OUT(-6, "超时");

        int code;
        String msg;

        PRINT_STATUS(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        /**
         * Codes with no match return TIME_OUT, so unknown print errors are reported as timeouts.
         */
        static PRINT_STATUS fromCode(int code) {
            PRINT_STATUS[] printStatus = values();
            for (PRINT_STATUS printerStatus : printStatus) {
                if (printerStatus.code == code) {
                    return printerStatus;
                }
            }
            return TIME_OUT;
        }
    }
}
