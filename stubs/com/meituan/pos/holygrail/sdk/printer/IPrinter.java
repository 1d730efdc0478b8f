/*
 * 【替身】美团 POS（holygrail）SDK 的远程打印机接口（由设备服务给出的 binder 包装而来）。本机没有这个设备服务，
 * Stub.asInterface 只取同进程的实现（没有则为 null）。
 */
package com.meituan.pos.holygrail.sdk.printer;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPrinter extends IInterface {

    void init() throws RemoteException;

    int getStatus() throws RemoteException;

    int getVersion() throws RemoteException;

    void printText(int align, int lineSpacing, int fontSize, String text) throws RemoteException;

    void feedLine(int lines) throws RemoteException;

    void printBitmap(int align, Bitmap image) throws RemoteException;

    void setCallback(PrintCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IPrinter {
        private static final String DESCRIPTOR = "com.meituan.pos.holygrail.sdk.printer.IPrinter";

        /**
         * Remote binders give null here, unlike an AIDL-generated Stub, which wraps them in a
         * proxy.
         */
        public static IPrinter asInterface(IBinder binder) {
            return binder == null ? null : (IPrinter) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}
