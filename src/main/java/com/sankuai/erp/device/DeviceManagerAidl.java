/*
 * Defines a Binder interface for asking about devices by type and name across processes.
 * DeviceManagerStub is the service side: it turns incoming transaction codes back into calls on
 * the abstract methods and writes their results into the reply parcel. DeviceManagerProxy is the
 * client side: each method writes the interface token and arguments, sends them with the matching
 * code, and reads the reply. Both sides must agree on the descriptor, the codes and the exact
 * order of every value written and read.
 */
package com.sankuai.erp.device;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface DeviceManagerAidl extends IInterface {

    public String query(final int deviceType, String deviceName) throws RemoteException;

    public void notifyDevice(final String deviceName) throws RemoteException;

    public String queryBatch(final int deviceType, final List<String> list, String deviceName) throws RemoteException;

    public boolean isSupported(final int deviceType, String deviceName) throws RemoteException;

    public static abstract class DeviceManagerStub extends Binder implements DeviceManagerAidl {

        private static final String descriptor = "com.sankuai.erp.device.DeviceManagerAidlInterface";

        public DeviceManagerStub() {
            // Registering this object under the descriptor lets queryLocalInterface find it, so
            // callers in the same process get the stub itself rather than a proxy.
            attachInterface(this, descriptor);
        }

        /**
         * Returns null for a null binder, the local implementation when the binder lives in this
         * process, and otherwise a proxy that forwards each call over the binder.
         */
        public static DeviceManagerAidl asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(descriptor);
            if (iInterface == null || !(iInterface instanceof DeviceManagerAidl)) {
                return new DeviceManagerProxy(iBinder);
            }
            return (DeviceManagerAidl) iInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int n, Parcel parcel, Parcel parcel2, int n2) throws RemoteException {
            boolean b = true;
            String query;
            switch (n) {
                case INTERFACE_TRANSACTION:
                    // Replies with the descriptor so a caller can learn which interface this
                    // binder serves; no interface token is enforced for this code.
                    parcel2.writeString(descriptor);
                    break;
                case transactionQuery: {
                    // Throws if the incoming parcel does not start with the token the proxy wrote
                    // through writeInterfaceToken.
                    parcel.enforceInterface(descriptor);
                    // Java evaluates arguments left to right, so the int is read before the
                    // string, matching the proxy's write order; changing the order on only one
                    // side would misread both values.
                    query = query(parcel.readInt(), parcel.readString());
                    // writeNoException must come before the result so that the proxy's
                    // readException finds the success marker first.
                    parcel2.writeNoException();
                    parcel2.writeString(query);
                    break;
                }
                case transactionNotify: {
                    parcel.enforceInterface(descriptor);
                    notifyDevice(parcel.readString());
                    parcel2.writeNoException();
                    break;
                }
                case transactionQueryBatch: {
                    parcel.enforceInterface(descriptor);
                    // createStringArrayList reads what writeStringList wrote, so these three reads
                    // follow the proxy's int, list, string order.
                    query = queryBatch(parcel.readInt(), parcel.createStringArrayList(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(query);
                    break;
                }
                case transactionCheck: {
                    parcel.enforceInterface(descriptor);
                    boolean supported = isSupported(parcel.readInt(), parcel.readString());
                    parcel2.writeNoException();
                    // A boolean travels as an int, 1 for true and 0 for false; the proxy treats
                    // any non-zero value as true.
                    parcel2.writeInt(supported ? 1 : 0);
                    break;
                }
                default:
                    // Codes not listed here are left to Binder's own handling.
                    return super.onTransact(n, parcel, parcel2, n2);
            }
            return b;
        }

        /**
         * Codes count upward from FIRST_CALL_TRANSACTION and both proxy and stub use these
         * constants, so reordering them changes which method a code reaches on a peer built with
         * other values.
         */
        final static int transactionQuery = FIRST_CALL_TRANSACTION;
        final static int transactionNotify = FIRST_CALL_TRANSACTION + 1;
        final static int transactionQueryBatch = FIRST_CALL_TRANSACTION + 2;
        final static int transactionCheck = FIRST_CALL_TRANSACTION + 3;

        private static class DeviceManagerProxy implements DeviceManagerAidl {

            private IBinder remote;

            DeviceManagerProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return descriptor;
            }

            @Override
            public String query(int deviceType, String deviceName) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(descriptor);
                    parcel.writeInt(deviceType);
                    parcel.writeString(deviceName);
                    // Flag 0 makes this a blocking call that waits until the reply parcel is
                    // filled.
                    remote.transact(transactionQuery, parcel, parcel2, 0);
                    // Rethrows on this side any exception the stub reported, before the result is
                    // read.
                    parcel2.readException();
                    return parcel2.readString();
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public void notifyDevice(String deviceName) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(descriptor);
                    parcel.writeString(deviceName);
                    // Even without a result, the call waits for the reply so that readException
                    // can surface a failure from the service.
                    remote.transact(transactionNotify, parcel, parcel2, 0);
                    parcel2.readException();
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public String queryBatch(int deviceType, List<String> list, String deviceName) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(descriptor);
                    parcel.writeInt(deviceType);
                    parcel.writeStringList(list);
                    parcel.writeString(deviceName);
                    remote.transact(transactionQueryBatch, parcel, parcel2, 0);
                    parcel2.readException();
                    return parcel2.readString();
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public boolean isSupported(int deviceType, String deviceName) throws RemoteException {
                boolean b = false;
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(descriptor);
                    parcel.writeInt(deviceType);
                    parcel.writeString(deviceName);
                    remote.transact(transactionCheck, parcel, parcel2, 0);
                    parcel2.readException();
                    if (parcel2.readInt() != 0) {
                        b = true;
                    }
                    return b;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
