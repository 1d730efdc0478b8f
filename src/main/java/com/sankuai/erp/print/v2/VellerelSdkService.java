/*
 * Drives a vendor receipt printer and cash drawer through the vendor's Android SDK, but only when
 * Build.MODEL matches one of three exact names. All state is static, and every stateful method is
 * synchronized on the class. init binds once and stores the process name in deviceName, which
 * getPrinter, print and close then reuse as the device key. Status polls initialize on demand,
 * then reduce the raw printer code to a DriverStatus through the ErrorCode table.
 */
package com.sankuai.erp.print.v2;

import android.content.Context;
import android.os.Build;

import com.landicorp.android.eptapi.device.Printer;
import com.landicorp.android.eptapi.exception.RequestException;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.print.utils.PlatformUtils2;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.List;

/**
 * 联迪打印机具体服务类
 *
 */
class VellerelSdkService {

    private static final Logger2 log = LoggerFactory2.getLogger("VellerelSdkService");

    /** 钱箱服务 */
    private static com.landicorp.android.eptapi.device.b cashBox = null;

    /** 是否已经初始化 */
    private static boolean initialized = false;
    /**
     * Process name captured by init; it stays null until init passes the model check, and close
     * skips teardown while it is empty.
     */
    private static String deviceName = null;
    /**
     * Starts at -1, so the first reading with any other value differs and is always logged once.
     */
    private static int lastStatus = -1;

    private VellerelSdkService() {

    }

    /**
     * Returns at once if initialized is already set, and throws NullPointerException when there is
     * no app context. On a non-matching model it returns without setting the flag, so every later
     * call repeats the check. Any exception from the SDK calls is logged and leaves the flag
     * false, so the next status poll tries again.
     */
    static synchronized void init() {
        if (initialized) return;
        Context context = AndroidEnvironment.getAppContext();
        if (context == null) throw new NullPointerException("VellerelSdkService:init() context is null ");
        if (!isVellerelModel()) {
            log.error("model is not vellerel");
            return;
        }
        try {
            deviceName = PlatformUtils2.getCurrentProcessName(context);
            // 初始化联迪SDK服务
            com.landicorp.android.eptapi.b.a(context, deviceName);
            // 创建钱箱服务
            cashBox = new com.landicorp.android.eptapi.device.b(deviceName, "");
            // The drawer listener only writes to the log; the int overload formats its code
            // through getErrorMessage.
            com.landicorp.android.eptapi.device.b.a taskListener = new com.landicorp.android.eptapi.device.b.a() {
                @Override
                public void b() {
                    log.info("钱箱开启成功");
                }

                @Override
                public void a(int errorCode) {
                    log.info("钱箱开启失败" + getErrorMessage(errorCode));
                }

                @Override
                public void v_() {
                    log.info("钱箱开启失败崩溃");
                }
            };
            cashBox.a(taskListener);
            // 初始化结束，后续可以进行打印操作
            initialized = true;
        } catch (Exception e) {
            log.error("vellerel open Cashbox : bind service fial ", e);
            initialized = false;
        }
    }

    static synchronized boolean isInitialized() {
        return initialized;
    }

    static synchronized Printer getPrinter() {
        return Printer.a(deviceName);
    }

    static synchronized void openBox() {
        try {
            cashBox.a();
        } catch (RequestException e) {
            log.error("openBox()", e);
        }
    }


    /**
     * When CollectionUtil.isAnyEmpty flags the list, FAULT is reported at once and nothing is
     * queued; otherwise the result arrives later through the progress callbacks, not through the
     * return.
     */
    static synchronized void print(List<Printer.c> steps, final AsyncTransmitter.StatusListener listener) throws Exception {
        if (CollectionUtil.isAnyEmpty(steps)) {
            log.error("steps is null");
            listener.onStatusChanged(JobStatus.FAULT);
            return;
        }
        Printer.Progress printProgress = new Printer.Progress(deviceName) {
            @Override
            public void a(Printer printer) {
            }

            @Override
            public void a(int resultCode) {
                // Code 0 is reported as DONE; any other code, for example 3, is logged and
                // reported as FAULT.
                if (resultCode != 0) {
                    log.info("打印失败：{}", Printer.a(resultCode));
                    listener.onStatusChanged(JobStatus.FAULT);
                } else {
                    listener.onStatusChanged(JobStatus.DONE);
                }
            }

            @Override
            public void v_() {
                log.info("联迪打印Crash");
                listener.onStatusChanged(JobStatus.FAULT);
            }
        };
        // Steps are queued in list order, and e() runs only after all of them are queued.
        for (Printer.c step : steps) {
            printProgress.a(step);
        }
        printProgress.e();
    }

    //销毁Service服务
    static synchronized void close() {
        // Teardown runs only after a successful init and with a non-empty deviceName; the flag is
        // cleared first, so a later status poll initializes again.
        if (!initialized) return;
        if (!isVellerelModel() || PrinterTextUtils.isEmpty(deviceName)) return;
        initialized = false;
        Printer.b(deviceName);
        com.landicorp.android.eptapi.b.a(deviceName);
    }

    /**
     * Codes 1, 141 and 137 get fixed text; any other code, for example 5, becomes "unknown error
     * [5]".
     */
    private static String getErrorMessage(int errorCode) {
        String errorMsg;
        switch (errorCode) {
            case 1:
                errorMsg = "open error";
                break;
            case 141:
                errorMsg = "device is not exist or disabled";
                break;
            case 137:
                errorMsg = "device is aleady opened";
                break;
            default:
                errorMsg = "unknown error " + "[" + errorCode + "]";
                break;
        }
        return errorMsg;
    }

    static boolean isVellerelModel() {
        return CommonUtils.isEqual(Build.MODEL, "AECR C9") ||
                CommonUtils.isEqual(Build.MODEL, "AECR C5 PRO") ||
                CommonUtils.isEqual(Build.MODEL, "APOS A8");
    }

    /**
     * Runs init when needed, reads the raw code, logs it only when it differs from lastStatus,
     * and maps it with toDriverStatus. Any exception, including init's NullPointerException,
     * gives DISCONNECT instead of propagating.
     */
    static synchronized DriverStatus getDriverStatus() {
        DriverStatus driverStatus;
        try {
            if (!initialized) init();
            int status = getPrinter().l();
            if (lastStatus != status) {
                lastStatus = status;
                log.info("getDriverStatus() -> printer mStatus: {}", status);
            }
            driverStatus = toDriverStatus(status);
        } catch (Exception e) {
            log.info("getDriverStatus() -> getDriverStatus: ", e);
            driverStatus = DriverStatus.DISCONNECT;
        }
        return driverStatus;
    }

    /**
     * 错误类型
     */
    enum ErrorCode {
        ERROR_NONE(0),
        ERROR_PAPERENDED(240),
        ERROR_OPENBOX(177),
        ERROR_HARDERR(242),
        ERROR_OVERHEAT(243),
        ERROR_BUFOVERFLOW(245),
        ERROR_LOWVOL(225),
        ERROR_PAPERENDING(244),
        ERROR_MOTORERR(251),
        ERROR_PENOFOUND(252),
        ERROR_PAPERJAM(238),
        ERROR_NOBM(246),
        ERROR_BUSY(247),
        ERROR_BMBLACK(248),
        ERROR_WORKON(230),
        ERROR_LIFTHEAD(224),
        ERROR_CUTPOSITIONERR(226),
        ERROR_LOWTEMP(227),
        ERROR_BINDER_ERROR(0xFFFD),
        ERROR_BINDER_DEAD(0xFFFE),
        ERROR_PRINT_CALLBACK(0xFFFF);
        int code;

        ErrorCode(int errorCode) {
            code = errorCode;
        }

        /**
         * Linear search; an unlisted code such as 999 falls back to ERROR_BINDER_ERROR, which
         * toDriverStatus reports as DISCONNECT.
         */
        private static ErrorCode fromErrorCode(int code) {
            for (ErrorCode errorCode : ErrorCode.values()) {
                if (errorCode.code == code) {
                    return errorCode;
                }
            }
            return ERROR_BINDER_ERROR;
        }
    }

    /**
     * 0 and 247 both give OK, so a busy printer still reads as usable; for example 240 gives
     * MISS_PAPER. Every other code, listed or not (overheat, low voltage, hardware error), ends in
     * DISCONNECT.
     */
    static DriverStatus toDriverStatus(int code) {
        DriverStatus driverStatus;
        switch (ErrorCode.fromErrorCode(code)) {
            case ERROR_NONE:
            case ERROR_BUSY:
                driverStatus = DriverStatus.OK;
                break;
            case ERROR_PAPERENDED:
            case ERROR_PAPERENDING:
                driverStatus = DriverStatus.MISS_PAPER;
                break;
            case ERROR_OPENBOX:
                driverStatus = DriverStatus.OPEN_BOX;
                break;
            case ERROR_PAPERJAM:
            case ERROR_CUTPOSITIONERR:
                driverStatus = DriverStatus.CUT_ERROR;
                break;
            case ERROR_PENOFOUND:
            case ERROR_LIFTHEAD:
            case ERROR_WORKON:
                driverStatus = DriverStatus.OFFLINE;
                break;
            default:
                driverStatus = DriverStatus.DISCONNECT;
        }
        return driverStatus;
    }
}
