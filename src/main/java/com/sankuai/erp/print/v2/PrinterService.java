/*
 * Keeps one process-wide binding to an on-device printer service and exposes it through static
 * methods. start() registers a receiver for the printer's status broadcasts and binds the service.
 * The ServiceConnection stores the proxy in the shared static field that initPrinter, print and
 * openCashBox read, and clears it on disconnect so isConnected() turns false. Status broadcasts
 * and disconnects are mapped to DriverStatus values and fanned out to the registered
 * StatusListeners. Model and brand checks decide whether any of this runs and which paper width is
 * reported, and stop() undoes start() and drops all listeners.
 */
package com.sankuai.erp.print.v2;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.annotation.UiThread;

import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PaperWidth;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.print.utils.PlatformUtils2;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.concurrent.CopyOnWriteArraySet;

class PrinterService {

    /**
     * Receives status changes from the broadcast receiver and from connection loss; both sources
     * are delivered on the main thread by Android.
     */
    interface StatusListener {
        void onStatus(DriverStatus status);
    }

    /**
     * Receives the init outcome; false also covers the not-yet-bound case and any exception while
     * issuing the call.
     */
    interface InitListener {
        void onResult(boolean result);
    }

    private static final Logger2 logger = LoggerFactory2.getLogger("SunmiService");
    // 纸张宽度预估
    private static final String modelPrefixes[] = {"V", "P", "M", "L"};

    /**
     * The receiver listens for these action strings, which must match the broadcasts exactly;
     * statusReceiver maps each one to a DriverStatus.
     */
    private static final String coverOpenAction = "woyou" +
            ".aidlservice.jiuv5.COVER_OPEN_ACTION";                  //打印机开盖
    private static final String coverErrorAction = "woyou" +
            ".aidlservice.jiuv5.COVER_ERROR_ACTION";                //打印机开盖异常
    private static final String outOfPaperAction = "woyou" +
            ".aidlservice.jiuv5.OUT_OF_PAPER_ACTION";                //打印机缺纸
    private static final String errorAction = "woyou" +
            ".aidlservice.jiuv5.ERROR_ACTION";                    //打印错误
    private static final String normalAction = "woyou" +
            ".aidlservice.jiuv5.NORMAL_ACTION";                    //打印正常
    private static final String overHeatingAction = "woyou" +
            ".aidlservice.jiuv5.OVER_HEATING_ACITON";               //打印机打印过热
    private static final String firmwareUpdatingAction = "woyou" +
            ".aidlservice.jiuv5.FIRMWARE_UPDATING_ACITON";           //打印机固件升级

    // 判断是否商米设备相关属性
    private static final String productBrandKey = "ro.product.brand";
    /**
     * Read only by isNarrowPaperModel, where the model property decides the paper width.
     */
    private static final String productModelKey = "ro.product.model";

    /**
     * Compared case-insensitively against the brand property, so any capitalisation of it matches.
     */
    private static final String brandSunmi = "SUNMI";

    // 标识未知值
    private static final int unknownValue = Integer.MIN_VALUE;

    /**
     * Explicit intent addressed by package and action; the static block fills it in at class load,
     * before any bind or stop can use it.
     */
    private static final Intent serviceIntent = new Intent();
    /**
     * Non-null only between onServiceConnected and a disconnect, binder death or unbind; every
     * caller treats null as unbound and either rebinds or fails fast, and every write happens
     * under the class lock.
     */
    private static woyou.aidlservice.jiuiv5.IWoyouService service;
    /**
     * True from a bind request until unbindPrinterService releases it, whether or not the
     * connection has arrived.
     */
    private static volatile boolean bound;
    /**
     * Copy-on-write so notifyListeners can iterate while listeners are added or removed from other
     * threads without locking; being a set, it ignores duplicate registrations.
     */
    private static final CopyOnWriteArraySet<StatusListener> listeners = new CopyOnWriteArraySet<>();

    static {
        serviceIntent.setPackage("woyou.aidlservice.jiuiv5");
        serviceIntent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
    }

    /**
     * Binding is asynchronous: service stays null until onServiceConnected runs, so a call made
     * right after start() can still find it unbound.
     */
    static synchronized void start() {
        if (isSupportedModel()) {
            registerStatusReceiver();
            bindPrinterService();
        }
    }

    /**
     * Listeners are dropped for good, so a later start() needs them added again before status
     * reaches anyone.
     */
    static synchronized void stop() {
        if (isSupportedModel()) {
            listeners.clear();

            unregisterStatusReceiver();
            unbindPrinterService();
        }
    }

    /**
     * A missing setting yields unknownValue and counts as present, so only an explicit value other
     * than 1 reports no printer; e.g. setting 0 gives false, no setting gives Integer.MIN_VALUE
     * and true.
     */
    static boolean hasPrinter() {
        final int state = Settings.Global.getInt(AndroidEnvironment.
                appContext.getContentResolver(), "hasPrinter", unknownValue);

        return (unknownValue == state || 1 == state);
    }

    /**
     * Not synchronized; it only says whether a proxy is held, not whether the hardware is ready.
     */
    static boolean isConnected() {
        return service != null;
    }

    /**
     * Nothing happens with a null listener. When unbound it starts a bind and answers false at
     * once, so callers must retry after the connection arrives; otherwise the answer comes later
     * through the callback's isSuccess.
     */
    static synchronized void initPrinter(final InitListener listener) {
        if (listener != null) {
            try {
                if (service == null) {
                    bindPrinterService();
                    // Answered synchronously, while the bind started above completes later on the
                    // main thread.
                    listener.onResult(false);
                } else {
                    service.printerInit(new woyou.aidlservice.jiuiv5.ICallback.Stub() {
                        @Override
                        public void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException {
                            logger.info("initPrinter() -> success -> {} code -> {} message -> {}", isSuccess, code, msg);
                            listener.onResult(isSuccess);
                        }
                    });
                }
            } catch (Exception e) {
                logger.error("initPrinter() -> exception", e);
                listener.onResult(false);
            }
        }
    }

    /**
     * data must be non-null because its length is logged before any check, and a null listener
     * means the job is never sent. Unlike initPrinter, a missing service reports FAULT without
     * starting a bind.
     */
    static synchronized void print(final byte[] data, final AsyncTransmitter.StatusListener listener) {
        logger.info("print() -> start -> data.length:{} -> listener:{}", data.length, listener);

        if (listener != null) {
            try {
                if (service == null) {
                    listener.onStatusChanged(JobStatus.FAULT);
                } else {
                    service.sendRAWData(data, new woyou.aidlservice.jiuiv5.ICallback.Stub() {
                        @Override
                        public void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException {
                            logger.info("print() -> onRunResult -> isSuccess:{} -> code:{} -> msg:{}", isSuccess, code, msg);
                            // Only the boolean reaches the job listener; code and msg are logged
                            // and dropped.
                            JobStatus status = isSuccess ? JobStatus.DONE : JobStatus.FAULT;
                            listener.onStatusChanged(status);
                        }
                    });
                }
            } catch (Exception e) {
                logger.error("print() -> exception", e);
                listener.onStatusChanged(JobStatus.FAULT);
            }
        }
    }

    /**
     * With no service it only starts a bind and the drawer request is lost, not queued; when
     * connected the result is only logged.
     */
    static synchronized void openCashBox() {
        logger.info("openCashBox()");

        if (service == null) {
            bindPrinterService();
        } else {
            try {
                service.openDrawer(new woyou.aidlservice.jiuiv5.ICallback.Stub() {
                    @Override
                    public void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException {
                        logger.info("openCashBox() -> result -> {}", isSuccess);
                    }
                });
            } catch (RemoteException e) {
                logger.info("openCashBox() -> exception", e);
            }
        }
    }

    /**
     * Null is ignored, and adding the same listener twice stores it once.
     */
    static void addListener(final StatusListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    static void removeListener(final StatusListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Matches Build.MODEL against the listed names, and otherwise accepts any device whose brand
     * property equals the brand constant; start() and stop() do nothing on devices that fail this.
     */
    static boolean isSupportedModel() {
        return CommonUtils.isEqual(Build.MODEL, "D1")
                || CommonUtils.isEqual(Build.MODEL, "t1host")
                || CommonUtils.isEqual(Build.MODEL, "T1Host-P-A-CM")
                || CommonUtils.isEqual(Build.MODEL, "D1s")
                || CommonUtils.isEqual(Build.MODEL, "D2")
                || CommonUtils.isEqual(Build.MODEL, "T2")
                || CommonUtils.isEqual(Build.MODEL, "MT-S1")
                || CommonUtils.isEqual(Build.MODEL, "L1531")
                || CommonUtils.isEqual(Build.MODEL, "L1531_d")
                || CommonUtils.isEqual(Build.MODEL, "D1s_d")
                || CommonUtils.isEqual(Build.MODEL, "N2")
                || CommonUtils.isEqual(Build.MODEL, "V1")
                || CommonUtils.isEqual(Build.MODEL, "V1s-G")
                || CommonUtils.isEqual(Build.MODEL, "V1s")
                || CommonUtils.isEqual(Build.MODEL, "P2")
                || CommonUtils.isEqual(Build.MODEL, "N2_d")
                || PrinterService.isSunmiBrand();
    }

    /**
     * The brand fallback here also needs hasPrinter(), so a brand device whose setting is
     * explicitly not 1 is not treated as legacy.
     */
    static boolean isLegacyModel() {
        return PrinterTextUtils.equalsNullSafe("t1host", Build.MODEL)
                || PrinterTextUtils.equalsNullSafe("T2", Build.MODEL)
                || CommonUtils.isEqual(Build.MODEL, "L1531")
                || CommonUtils.isEqual(Build.MODEL, "V1")
                || CommonUtils.isEqual(Build.MODEL, "V1s-G")
                || CommonUtils.isEqual(Build.MODEL, "V1s")
                || CommonUtils.isEqual(Build.MODEL, "P2")
                || CommonUtils.isEqual(Build.MODEL, "L1531_d")
                || PrinterService.isSunmiBrand() && PrinterService.hasPrinter();
    }

    // 紧凑型号
    static boolean isCompactModel() {
        // True for the four listed models, or for any brand device whose model property starts
        // with one of modelPrefixes.
        return CommonUtils.isEqual(Build.MODEL, "V1") || CommonUtils.isEqual(Build.MODEL, "V1s-G")
                || CommonUtils.isEqual(Build.MODEL, "V1s")
                || CommonUtils.isEqual(Build.MODEL, "P2")
                || PrinterService.isNarrowPaperModel();
    }

    // 是否是商米品牌
    private static boolean isSunmiBrand() {
        // The empty default means a missing property never matches the brand.
        String brand = PlatformUtils2.getSystemProperty(productBrandKey, "");
        return brandSunmi.equalsIgnoreCase(brand);
    }

    /**
     * The model is uppercased before the prefix test, so "v2" matches "V". Non-brand devices and
     * an empty model give false.
     */
    private static boolean isNarrowPaperModel() {
        boolean result = false;
        if (PrinterService.isSunmiBrand()) {
            String model = PlatformUtils2.getSystemProperty(productModelKey, "");
            if (!PrinterTextUtils.isEmpty(model)) {
                String modelUp = model.toUpperCase();
                for (String p : modelPrefixes) {
                    if (modelUp.startsWith(p)) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Only the prefix rule decides the width: a brand device reporting model "V2" gets 58 mm,
     * while "T2" gets 80 mm. The explicit model list in isCompactModel is not consulted here.
     */
    static PaperWidth getPaperWidth() {
        if (PrinterService.isNarrowPaperModel()) {
            return PaperWidth.WIDTH_58MM;
        } else {
            return PaperWidth.WIDTH_80MM;
        }
    }

    /**
     * A failure is only logged, so start() still binds even when the receiver could not be
     * registered.
     */
    private static void registerStatusReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(coverOpenAction);
            filter.addAction(coverErrorAction);
            filter.addAction(outOfPaperAction);
            filter.addAction(errorAction);
            filter.addAction(normalAction);
            filter.addAction(overHeatingAction);
            filter.addAction(firmwareUpdatingAction);
            AndroidEnvironment.appContext.registerReceiver(statusReceiver, filter);
        } catch (Exception e) {
            logger.error("onInit() -> exception", e);
        }
    }

    /**
     * unregisterReceiver throws when the receiver was never registered; that and any other
     * exception is only logged.
     */
    private static void unregisterStatusReceiver() {
        try {
            AndroidEnvironment.appContext.unregisterReceiver(statusReceiver);
        } catch (Exception e) {
            logger.error("unRegisterBroadcast() -> exception", e);
        }
    }

    /**
     * Several actions collapse into RECOVERABLE_ERROR, so listeners cannot tell overheating,
     * firmware update and cover error apart. Any other action is ignored.
     */
    private static final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (outOfPaperAction.equals(action)) {
                logger.error("\u5546\u7c73\u6253\u5370\u673a\u7f3a\u7eb8");
                notifyListeners(DriverStatus.MISS_PAPER);
            } else if (errorAction.equals(action)) {
                logger.error("\u5546\u7c73\u6253\u5370\u673a\u6253\u5370\u9519\u8bef");
                notifyListeners(DriverStatus.FATAL_ERROR);
            } else if (normalAction.equals(action)) {
                logger.error("\u5546\u7c73\u6253\u5370\u673a\u6253\u5370\u6b63\u5e38");
                notifyListeners(DriverStatus.OK);
            } else if (overHeatingAction.equals(action)) {
                logger.error("\u5546\u7c73\u6253\u5370\u673a\u6253\u5370\u8fc7\u70ed");
                notifyListeners(DriverStatus.RECOVERABLE_ERROR);
            } else if (firmwareUpdatingAction.equals(action)) {
                logger.error("\u5546\u7c73\u6253\u5370\u673a\u56fa\u4ef6\u5347\u7ea7");
                notifyListeners(DriverStatus.RECOVERABLE_ERROR);
            } else if (coverOpenAction.equals(action)) {
                logger.error("\u5546\u7c73\u6253\u5370\u673a\u5f00\u76d6");
                notifyListeners(DriverStatus.OPEN_BOX);
            } else if (coverErrorAction.equals(action)) {
                logger.error("\u5546\u7c73\u6253\u5370\u673a\u5f00\u76d6\u5f02\u5e38");
                notifyListeners(DriverStatus.RECOVERABLE_ERROR);
            }
        }
    };

    private static final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        @UiThread
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            try {
                synchronized (PrinterService.class) {
                    // Assigned under the class lock, so the synchronized entry points never
                    // observe a half-finished connect.
                    PrinterService.service = woyou.aidlservice.jiuiv5.IWoyouService.Stub.asInterface(service);

                    // When hasPrinter() is false the proxy is kept but only the death recipient is
                    // attached and the info log below is skipped; if the remote process dies,
                    // deathRecipient clears the field and rebinds.
                    if (!hasPrinter()) {
                        service.linkToDeath(deathRecipient, 0);
                        return;
                    }
                }

                // Each string result is trimmed, so a null return throws into the catch; the
                // stored proxy is left as it is.
                logger.info("onServiceConnected() PrinterRegistry Model: {} Service Version: {} " +
                                "PrinterRegistry SerialNo:{} OpenDrawer Times:{}",
                        PrinterService.service.getPrinterModal().trim(),
                        PrinterService.service.getServiceVersion().trim(),
                        PrinterService.service.getPrinterSerialNo().trim(),
                        PrinterService.service.getOpenDrawerTimes()
                );
            } catch (Exception e) {
                logger.error("onServiceConnected() -> exception", e);
            }
        }

        @Override
        @UiThread
        public void onServiceDisconnected(final ComponentName name) {
            synchronized (PrinterService.class) {
                // Cleared under the lock, while listeners are notified after it is released so
                // their code never runs holding the class lock.
                PrinterService.service = null;
            }

            notifyListeners(DriverStatus.DISCONNECT);
        }

        @Override
        public void onBindingDied(final ComponentName name) {
            // Binding death is handled exactly like a disconnect.
            synchronized (PrinterService.class) {
                PrinterService.service = null;
            }

            notifyListeners(DriverStatus.DISCONNECT);
        }
    };

    /**
     * The null check prevents a second binding while connected, but a call made while a bind is
     * still pending reaches bindService again, because service stays null until the connection
     * arrives.
     */
    private static void bindPrinterService() {
        try {
            if (service == null) {
                AndroidEnvironment.appContext.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
                bound = true;
            }
        } catch (Exception e) {
            logger.error("bindService() -> exception", e);
        }
    }

    /**
     * Acts only when a bind was requested: it unbinds, stops the service and clears the field so
     * isConnected() returns false at once.
     */
    private static void unbindPrinterService() {
        if (bound) {
            bound = false;
            AndroidEnvironment.appContext.unbindService(serviceConnection);
            AndroidEnvironment.appContext.stopService(serviceIntent);

            service = null;
        }
    }

    /**
     * Runs when the remote process dies. It unlinks itself and clears the proxy under the lock,
     * then requests a fresh bind outside it.
     */
    private static final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            synchronized (PrinterService.class) {
                if (PrinterService.service != null) {
                    PrinterService.service.asBinder().unlinkToDeath(this, 0);
                    PrinterService.service = null;
                }
            }

            bindPrinterService();
        }
    };

    /**
     * Runs each listener on the caller's thread over a snapshot of the set; one that throws
     * prevents the rest from being told.
     */
    private static void notifyListeners(final DriverStatus status) {
        for (StatusListener i : listeners) {
            i.onStatus(status);
        }
    }
}
