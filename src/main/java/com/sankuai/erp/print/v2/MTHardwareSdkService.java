/*
 * Wraps a hardware-service SDK that prints raw byte arrays on devices whose Build.MODEL is one of
 * two exact names. init starts a bind whose callback alone sets the shared initialized flag. Every
 * query first calls isReady, which calls init again while the flag is false, then checks the model
 * before asking the SDK singleton g.a() for online state, paper type, version or status. Raw
 * service codes are translated into DriverStatus for polling and into JobStatus for print results.
 * When the service is not ready or the model is unsupported, queries return fallbacks: an empty
 * string, -1, 0, null or DISCONNECT.
 */
package com.sankuai.erp.print.v2;

import android.os.Build;

import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PaperWidth;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.exception.PrinterUnknownException;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.hardware.mthwsrvmgrsdk.g;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * MT添加硬件服务SDK类
 *
 */

public class MTHardwareSdkService {

    private static final Logger2 log = LoggerFactory2.getLogger("MTService");

    /**
     * Written only from the init callback, which this class does not call under its own lock; the
     * AtomicBoolean makes that write visible to the synchronized readers.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    private MTHardwareSdkService() {

    }

    /**
     * 初始化美团硬件服务SDK
     */
    static synchronized void init() {
        log.info("初始化美团硬件服务SDK");
        // The outcome is not known when this call returns: the flag changes only when the callback
        // fires, and a failed bind sets it back to false.
        g.a().a(AndroidEnvironment.getAppContext(), new g.a() {
            @Override
            public void a(boolean result) {
                log.info("美团硬件服务SDK初始化" + (result ? "成功" : "失败"));
                initialized.set(result);
            }
        });
    }

    /**
     * SDK是否就绪
     * @return true:就绪 fasle:未就绪
     */
    static synchronized boolean isReady() {
        // Each not-ready check calls init again, so callers that poll while the service is down
        // keep retrying. The result is read after that call, so it is true only if the callback
        // has already set the flag.
        if (!initialized.get()) {
            log.info("硬件服务未完成初始化");
            init();
        }
        return initialized.get();
    }

    /**
     * Returns without notifying the listener when the service is not ready or the model is
     * unsupported. Otherwise the listener gets the outcome asynchronously: DONE on success, or the
     * failure code mapped by toJobStatus. Any exception thrown while submitting is wrapped in
     * PrinterUnknownException.
     */
    static synchronized void print(byte[] data, final AsyncTransmitter.StatusListener listener) throws Exception {
        try {
            if (!isReady()) {
                return;
            }
            if (!MTHardwareSdkService.isSupportedModel()) {
                log.info("美团硬件服务不支持该打印机");
                return;
            }
            g.a().a(data, new com.sankuai.hardware.mthwsrvmgrsdk.e.b() {
                @Override
                public void a() {
                    listener.onStatusChanged(JobStatus.DONE);
                    log.info("print.onSuccess() -> {}", JobStatus.DONE);
                }

                @Override
                public void a(int errorcode, String issueReason) {
                    log.info("print.onFailure() -> code: {}, msg: {}", errorcode, issueReason);
                    listener.onStatusChanged(toJobStatus(errorcode));
                }
            });
        } catch (Exception e) {
            throw new PrinterUnknownException(e);
        }
    }

    static String getDriverPrefix() {
        return DriverType.MTServiceDriver.getPrefix();
    }

    /**
     * 是否是支持的打印机类型
     */
    static boolean isSupportedModel() {
        // Exact match against two model names; every hardware query in this class returns its
        // fallback on any other device.
        return CommonUtils.isEqual(Build.MODEL, "MT-S4_Mini") ||
                CommonUtils.isEqual(Build.MODEL, "MT-L4");
    }

    /**
     * 判断打印机是否在线
     */
    static boolean isPrinterOnline() {
        if (isReady()) {
            if (!isSupportedModel()) {
                log.info("美团硬件服务不支持该打印机");
                return false;
            }
            return g.a().d();
        }
        return false;
    }

    /**
     * 获取纸张类型，未就绪或不支持时返回-1
     */
    static int getPaperTypeCode() {
        if (isReady()) {
            if (!isSupportedModel()) {
                log.info("美团硬件服务不支持该打印机");
                return -1;
            }
            return g.a().f();
        }
        return -1;
    }

    /**
     * 获取打印机类型，未就绪或不支持时返回0
     */
    static int getPrinterCode() {
        if (isReady()) {
            if (!isSupportedModel()) {
                log.info("美团硬件服务不支持该打印机");
                return 0;
            }
            return g.a().e();
        }
        return 0;
    }

    /**
     * 获取品牌名称
     */
    static String getBrand() {
        if (!isReady()) {
            return "";
        }
        if (!isSupportedModel()) {
            log.info("美团硬件服务不支持该打印机");
            return "";
        }
        // Only the two supported models get this far, so the else branch always serves the MT-L4
        // name.
        if (CommonUtils.isEqual(Build.MODEL, "MT-S4_Mini")) {
            return DriverBrand.MTS4SMini.getBrand();
        } else {
            return DriverBrand.MTL4.getBrand();
        }
    }

    /**
     * 获取纸张宽度
     *
     * @return 纸张宽度 80mm或58mm
     */
    static Integer getPaperWidth() {
        Integer mPaperWidth;
        // The fallback codes -1 and 0 and type 1 all give 58 mm, and any other code, for example
        // 2, gives 80 mm. An unready service therefore defaults to 58 mm, since getPaperTypeCode
        // then returns -1.
        switch (getPaperTypeCode()) {
            case -1:
            case 0:
                log.info("内置打印纸类型未知或硬件服务方法执行失败");
                mPaperWidth = PaperWidth.WIDTH_58MM.getValue();
                break;
            case 1:
                mPaperWidth = PaperWidth.WIDTH_58MM.getValue();
                break;
            default:
                mPaperWidth = PaperWidth.WIDTH_80MM.getValue();
                break;
        }
        return mPaperWidth;
    }

    static String getModelVersion() {
        if (!isReady()) {
            return "";
        }

        if (!isSupportedModel()) {
            log.info("美团硬件服务不支持该打印机");
            return "";
        }

        return g.a().i();
    }

    /**
     * Returns null unless the service is ready, the model is supported and the printer reports
     * online. Each nested call repeats the isReady and model checks.
     */
    static DriverHardWareInfo getHardwareInfo() {
        if (!isReady()) {
            return null;
        }
        if (!isSupportedModel() || !isPrinterOnline()) {
            log.info("打印机连接状态异常");
            return null;
        }
        String mBrand = getBrand();
        String mModelVersion = getModelVersion();
        DriverHardWareInfo hardWareInfo = new DriverHardWareInfo();
        // Null results are stored as empty strings, so the info object never carries a null brand
        // or version; puid holds the MTServiceDriver prefix.
        hardWareInfo.setBrandName(mBrand == null ? "" : mBrand);
        hardWareInfo.setPuid(getDriverPrefix());
        hardWareInfo.setModelVersion(mModelVersion != null ? mModelVersion : "");
        return hardWareInfo;
    }

    /**
     * An offline or unsupported device is reported as DISCONNECT before any status code is read,
     * so NOT_EXIST and the other mapped states only appear for a printer that reported itself
     * online.
     */
    static DriverStatus getDriverStatus() {
        if (!isReady()) {
            return DriverStatus.DISCONNECT;
        }
        DriverStatus status;
        if (isSupportedModel() && isPrinterOnline()) {
            status = toDriverStatus(g.a().m());
        } else {
            log.info("打印机连接状态异常");
            status = DriverStatus.DISCONNECT;
        }
        return status;
    }

    /**
     * Does not reset initialized; only the init callback writes that flag.
     */
    static synchronized void close() {
        g.a().b();
    }

    /**
     * Decodes through MTS4Service.MTS4_STATUS rather than MT_STATUS. Six statuses map to specific
     * states, overheating counts as a recoverable error, and anything else, disconnection
     * included, becomes DISCONNECT.
     */
    private static DriverStatus toDriverStatus(int errorCode) {
        DriverStatus status;
        switch (MTS4Service.MTS4_STATUS.fromCode(errorCode)) {
            case MSG_SUCCESS:
                status = DriverStatus.OK;
                break;
            case MSG_FAILURE_CUTTER_ERROR:
                status = DriverStatus.CUT_ERROR;
                break;
            case MSG_NO_PINTER:
                status = DriverStatus.NOT_EXIST;
                break;
            case MSG_FAILURE_BIN_OPENED:
                status = DriverStatus.OPEN_BOX;
                break;
            case MSG_FAILURE_PAPER_OUT:
                status = DriverStatus.MISS_PAPER;
                break;
            case MSG_FAILURE_OVER_HEAT:
                status = DriverStatus.RECOVERABLE_ERROR;
                break;
            default:
                status = DriverStatus.DISCONNECT;
                break;
        }
        return status;
    }

    /**
     * Unlike toDriverStatus, disconnection joins the missing-printer case as PRINTER_NOT_EXIST,
     * and retry timeout becomes TIMEOUT. Overheating falls to the FAULT default along with every
     * other unmatched status.
     */
    private static JobStatus toJobStatus(int errorCode) {
        JobStatus status;
        switch (MTS4Service.MTS4_STATUS.fromCode(errorCode)) {
            case MSG_SUCCESS:
                status = JobStatus.DONE;
                break;
            case MSG_FAILURE_CUTTER_ERROR:
                status = JobStatus.CUT_ERROR;
                break;
            case MSG_NO_PINTER:
            case MSG_FAILURE_DISCONNECTION:
                status = JobStatus.PRINTER_NOT_EXIST;
                break;
            case MSG_FAILURE_BIN_OPENED:
                status = JobStatus.OPEN_BOX;
                break;
            case MSG_FAILURE_PAPER_OUT:
                status = JobStatus.MISS_PAPER;
                break;
            case MSG_FAILURE_RETRY_TIMEOUT:
                status = JobStatus.TIMEOUT;
                break;
            default:
                status = JobStatus.FAULT;
                break;
        }
        return status;
    }

    interface StatusCallback {
        void onStatus(DriverStatus driverStatus);
    }

    /**
     * Table of codes from 0 down to -10, each paired with a display message in msg.
     */
    enum MT_STATUS {
        MSG_SUCCESS(0, "成功"),
        MSG_POWER_ERROR(-1, "电源错误"),
        MSG_NO_PINTER(-2, "打印机不存在"),
        MSG_FAILURE_DISCONNECTION(-3, "打印机未连接"),
        MSG_FAILURE_UPDATING(-4, "正在升级打印机"),
        MSG_FAILURE_CUTTER_ERROR(-5, "切刀错误"),
        MSG_FAILURE_BIN_OPENED(-6, "仓盖已打开"),
        MSG_FAILURE_PAPER_OUT(-7, "缺纸"),
        MSG_FAILURE_OVER_HEAT(-8, "过热"),
        //服务未查询到错误码时状态
        MSG_FAILURE_RETRY_TIMEOUT(-9, "重试超时，错误未知"),
        MSG_FAILURE_EXCEPTION(-10, "打印异常，错误未知");

        int code;
        String msg;

        MT_STATUS(int errorCode, String message) {
            code = errorCode;
            msg = message;
        }

        /**
         * Linear search; a code outside the table, such as -11 or 5, returns
         * MSG_FAILURE_RETRY_TIMEOUT, the state kept for codes the service could not resolve.
         */
        static MT_STATUS fromCode(int errorCode) {
            for (MT_STATUS mtStatus : MT_STATUS.values()) {
                if (mtStatus.code == errorCode) {
                    return mtStatus;
                }
            }
            return MSG_FAILURE_RETRY_TIMEOUT;
        }
    }
}
