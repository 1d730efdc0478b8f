/*
 * 【替身】美团打印服务（ACR2 机型）的打印回调接口：onComplete 打完、onError(码, 信息) 失败。
 */
package com.meituan.printerservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface PrintCallback extends IInterface {

    void onComplete() throws RemoteException;

    void onError(int code, String msg) throws RemoteException;

    /** 客户端一侧的回调实现基类。 */
    abstract class PrintCallbackStub extends Binder implements PrintCallback {
        /**
         * Unlike an AIDL Stub, this has no onTransact, so remote calls never reach onComplete or
         * onError.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
