/*
 * 【替身】美团打印服务（ACR2 机型）的远程打印机接口。本机没有这个服务，绑定不会成功，
 * PrinterManagerStub.asInterface 只取同进程的实现（没有则为 null）。
 */
package com.meituan.printerservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface PrinterManager extends IInterface {

    String getSerialNumber() throws RemoteException;

    int getErrorCode() throws RemoteException;

    int getStatus() throws RemoteException;

    int getPaperStatus() throws RemoteException;

    int getPrinterType() throws RemoteException;

    boolean isBusy() throws RemoteException;

    void print(byte[] content, PrintCallback callback) throws RemoteException;

    abstract class PrinterManagerStub extends Binder implements PrinterManager {
        private static final String DESCRIPTOR = "com.meituan.printerservice.PrinterManager";

        /**
         * Remote binders give null here, unlike an AIDL-generated Stub, which wraps them in a
         * proxy.
         */
        public static PrinterManager asInterface(IBinder binder) {
            return binder == null ? null : (PrinterManager) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}
