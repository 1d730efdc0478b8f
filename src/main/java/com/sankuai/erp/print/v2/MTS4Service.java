/*
 * Wraps a bound Android printer service for two device models and exposes static helpers that a
 * driver can call to check status, print raw bytes and read hardware details. A static service
 * connection stores the binder proxy in a shared field, and a death recipient clears that field
 * and binds again. Every entry point that finds the proxy null starts a bind and returns a failure
 * result at once. Callers are expected to retry after the connection callback has filled the
 * field. Numeric device codes are turned into MTS4_STATUS values, then into driver or job status
 * enums.
 */
package com.sankuai.erp.print.v2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.meituan.printerservice2.PrintCallback;
import com.meituan.printerservice2.PrinterManager;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.exception.PrinterUnknownException;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

class MTS4Service {

    private static final Logger2 LOG = LoggerFactory2.getLogger("MTS4Service");

    private static final String PACKAGE_NAME = "com.meituan.printerservice2";

    private static final String SERVICE_CLASS = "com.sankuai.hardware.PrinterService";

    /**
     * One explicit intent is built once in the static block and reused for every bind. The
     * component must be set before the first bind call.
     */
    private static final Intent serviceIntent = new Intent();

    static {
        serviceIntent.setComponent(new ComponentName(PACKAGE_NAME, SERVICE_CLASS));
    }

    // 设备服务
    private static PrinterManager printerService;

    // Set once bindService has registered the connection, cleared when it is unbound.
    private static volatile boolean serviceBound;

    /**
     * Numeric result codes returned by the device service, each paired with a readable message
     * used in logs.
     */
    enum MTS4_STATUS {

        MSG_SUCCESS(0, "成功"),

        MSG_POWER_ERROR(-1, "电源错误"),

        MSG_NO_PINTER(-2, "打印机不存在"),

        MSG_FAILURE_DISCONNECTION(-3, "打印机未连接"),

        MSG_FAILURE_UPDATING(-4, "正在升级打印机"),

        MSG_FAILURE_CUTTER_ERROR(-5, "切刀错误"),

        MSG_FAILURE_BIN_OPENED(-6, "仓盖已打开"),

        MSG_FAILURE_PAPER_OUT(-7, "缺纸"),

        MSG_FAILURE_OVER_HEAT(-8, "过热"),

        MSG_FAILURE_RETRY_TIMEOUT(-9, "重试超时，错误未知"),

        MSG_FAILURE_EXCEPTION(-10, "打印异常，错误未知"),;

        int code;

        String msg;

        MTS4_STATUS(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        /**
         * Linear search over the constants; any code not in the table falls back to
         * MSG_FAILURE_RETRY_TIMEOUT. For example, 5 maps to MSG_FAILURE_RETRY_TIMEOUT, which later
         * becomes DriverStatus.DISCONNECT or JobStatus.TIMEOUT.
         */
        static MTS4_STATUS fromCode(int code) {
            for (MTS4_STATUS driverStatus : MTS4_STATUS.values()) {
                if (driverStatus.code == code) {
                    return driverStatus;
                }
            }

            return MSG_FAILURE_RETRY_TIMEOUT;
        }

    }

    // 帮助log定位问题，在连接上服务后打印打印机的信息
    private static final ServiceConnection serviceConnection = new ServiceConnection() {
        // Runs when the bind succeeds. The proxy is published under the class lock so that status
        // and print calls, which hold the same lock, see it.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized(MTS4Service.class) {
                printerService = PrinterManager.Stub.asInterface(service);
            }

            // Linking the death recipient is what triggers an automatic rebind if the remote
            // process dies. A RemoteException here skips both the link and the info log, but the
            // proxy stays set.
            try {
                // 监听服务端异常退出
                service.linkToDeath(deathRecipient, 0);

                LOG.info(
                        "打印机信息:\n" +
                                " 品牌名:{} \n" +
                                "固件版本:{} \n" +
                                "打印纸类型{} \n" +
                                "打印机类型{} \n" +
                                "打印机状态:{}",
                        printerService.getModelName(),
                        printerService.getSerialNumber(),
                        printerService.getPaperStatus(),
                        printerService.getBatteryLevel(),
                        MTS4_STATUS.fromCode(printerService.getPaperWidth()).msg);

            } catch (RemoteException e) {
                LOG.error("onServiceConnected", e);
            }

            LOG.info("onServiceConnected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the proxy makes the next status or print call trigger a new bind.
            synchronized(MTS4Service.class) {
                printerService = null;
            }
            LOG.info("onServiceDisconnected()");
        }

        @Override
        public void onBindingDied(ComponentName name) {
            synchronized(MTS4Service.class) {
                printerService = null;
            }
            LOG.info("onBindingDied()");
        }
    };

    // 监听设备服务异常退出
    private static final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        // May run after onServiceDisconnected has already cleared the proxy; the null check avoids
        // unlinking twice.
        @Override
        public void binderDied() {
            synchronized(MTS4Service.class) {
                if (printerService == null) {
                    return;
                }

                // 解绑设备服务
                printerService.asBinder().unlinkToDeath(this, 0);
                printerService = null;
            }

            // 重新绑定设备服务
            bindPrinterService();

            // The rebind above runs outside the lock; bindPrinterService only binds while the
            // field is still null.
            LOG.warn("DeathRecipient  binderDied");
        }
    };

    /**
     * 初始化打印服务
     */
    static synchronized void init() {
        // Binding is skipped entirely on other device models, so every later call sees a null
        // proxy.
        if (isMtS4Device()) {
            bindPrinterService();
        }
    }

    /**
     * Only unbinds on a supported model and only when a bind has been registered.
     */
    static synchronized void destroy() {
        if (isMtS4Device()) {
            unbindPrinterService();
        }
    }

    /**
     * 是否支持MTS4打印机
     */
    static synchronized boolean isSupportPrinter() {
        // The proxy is read under the class lock, so it cannot be cleared between the null
        // check and isConnected; a RemoteException yields false.
        try {
            // 先判断机型，再检查是否有服务
            return isMtS4Device() && printerService != null && printerService.isConnected();
        } catch (RemoteException e) {
            LOG.error("isSupportPrinter()", e);
        }

        return false;
    }

    /**
     * 是否支持连接打印机
     */
    static boolean isMtS4Device() {
        // Matches Build.MODEL exactly against the two supported model strings.
        return CommonUtils.isEqual(Build.MODEL, "MT-S4S") ||
                CommonUtils.isEqual(Build.MODEL, "MT-S4Sp");
    }

    /**
     * 获取MTS4设备类型。
     */
    static DriverType getDriverType() {
        // Any model other than the first string, including unsupported ones, reports the second
        // type.
        return CommonUtils.isEqual(Build.MODEL, "MT-S4S") ? DriverType.MTS4S :
                DriverType.MTS4Sp;
    }

    /**
     * 获取打印机品牌名。
     */
    static String getBrand() {
        return CommonUtils.isEqual(Build.MODEL, "MT-S4S") ? DriverBrand.MTS4S.getBrand() :
                DriverBrand.MTS4Sp.getBrand();
    }

    /**
     * 获取PUID的前缀信息。
     */
    static String getPrefix() {
        // The prefix comes from whichever DriverType the model selects.
        return getDriverType().getPrefix();
    }

    /**
     * MTS4打印是否正常
     */
    static boolean isDriverOk() {
        return DriverStatus.OK == getDriverStatus();
    }

    /**
     * <p>
     * 获取MTS4打印机状态
     * </p>
     */
    static DriverStatus getDriverStatus() {
        // The lock keeps the proxy from being cleared between the null check and the remote calls.
        DriverStatus status;
        try {
            synchronized(MTS4Service.class) {
                // A missing proxy starts a bind but still reports NOT_EXIST for this call; a later
                // poll can see the connected service.
                if (printerService == null) {
                    LOG.info("getDriverStatus() -> printer is null");
                    bindPrinterService();
                    return DriverStatus.NOT_EXIST;
                }

                if (!printerService.isConnected()) {
                    return DriverStatus.NOT_EXIST;
                }

                // The status code is read from getPaperWidth() and translated through MTS4_STATUS,
                // so -7 becomes MISS_PAPER and any unlisted value becomes DISCONNECT.
                int statusCode = printerService.getPaperWidth();
                if (MTS4_STATUS.MSG_SUCCESS.code != statusCode) {
                    LOG.error("getDriverStatus() -> printer status: {}", statusCode);
                }

                status = convertDriverStatus(statusCode);
            }
        } catch (RemoteException e) {
            LOG.error("getDriverStatus()", e);
            status = DriverStatus.DISCONNECT;
        }

        return status;
    }

    /**
     * 初始化打印机
     */
    static synchronized boolean initPrinter() {
        // Returns false on the first call and starts the bind; callers must call again once
        // onServiceConnected has run.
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

    /**
     * 打印字节流
     *
     * @param buffer   字节流数据
     * @param listener 打印任务状态
     */
    static synchronized void print(byte[] buffer, AsyncTransmitter.StatusListener listener) throws Exception {
        // With no listener the job is dropped silently, because there is nowhere to report its
        // outcome.
        if (listener == null) {
            return;
        }

        try {
            // The listener gets FAULT immediately, while the bind proceeds in the background.
            if (printerService == null) {
                LOG.error("print() -> service is null");
                bindPrinterService();

                listener.onStatusChanged(JobStatus.FAULT);
                return;
            }

            // sendBytes returns before printing finishes; the outcome reaches the listener later
            // through onComplete or onError.
            printerService.sendBytes(buffer, new PrintCallback.PrintCallbackStub() {

                @Override
                public void onComplete() throws RemoteException {
                    JobStatus status = JobStatus.DONE;

                    listener.onStatusChanged(status);
                    LOG.info("print.onSuccess() -> {}", status);
                }

                @Override
                public void onError(int code, String msg) throws RemoteException {
                    LOG.info("print.onFailure() -> code: {}, msg: {}", code, msg);

                    listener.onStatusChanged(toJobStatus(code));
                }
            });

        } catch (Exception e) {
            // The listener is told FAULT before the exception is rethrown, so callers see both a
            // status and a PrinterUnknownException.
            LOG.error("print() -> exception", e);
            listener.onStatusChanged(JobStatus.FAULT);
            throw new PrinterUnknownException(e);
        }
    }

    /**
     * 获取打印机硬件信息
     */
    static synchronized DriverHardWareInfo getHardwareInfo() {
        // isDriverOk makes remote calls first, so this returns null unless the printer reports
        // success.
        if (!isDriverOk() || printerService == null) {
            return null;
        }

        DriverHardWareInfo info = null;
        try {
            String brandName = printerService.getModelName();
            if (brandName == null) {
                brandName = "";
            }

            info = new DriverHardWareInfo();
            // The PUID prefix and driver type follow the model string.
            info.setPuid(getPrefix());
            info.setBrandName(brandName);
            info.setModelVersion(String.valueOf(printerService.getSerialNumber()));
            info.setDriverType(getDriverType());

        } catch (RemoteException e) {
            LOG.error("getHardwareInfo()", e);
            info = null;
        }
        return info;
    }

    private static void bindPrinterService() {
        try {
            // Binds only while no proxy is held. BIND_AUTO_CREATE asks the system to start the
            // service if it is not running, and exceptions are logged instead of propagated.
            if (printerService == null) {
                if (AndroidEnvironment.getAppContext().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                    serviceBound = true;
                }
            }
        } catch (Exception e) {
            LOG.error("bindService() -> exception", e);
        }
    }

    private static void unbindPrinterService() {
        // Unbinds whenever a bind is registered, even if the proxy is still pending or cleared.
        if (serviceBound) {
            AndroidEnvironment.getAppContext().unbindService(serviceConnection);
            serviceBound = false;
            printerService = null;
        }
    }

    /**
     * Codes with no specific case fall to DISCONNECT. This includes power error, disconnection,
     * updating, timeout and exception.
     */
    private static DriverStatus convertDriverStatus(int statusCode) {
        switch (MTS4_STATUS.fromCode(statusCode)) {
            case MSG_SUCCESS:
                return DriverStatus.OK;

            case MSG_NO_PINTER:
                return DriverStatus.NOT_EXIST;

            case MSG_FAILURE_CUTTER_ERROR:
                return DriverStatus.CUT_ERROR;

            case MSG_FAILURE_BIN_OPENED:
                return DriverStatus.OPEN_BOX;

            case MSG_FAILURE_PAPER_OUT:
                return DriverStatus.MISS_PAPER;

            case MSG_FAILURE_OVER_HEAT:
                return DriverStatus.RECOVERABLE_ERROR;

            default:
                return DriverStatus.DISCONNECT;
        }
    }

    /**
     * Unlike convertDriverStatus, disconnection maps to PRINTER_NOT_EXIST and the retry-timeout
     * fallback maps to TIMEOUT, so unknown codes become TIMEOUT rather than FAULT.
     */
    private static JobStatus toJobStatus(int code) {
        switch (MTS4_STATUS.fromCode(code)) {
            case MSG_SUCCESS:
                return JobStatus.DONE;

            case MSG_NO_PINTER:
            case MSG_FAILURE_DISCONNECTION:
                return JobStatus.PRINTER_NOT_EXIST;

            case MSG_FAILURE_CUTTER_ERROR:
                return JobStatus.CUT_ERROR;

            case MSG_FAILURE_BIN_OPENED:
                return JobStatus.OPEN_BOX;

            case MSG_FAILURE_PAPER_OUT:
                return JobStatus.MISS_PAPER;

            case MSG_FAILURE_RETRY_TIMEOUT:
                return JobStatus.TIMEOUT;

            default:
                return JobStatus.FAULT;
        }
    }

    interface DriverStatusCallback {

        void onStatus(DriverStatus status);

    }

}
