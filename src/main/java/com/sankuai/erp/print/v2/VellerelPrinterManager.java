/*
 * Keeps one process-wide handle to a remote printer service and offers static calls to query
 * status, print and open the cash box. Binding goes through bindPrinterService, which keeps its
 * boolean result in bound; a false result makes it initialize AndroidBluetoothService instead. The
 * connection callbacks store or clear printerService under the class lock, the same monitor the
 * static synchronized methods hold. A death recipient clears the handle and binds again when the
 * remote side dies. Status, init and print calls that find no handle start a new bind and fail for
 * the current call rather than waiting for it.
 */
package com.sankuai.erp.print.v2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.driver.AsyncTransmitter;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.print.driver.bluetooth.AndroidBluetoothService;
import com.sankuai.erp.print.driver.bluetooth.BluetoothException;
import com.sankuai.erp.print.utils.PlatformUtils2;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public class VellerelPrinterManager {

    private static final Logger2 logger = LoggerFactory2.getLogger("VellerelService");
    private static final CopyOnWriteArraySet<StatusListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Holds the result of the most recent bind attempt, not a live connection flag: it is set
     * before any connection callback arrives, and no disconnect path shown here resets it.
     */
    private static final AtomicBoolean bound = new AtomicBoolean(false);


    /**
     * Guarded by the VellerelPrinterManager.class monitor; null means the connection has not arrived
     * yet or was lost.
     */
    private static com.vellerel.print.service.EscPrinter printerService;
    private static final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {

                synchronized (VellerelPrinterManager.class) {
                    // The handle is stored before linkToDeath, so if linking throws, the handle
                    // stays set and the error is only logged.
                    printerService = com.vellerel.print.service.EscPrinter.Stub.getStatus(service);
                }

                service.linkToDeath(deathRecipient, 0);
                logger.info("PRINTER_SERVICE_CONNECTION -> onServiceConnected()");
            } catch (Exception e) {
                logger.error("PRINTER_SERVICE_CONNECTION -> onServiceConnected()", e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            // Clearing the handle makes the next status, init or print call start a fresh bind.
            synchronized (VellerelPrinterManager.class) {
                printerService = null;
            }
            notifyStatus(DriverStatus.DISCONNECT);

            logger.info("onServiceDisconnected()");
        }

        @Override
        public void onBindingDied(ComponentName name) {

            synchronized (VellerelPrinterManager.class) {
                printerService = null;
            }
            notifyStatus(DriverStatus.DISCONNECT);

            logger.info("onServiceDisconnected()");
        }
    };

    private static final IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {

            // The null check covers a disconnect callback that already cleared the handle; in that
            // case no unlink and no rebind happen here.
            synchronized (VellerelPrinterManager.class) {

                if (printerService == null) {
                    return;
                }

                printerService.asBinder().unlinkToDeath(this, 0);

                printerService = null;

            }

            // The bind runs after the lock is released.
            bindPrinterService();

            logger.warn("DeathRecipient  binderDied");
        }
    };

    /**
     * Binds again only on Vellerel models; on other devices it returns without touching the
     * connection.
     */
    static synchronized void rebind() {

        if (!isSdkReady()) {
            return;
        }

        bindPrinterService();

    }

    /**
     * Does nothing on non-Vellerel models; otherwise drops every status listener, so later DISCONNECT
     * events reach no one, then runs unbindPrinterService.
     */
    static synchronized void clearAndUnbind() {

        if (!isSdkReady()) {
            return;
        }

        listeners.clear();

        unbindPrinterService();

    }

    public static boolean isBound() {
        return bound.get();
    }

    static boolean isReady() {
        return DriverStatus.OK == getDriverStatus();
    }

    /**
     * The result is NOT_EXIST while there is no handle, and a bind starts as a side effect. It is
     * DISCONNECT when the remote call throws RemoteException. Otherwise it is the int from
     * printerService.print() mapped through VellerelSdkService.toDriverStatus.
     */
    static DriverStatus getDriverStatus() {

        DriverStatus status;
        com.vellerel.print.service.EscPrinter service;

        try {

            synchronized (VellerelPrinterManager.class) {

                service = printerService;

                if (service == null) {
                    logger.error("getDriverStatus() -> printer is null");

                    bindPrinterService();

                    return DriverStatus.NOT_EXIST;
                }

            }

            int iStatus = service.print();

            logger.info("getDriverStatus() -> printer status: {}", iStatus);

            status = VellerelSdkService.toDriverStatus(iStatus);

        } catch (RemoteException e) {
            status = DriverStatus.DISCONNECT;
        }

        return status;
    }

    /**
     * Returns true only if a handle already exists; with no handle it starts a bind and returns
     * false, because the handle arrives later through onServiceConnected.
     */
    static synchronized boolean initPrinter() {
        boolean ok = false;

        try {

            if (printerService == null) {

                bindPrinterService();

            } else {
                ok = true;
            }

        } catch (Exception e) {
            logger.error("initPrinter() exception", e);
        }

        return ok;
    }

    /**
     * With a null listener nothing is sent. With no handle the call only starts a bind: the bytes
     * are dropped and the listener is never called, so the caller must rely on its own timeout.
     */
    static synchronized void print(byte[] bytes, final AsyncTransmitter.StatusListener listener) {

        if (listener == null) {
            return;
        }

        try {
            if (printerService == null) {
                logger.error("print() -> service is null");

                bindPrinterService();
            } else {

                printerService.printWithListener(bytes, new com.vellerel.print.service.OnPrintResultListener.Stub() {
                    @Override
                    public void onPrintComplete() throws RemoteException {
                        listener.onStatusChanged(JobStatus.DONE);
                    }

                    @Override
                    public void onPrintError(int code) throws RemoteException {
                        logger.error("print onError() -> code: {}", code);
                        listener.onStatusChanged(JobStatus.FAULT);
                    }
                });

            }
        } catch (Exception e) {
            logger.error("print() -> exception", e);
        }
    }

    /**
     * Runs only when PlatformUtils2.isAposA8Device() is false, and initializes VellerelSdkService on
     * first use; exceptions are logged and never thrown.
     */
    static synchronized void openCashBox() {

        try {
            if (!PlatformUtils2.isAposA8Device()) {

                if (!VellerelSdkService.isInitialized()) {
                    VellerelSdkService.init();
                }

                VellerelSdkService.openBox();
            }
        } catch (Exception e) {
            logger.error("openCashBox() -> exception", e);
        }
    }

    static boolean isSdkReady() {
        return VellerelSdkService.isVellerelModel();
    }

    /**
     * Exact, null-safe match of Build.MODEL against the two listed model strings.
     */
    static boolean isSupportedDevice() {
        return PrinterTextUtils.equalsNullSafe("AECR C9",  Build.MODEL) ||
                PrinterTextUtils.equalsNullSafe("APOS A8", Build.MODEL);
    }

    /**
     * Stores the boolean returned by PrintBinder.bindEscPrintService in bound; when it is false,
     * AndroidBluetoothService is initialized under its own class lock. Any exception is logged and
     * swallowed.
     */
    private static void bindPrinterService() {

        try {
            bound.set(com.vellerel.print.service.PrintBinder.bindEscPrintService(AndroidEnvironment.appContext,
                    new Intent(), serviceConnection, Context.BIND_AUTO_CREATE));

            if (!bound.get()) {

                try {
                    synchronized (AndroidBluetoothService.class) {
                        AndroidBluetoothService.init4();
                    }
                } catch (BluetoothException e) {
                    logger.error("AndroidBluetoothService.init()", e);
                }

            }

        } catch (Exception e) {
            logger.error("bindPrinterService()", e);
        }
    }

    /**
     * Tears down AndroidBluetoothService when the last bind returned false, which is the case in
     * which bindPrinterService initialized it; otherwise unbinds the remote printer service.
     */
    private static void unbindPrinterService() {
        try {
            if (!bound.get()) {
                synchronized (AndroidBluetoothService.class) {
                    AndroidBluetoothService.destroy3();
                }
            } else {
                synchronized (VellerelPrinterManager.class) {
                    printerService = null;
                }
                AndroidEnvironment.appContext.unbindService(serviceConnection);
            }
        } catch (Exception e) {
            logger.error("bindPrinterService()", e);
        }
    }

    /**
     * Listeners run on the calling thread, which here is the thread delivering the connection
     * callback.
     */
    private static void notifyStatus(DriverStatus status) {
        for (StatusListener listener : listeners) {
            listener.onStatusChanged(status);
        }
    }

    interface StatusListener {
        void onStatusChanged(DriverStatus status);
    }

}
