/*
 * Defines a Binder callback through which the print service reports the outcome of
 * printWithListener. The client subclasses Stub and passes the resulting binder with its request.
 * The service wraps that binder with asInterface, gets a Proxy, and calls onPrintComplete or
 * onPrintError(err). Each call reaches the client's onTransact, which checks the token and
 * dispatches to the client's implementation.
 */
package com.vellerel.print.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface OnPrintResultListener extends android.os.IInterface {

    public abstract void onPrintComplete() throws android.os.RemoteException;

    public abstract void onPrintError(int err) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements OnPrintResultListener {
        private static final java.lang.String DESCRIPTOR = "com.vellerel.print.service.OnPrintResultListener";
        /**
         * These are fixed literals rather than offsets, and 1 equals
         * IBinder.FIRST_CALL_TRANSACTION. onTransact and Proxy both read these constants, so
         * changing one value changes both sides.
         */
        static final int TRANSACTION_onPrintComplete = 1;
        static final int TRANSACTION_onPrintError = 2;

        public Stub() {
            // The literal must stay equal to DESCRIPTOR, or asInterface in this process would miss
            // the local object and build a Proxy instead.
            this.attachInterface(this, "com.vellerel.print.service.OnPrintResultListener");
        }

        public static OnPrintResultListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof OnPrintResultListener) {
                return (OnPrintResultListener) iin;
            }
            // A binder from another process, such as the service holding the client's callback, is
            // wrapped so that calls become transactions.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onPrintComplete:
                    data.enforceInterface(DESCRIPTOR);
                    // Runs on a Binder thread of the receiving process, not on the caller's
                    // thread.
                    onPrintComplete();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onPrintError:
                    data.enforceInterface(DESCRIPTOR);
                    // The error code is read right after the token, matching the order in which
                    // Proxy.onPrintError writes it.
                    int errCode = data.readInt();
                    onPrintError(errCode);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements OnPrintResultListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onPrintComplete() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes the calling thread wait until the receiver's onPrintComplete
                    // has returned.
                    this.mRemote.transact(TRANSACTION_onPrintComplete, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPrintError(int err) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(err);
                    this.mRemote.transact(TRANSACTION_onPrintError, _data, _reply, 0);
                    // Any exception thrown inside the receiver's callback is rethrown here in the
                    // caller's process.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
