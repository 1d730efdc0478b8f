/*
 * Manages a bind to an external device service, takes a printer interface from it, and offers
 * static text, image, feed and print calls on that printer. The service connection and death
 * recipient keep the volatile deviceService and printer fields current and tell registered
 * listeners about disconnects. Every printing call first checks hasPrinter and returns quietly
 * when the printer is missing. Status codes are mapped to DriverStatus by convertStatus, and the
 * same mapping decides whether a print callback reports DONE or FAULT.
 */
package com.sankuai.erp.print.v2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.UiThread;

import com.meituan.pos.holygrail.sdk.IDeviceService;
import com.meituan.pos.holygrail.sdk.printer.IPrinter;
import com.meituan.pos.holygrail.sdk.printer.PrintCallback;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.erp.print.utils.PrinterProperties;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 升腾打印服务封装。
 */
public class CentermMobileService {

    private static final Logger2 LOG = LoggerFactory2.getLogger("CentermMobileService");

    private static final String PACKAGE_NAME = "com.centerm.mtsdk";

    private static final String SERVICE_CLASS = "com.centerm.mtsdk.deviceservice.DeviceService";

    private static final Intent serviceIntent = new Intent();

    static {
        serviceIntent.setComponent(new ComponentName(PACKAGE_NAME, SERVICE_CLASS));
    }

    /**
     * waitForService polls every 80 ms for at most 5200 ms, which is about 65 checks.
     */
    private static final int TIMEOUT_MS = 5200;

    private static final int RETRY_INTERVAL_MS = 80;

    interface DriverStatusListener {
        void onStatus(DriverStatus status);
    }

    interface InitCallback {

        void onResult(boolean success);

    }

    /**
     * 打印连接广播
     */
    private static final CopyOnWriteArraySet<DriverStatusListener> listeners = new CopyOnWriteArraySet<>();

    // 设备服务
    private static volatile IDeviceService deviceService;

    // 打印机服务
    private static volatile IPrinter printer;

    // 是否已注册服务绑定
    private static volatile boolean bound;

    private static final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        @UiThread
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The printer proxy is built from the binder returned by getPrinterBinder. The
            // death recipient is linked on every connect.
            try {
                synchronized(CentermMobileService.class) {
                    deviceService = IDeviceService.Stub.asInterface(service);

                    // 初始化打印服务
                    printer = IPrinter.Stub.asInterface(deviceService.getPrinterBinder());
                    service.linkToDeath(deathRecipient, 0);
                    if (!hasPrinter()) {
                        LOG.warn("onServiceConnected() -> 升腾服务绑定失败");
                    }
                }

                LOG.warn("CentermMobileService onServiceConnected() -> onConnect");
            } catch (Exception e) {
                LOG.error("onServiceConnected() -> exception", e);
            }
        }

        @Override
        @UiThread
        public void onServiceDisconnected(ComponentName name) {
            // Only deviceService is cleared; printer keeps its old proxy. hasPrinter still
            // returns false afterwards because it also requires deviceService.
            synchronized(CentermMobileService.class) {
                deviceService = null;
            }
            LOG.warn("CentermMobileService onServiceDisconnected() -> Service Disconnect");
            notifyListeners(DriverStatus.DISCONNECT);
        }

        @Override
        public void onBindingDied(ComponentName name) {
            synchronized(CentermMobileService.class) {
                deviceService = null;
            }

            LOG.warn("CentermMobileService onBindingDied() -> Binding Died");
            notifyListeners(DriverStatus.DISCONNECT);
        }
    };

    // 监听设备服务异常退出
    private static final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            // Unlinking, clearing the field and rebinding all happen under the class lock, so
            // init and destroy cannot interleave with them.
            synchronized(CentermMobileService.class) {
                if (deviceService == null) {
                    return;
                }
                LOG.warn("CentermMobileService binderDied() -> BindER Died");

                // 解绑设备服务
                deviceService.asBinder().unlinkToDeath(this, 0);
                deviceService = null;

                // 重新绑定设备服务
                bindService();
            }
        }
    };

    private CentermMobileService() {

    }

    /**
     * This and the next three methods return values read from PrinterProperties unchanged.
     */
    static boolean isSupported() {
        return PrinterProperties.hasServiceClass();
    }

    static String getModel() {
        return PrinterProperties.getBrand();
    }

    static boolean isAvailable() {
        return PrinterProperties.isTsplType();
    }

    static int getVersionCode() {
        return PrinterProperties.getPaperWidthValue();
    }

    /**
     * 初始化打印服务
     */
    static synchronized void init() {
        // Binding starts only when isK9Device passes; the connection arrives later on the main
        // thread.
        if (!isK9Device()) {
            LOG.warn("CentermMobileService init() -> 不支持升腾打印服务");
            return;
        }

        bindService();
    }

    /**
     * <p>
     * 销毁资源和监听
     * </p>
     * synchronized, 保证init&destroy不会并发
     */
    static synchronized void destroy() {
        if (!isK9Device()) {
            LOG.warn("CentermMobileService destroy() -> 不支持升腾打印服务");
        } else {
            // Listeners are dropped before unbinding, so the DISCONNECT notice from the unbind is
            // not delivered to them.
            listeners.clear();

            if (printer != null) {
                try {
                    printer.init();

                } catch (Exception e) {
                    LOG.error("destroy() -> ", e);
                }
            }

            unbindService();
        }
    }

    static boolean waitForService() {
        long start = TimeUtils.currentMillis();
        // Blocks the calling thread. Even after a timeout it returns hasPrinter(), so a proxy
        // that connects on the last poll still counts.
        while (deviceService == null) {
            CommonUtils.quietSleep(RETRY_INTERVAL_MS);
            if (TimeUtils.currentMillis() - start >= TIMEOUT_MS) {
                LOG.warn("升腾打印服务初始化失败");
                return hasPrinter();
            }
        }
        return hasPrinter();
    }

    static boolean isReady() {
        return hasPrinter();
    }

    static boolean hasPrinter() {
        try {
            // 打印机正常情况
            return deviceService != null && printer != null && printer.getStatus() != 107004;

        } catch (Exception e) {
            LOG.error("hasPrinter() -> ", e);
        }
        return false;
    }

    /**
     * 尝试初始化打印机
     */
    static synchronized void initPrinter(InitCallback callback) {
        if (callback == null) {
            return;
        }

        try {
            // As in the other service helpers, a missing service starts a bind and fails this
            // attempt.
            if (deviceService == null) {
                bindService();

                callback.onResult(false);
                return;
            }

            if (!hasPrinter()) {
                callback.onResult(false);
                return;
            }

            // Success depends on getVersion() not returning 107004.
            callback.onResult(printer.getVersion() != 107004);
        } catch (Exception e) {
            LOG.error("initPrinter() -> exception", e);
            callback.onResult(false);
        }
    }

    /**
     * 加文本
     *
     * @param align    对齐方式
     * @param fontSize 字体大小
     * @param text     文本内容
     */
    static synchronized void addText(int align, int fontSize, String text) {
        if (!hasPrinter()) {
            return;
        }

        try {
            // The second argument is always 2, so only alignment, font size and text vary per
            // call.
            printer.printText(align, 2, fontSize, text);
        } catch (Exception e) {
            LOG.error("addText() -> exception", e);
        }
    }

    static synchronized void feedLine() {
        if (!hasPrinter()) {
            return;
        }

        try {
            // Feeds exactly one line per call.
            printer.feedLine(1);
        } catch (Exception e) {
            LOG.error("feedline() -> exception", e);
        }
    }

    /**
     * 添加图片
     *
     * @param alignment 对齐方式
     * @param image     传入的图片
     */
    static synchronized void addImage(int alignment, Bitmap image) {
        if (!hasPrinter()) {
            return;
        }

        try {
            // Failures are logged under the addText tag.
            printer.printBitmap(alignment, image);
        } catch (Exception e) {
            LOG.error("addText() -> exception", e);
        }
    }

    /**
     * A null listener means no callback is registered. Otherwise a callback is installed on the
     * printer, and any failure before that reports FAULT at once.
     */
    static synchronized void print(final AsyncTransmitter.StatusListener listener) {
        if (listener == null) {
            return;
        }

        try {
            if (!hasPrinter()) {
                listener.onStatusChanged(JobStatus.FAULT);
                return;
            }

            // 任务打印执行
            printer.setCallback(new PrintCallback() {
                @Override
                public void onPrintResult(int code) throws RemoteException {
                    LOG.info("print()-> code:{}", code);

                    // Codes are judged through convertStatus. 0 or any unlisted code counts as OK
                    // and gives DONE, while 107003 gives MISS_PAPER and so FAULT.
                    if (convertStatus(code) == DriverStatus.OK) {
                        listener.onStatusChanged(JobStatus.DONE);
                    } else {
                        listener.onStatusChanged(JobStatus.FAULT);
                    }
                }

                @Override
                public IBinder asBinder() {
                    // The callback has no binder of its own.
                    return null;
                }
            });
        } catch (Exception e) {
            LOG.error("print() -> exception", e);
            listener.onStatusChanged(JobStatus.FAULT);
        }
    }

    static void addListener(DriverStatusListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    static void removeListener(DriverStatusListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * This and the next two checks are identical: they pass for the exact model string or whenever
     * PrinterProperties reports a service class.
     */
    static boolean isK9Device() {
        return CommonUtils.isEqual(Build.MODEL, "K9") || PrinterProperties.hasServiceClass();
    }

    static boolean isK9Supported() {
        return CommonUtils.isEqual(Build.MODEL, "K9") || PrinterProperties.hasServiceClass();
    }

    static boolean isK9Ready() {
        return CommonUtils.isEqual(Build.MODEL, "K9") || PrinterProperties.hasServiceClass();
    }

    private static void bindService() {
        try {
            // Skips the bind while a service is held. A bind that is pending but not yet connected
            // can therefore be requested again.
            if (deviceService != null) {
                LOG.warn("bindService() -> mService is Not Empty");
                return;
            }

            Context context = AndroidEnvironment.appContext;
            context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            bound = true;
            LOG.warn("CentermMobileService init() -> 初始化完成");
        } catch (Exception e) {
            LOG.error("bindService() -> exception", e);
        }
    }

    private static void unbindService() {
        if (!bound) {
            LOG.warn("unBindService() -> mService is Empty");
            return;
        }


        Context context = AndroidEnvironment.appContext;

        // Unbinds and then stops the service. The printer field is left unchanged.
        context.unbindService(serviceConnection);
        bound = false;

        context.stopService(serviceIntent);

        deviceService = null;
    }

    private static void notifyListeners(DriverStatus status) {
        // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed during
        // notification do not disturb the loop.
        for (DriverStatusListener listener : listeners) {
            listener.onStatus(status);
        }
    }

    public static DriverStatus getDriverStatus() {
        // Only the printer field is checked, so a stale proxy left after a disconnect is still
        // queried, and its exception maps to DISCONNECT.
        if (printer == null) {
            return DriverStatus.DISCONNECT;
        }

        try {
            return convertStatus(printer.getStatus());
        } catch (Exception e) {
            LOG.error("getDriverStatus() -> ", e);
            return DriverStatus.DISCONNECT;
        }
    }

    private static DriverStatus convertStatus(int statusCode) {
        if (statusCode != 0) {
            LOG.info("convertStatus() -> {}", statusCode);
        }

        // Any code not listed, including 0, maps to OK. Non-zero codes are logged before they are
        // mapped.
        switch (statusCode) {
            case 107001:
            case 107002:
            case 107008:
            case 107009:
                return DriverStatus.OFFLINE;

            case 107003:
                return DriverStatus.MISS_PAPER;

            case 107004:
            case 107006:
                return DriverStatus.FATAL_ERROR;

            case 107005:
                return DriverStatus.OVER_HEAT;

            default:
                return DriverStatus.OK;
        }
    }

}
