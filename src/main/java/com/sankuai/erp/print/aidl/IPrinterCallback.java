/*
 * Binder interface through which a print result (printer name and status) is sent to a callback,
 * possibly in another process. Stub receives transactions and calls onPrintDone. Proxy2 packs the
 * call on the caller's side. asInterface picks between a direct call and the proxy. Both sides
 * must write and read the token, string and int in the same order.
 */
package com.sankuai.erp.print.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 外部模块打印回调接口
 * <p/>
 */
public interface IPrinterCallback extends IInterface
{
    abstract class Stub extends Binder implements IPrinterCallback
    {
        /**
         * Must match on both sides; 1 equals IBinder.FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_onPrintDone = 1;

        private static final java.lang.String DESCRIPTOR = "com.sankuai.erp.print.aidl.IPrinterCallback";

        public Stub()
        {
            // Registers this object so queryLocalInterface finds it, letting callers in the same
            // process skip Parcel packing.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, a local Stub is returned as is, and any other binder is
         * wrapped in Proxy2.
         */
        public static IPrinterCallback asInterface(IBinder obj)
        {
            if ((obj == null))
            {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPrinterCallback)))
            {
                return ((IPrinterCallback) iin);
            }
            return new Stub.Proxy2(obj);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onPrintDone:
                {
                    // Throws SecurityException if the token differs from DESCRIPTOR. The reads
                    // follow Proxy2's write order: string, then int.
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.onPrintDone(_arg0, _arg1);
                    // Tells the proxy the call succeeded, so its readException returns normally.
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes other than the two above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy2 implements IPrinterCallback
        {
            private IBinder remote;

            Proxy2(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return this.remote;
            }

            public java.lang.String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override
            public void onPrintDone(String printerName, int status) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(printerName);
                    _data.writeInt(status);
                    // Flag 0 makes the call wait for the reply; readException then rethrows an
                    // exception reported by the remote side.
                    remote.transact(TRANSACTION_onPrintDone, _data, _reply, 0);
                    _reply.readException();
                } finally
                {
                    // Both Parcels go back to the pool even when transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

    }

    /**
     * 打印结束回调接口
     *
     * @param printerName 打印机名称
     * @param status      打印状态
     */
    void onPrintDone(java.lang.String printerName, int status) throws RemoteException;

}
