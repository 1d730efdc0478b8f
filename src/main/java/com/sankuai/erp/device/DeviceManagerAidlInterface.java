/*
 * Binder interface with a stub that decodes incoming transactions and a proxy that encodes calls
 * for a remote binder. A proxy call writes the interface token and arguments, sends them under a
 * fixed transaction code, then reads an exception slot and the result. The stub checks the token,
 * reads the arguments in the same order, calls the abstract method and writes the reply.
 */
package com.sankuai.erp.device;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceManagerAidlInterface extends IInterface {

	abstract class DeviceManagerStub extends Binder implements DeviceManagerAidlInterface {

		/**
		 * Both sides must agree: the proxy writes it as the interface token, and enforceInterface
		 * on the stub side rejects parcels carrying another token.
		 */
		private static final String DESCRIPTOR = "com.sankuai.erp.device.DeviceManagerAidlInterface";

		/**
		 * The stub's switch and the proxy's transact calls pick the method by these codes, so both
		 * sides must use the same values.
		 */
		static final int TRANSACTION_findDevice = (Binder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_releaseDevice = (Binder.FIRST_CALL_TRANSACTION + 1);

		public DeviceManagerStub() {
			// Registering the descriptor lets queryLocalInterface in the same process return this
			// stub instead of a proxy.
			this.attachInterface(this, DESCRIPTOR);
		}

		public static DeviceManagerAidlInterface asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// In-process callers get the stub itself and skip parceling; any other binder is
			// wrapped in a proxy.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof DeviceManagerAidlInterface))) {
				return ((DeviceManagerAidlInterface) iin);
			}
			return new DeviceManagerProxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				// Answers the binder framework's descriptor query with this interface's descriptor
				// string.
				case INTERFACE_TRANSACTION:
					reply.writeString(DESCRIPTOR);
					return true;
				case TRANSACTION_findDevice:
					data.enforceInterface(DESCRIPTOR);
					// Read order must match the proxy's write order: int type first, then the
					// process name string.
					int deviceType = data.readInt();
					String processName = data.readString();
					String device = this.findDevice(deviceType, processName);
					// The exception slot precedes the result because the proxy calls readException
					// before readString.
					reply.writeNoException();
					reply.writeString(device);
					return true;
				case TRANSACTION_releaseDevice:
					data.enforceInterface(DESCRIPTOR);
					String deviceName = data.readString();
					this.releaseDevice(deviceName);
					reply.writeNoException();
					return true;
				default:
					return super.onTransact(code, data, reply, flags);
			}
		}

		private static class DeviceManagerProxy implements DeviceManagerAidlInterface {

			private IBinder remote;

			DeviceManagerProxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public String findDevice(int deviceType, String processName) throws RemoteException {
				// Both parcels are taken from the pool and recycled in finally, even when transact
				// or readException throws.
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(deviceType);
					data.writeString(processName);
					remote.transact(TRANSACTION_findDevice, data, reply, 0);
					// Rethrows an exception reported in the reply before any result is read.
					reply.readException();
					return reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void releaseDevice(String deviceName) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(deviceName);
					remote.transact(TRANSACTION_releaseDevice, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}

	/**
	 * Find device string.
	 *
	 * @param deviceType  the device type
	 * @param processName the process name
	 * @return the string
	 * @throws RemoteException the remote exception
	 */
	String findDevice(int deviceType, String processName) throws RemoteException;

	/**
	 * Release device.
	 *
	 * @param deviceName the device name
	 * @throws RemoteException the remote exception
	 */
	void releaseDevice(String deviceName) throws RemoteException;
}
