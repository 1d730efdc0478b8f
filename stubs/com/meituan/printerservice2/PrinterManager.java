/*
 * 【替身】美团打印服务（MT-S4 机型）的远程打印机接口。本机没有这个服务，绑定不会成功，
 * Stub.asInterface 只取同进程的实现（没有则为 null）。
 */
package com.meituan.printerservice2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface PrinterManager extends IInterface {

    String getModelName() throws RemoteException;

    String getSerialNumber() throws RemoteException;

    int getPaperStatus() throws RemoteException;

    int getBatteryLevel() throws RemoteException;

    int getPaperWidth() throws RemoteException;

    boolean isConnected() throws RemoteException;

    void sendBytes(byte[] buffer, PrintCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements PrinterManager {
        private static final String DESCRIPTOR = "com.meituan.printerservice2.PrinterManager";

        /**
         * Remote binders give null here, unlike an AIDL-generated Stub, which wraps them in a
         * proxy.
         */
        public static PrinterManager asInterface(IBinder binder) {
            return binder == null ? null : (PrinterManager) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}
