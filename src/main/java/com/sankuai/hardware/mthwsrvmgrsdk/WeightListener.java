/*
 * Scale readings and status messages are carried between processes over Android Binder.
 * onWeightChanged sends a WeightInfo as a presence flag followed by its own parcel form, and
 * onStatus sends an int with a string. WeightListenerStub.asInterface yields the local stub
 * in-process, or a WeightListenerProxy that parcels each call into transaction 1 or 2. The stub's
 * onTransact rebuilds the arguments and calls the implementing subclass. A one-time process-wide
 * fallback, set through setDefaultImpl, is used when a transaction comes back unhandled.
 */
package com.sankuai.hardware.mthwsrvmgrsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface WeightListener extends IInterface {
   void onWeightChanged(WeightInfo weightInfo) throws RemoteException;

   void onStatus(int status, String message) throws RemoteException;

   /**
    * Receiving side: a subclass implements both callbacks, and onTransact unpacks incoming parcels
    * into calls on them.
    */
   abstract class WeightListenerStub extends Binder implements WeightListener {
      private static final String DESCRIPTOR = "com.sankuai.hardware.mthwsrvmgrsdk.IWeightListener";
      static final int TRANSACTION_onWeightChanged = 1;
      static final int TRANSACTION_onStatus = 2;

      public WeightListenerStub() {
         this.attachInterface(this, "com.sankuai.hardware.mthwsrvmgrsdk.IWeightListener");
      }

      public static WeightListener asInterface(IBinder obj) {
         if (obj == null) return null;
         IInterface iin = obj.queryLocalInterface("com.sankuai.hardware.mthwsrvmgrsdk.IWeightListener");
         return (WeightListener)(iin != null && iin instanceof WeightListener ? (WeightListener)iin : new WeightListener.WeightListenerStub.WeightListenerProxy(obj));
      }

      public IBinder asBinder() {
         return this;
      }

      /**
       * The argument layout of each case must mirror the proxy method with the same code, or later
       * reads will pick up the wrong fields.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch (code) {
            case 1: {
               WeightInfo _arg0;
               data.enforceInterface("com.sankuai.hardware.mthwsrvmgrsdk.IWeightListener");
               // A leading int says whether a WeightInfo follows. Any non-zero value means
               // present, and 0 means the caller passed null, so onWeightChanged must accept null.
               if (0 != data.readInt()) {
                  // The object is rebuilt through WeightInfo.CREATOR, so its field order must
                  // match WeightInfo.writeToParcel.
                  _arg0 = WeightInfo.CREATOR.createFromParcel(data);
               } else {
                  _arg0 = null;
               }

               this.onWeightChanged(_arg0);
               reply.writeNoException();
               return true;
            }
            case 2: {
               data.enforceInterface("com.sankuai.hardware.mthwsrvmgrsdk.IWeightListener");
               // The status int comes before the message, matching the proxy's write order; the
               // message may be null.
               int _arg0 = data.readInt();
               String _arg1 = data.readString();
               this.onStatus(_arg0, _arg1);
               reply.writeNoException();
               return true;
            }
            // This code returns only the descriptor string, with no token check and no exception
            // header.
            case 1598968902:
               reply.writeString("com.sankuai.hardware.mthwsrvmgrsdk.IWeightListener");
               return true;
            default:
               return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * The fallback is set at most once: a non-null argument stores it and returns true, null
       * returns false, and a call made after it is set throws IllegalStateException.
       */
      public static boolean setDefaultImpl(WeightListener impl) {
         if (WeightListener.WeightListenerStub.WeightListenerProxy.sDefaultImpl != null) throw new IllegalStateException("setDefaultImpl() called twice");
         if (impl != null) {
            WeightListener.WeightListenerStub.WeightListenerProxy.sDefaultImpl = impl;
            return true;
         } else {
            return false;
         }
      }

      public static WeightListener getDefaultImpl() {
         return WeightListener.WeightListenerStub.WeightListenerProxy.sDefaultImpl;
      }

      private static class WeightListenerProxy implements WeightListener {
         private IBinder mRemote;
         /**
          * This field is static and shared by every WeightListenerProxy in the process.
          */
         public static WeightListener sDefaultImpl;

         WeightListenerProxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return "com.sankuai.hardware.mthwsrvmgrsdk.IWeightListener";
         }

         public void onWeightChanged(WeightInfo info) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.sankuai.hardware.mthwsrvmgrsdk.IWeightListener");
               // For example, a null info writes just 0. The stub reads 0 and skips CREATOR, so
               // the receiver gets null. A non-null info writes 1 and then its fields.
               if (info != null) {
                  _data.writeInt(1);
                  info.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               // Flags 0 makes the caller block until the remote onWeightChanged has returned.
               boolean _status = this.mRemote.transact(1, _data, _reply, 0);
               // readException rethrows any exception recorded by the remote side. The fallback is
               // used only when transact returns false and a default exists.
               if (_status || WeightListener.WeightListenerStub.getDefaultImpl() == null) {
                  _reply.readException();
                  return;
               }

               // The fallback gets the caller's original WeightInfo object rather than a copy
               // rebuilt from the parcel.
               WeightListener.WeightListenerStub.getDefaultImpl().onWeightChanged(info);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void onStatus(int status, String message) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.sankuai.hardware.mthwsrvmgrsdk.IWeightListener");
               _data.writeInt(status);
               _data.writeString(message);
               boolean _status = this.mRemote.transact(2, _data, _reply, 0);
               if (_status || WeightListener.WeightListenerStub.getDefaultImpl() == null) {
                  _reply.readException();
                  return;
               }

               WeightListener.WeightListenerStub.getDefaultImpl().onStatus(status, message);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }
      }
   }

   /**
    * Both callbacks ignore their input, and asBinder returns null, so this object cannot be passed
    * to another process.
    */
   class WeightListenerDefault implements WeightListener {
      public void onWeightChanged(WeightInfo info) throws RemoteException {
      }

      public void onStatus(int status, String message) throws RemoteException {
      }

      public IBinder asBinder() {
         return null;
      }
   }
}
