/*
 * Print-completion callbacks are carried over Android Binder: a bare finished signal, and a result
 * made of an int status with a message. PrintCallbackStub.asInterface returns the local object
 * in-process, or a PrintCallbackProxy that parcels each call into transaction 1 or 2. The stub's
 * onTransact reads the arguments back in the same order and calls the implementing subclass. A
 * process-wide fallback, set once through setDefaultImpl, is used by a proxy when the remote side
 * reports a transaction as unhandled.
 */
package com.sankuai.hardware.mthwsrvmgrsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PrintCallback extends IInterface {
   void onFinished() throws RemoteException;

   void onResult(int success, String message) throws RemoteException;

   /**
    * Subclass this to receive print callbacks. The constructor registers the object under its
    * descriptor so same-process lookups find it.
    */
   abstract class PrintCallbackStub extends Binder implements PrintCallback {
      private static final String DESCRIPTOR = "com.sankuai.hardware.mthwsrvmgrsdk.IPrintCallback";
      static final int TRANSACTION_onFinished = 1;
      static final int TRANSACTION_onResult = 2;

      public PrintCallbackStub() {
         this.attachInterface(this, "com.sankuai.hardware.mthwsrvmgrsdk.IPrintCallback");
      }

      public static PrintCallback asInterface(IBinder obj) {
         if (obj == null) return null;
         IInterface iin = obj.queryLocalInterface("com.sankuai.hardware.mthwsrvmgrsdk.IPrintCallback");
         // A null binder gives null, a local stub is returned as is, and any other binder is
         // wrapped in a new proxy.
         return (PrintCallback)(iin != null && iin instanceof PrintCallback ? (PrintCallback)iin : new PrintCallback.PrintCallbackStub.PrintCallbackProxy(obj));
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch (code) {
            // onFinished carries no arguments, so only the interface token is checked before
            // dispatch.
            case 1:
               data.enforceInterface("com.sankuai.hardware.mthwsrvmgrsdk.IPrintCallback");
               this.onFinished();
               reply.writeNoException();
               return true;
            case 2:
               data.enforceInterface("com.sankuai.hardware.mthwsrvmgrsdk.IPrintCallback");
               // The success int is read before the message because the proxy writes them in that
               // order. A null message sent by the proxy arrives as null.
               int _arg0 = data.readInt();
               String _arg1 = data.readString();
               this.onResult(_arg0, _arg1);
               reply.writeNoException();
               return true;
            // This code is answered with the descriptor only, without checking a token or writing
            // an exception header.
            case 1598968902:
               reply.writeString("com.sankuai.hardware.mthwsrvmgrsdk.IPrintCallback");
               return true;
            default:
               return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * The fallback can be set only once per process. A null argument returns false, and a second
       * call throws even when the first value came from elsewhere.
       */
      public static boolean setDefaultImpl(PrintCallback impl) {
         if (PrintCallback.PrintCallbackStub.PrintCallbackProxy.sDefaultImpl != null) throw new IllegalStateException("setDefaultImpl() called twice");
         if (impl != null) {
            PrintCallback.PrintCallbackStub.PrintCallbackProxy.sDefaultImpl = impl;
            return true;
         } else {
            return false;
         }
      }

      public static PrintCallback getDefaultImpl() {
         return PrintCallback.PrintCallbackStub.PrintCallbackProxy.sDefaultImpl;
      }

      private static class PrintCallbackProxy implements PrintCallback {
         private IBinder mRemote;
         /**
          * This field is shared by all proxies in the process.
          */
         public static PrintCallback sDefaultImpl;

         PrintCallbackProxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return "com.sankuai.hardware.mthwsrvmgrsdk.IPrintCallback";
         }

         public void onFinished() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.sankuai.hardware.mthwsrvmgrsdk.IPrintCallback");
               // The call is synchronous, because flags are 0, so the caller waits until the
               // remote onFinished returns.
               boolean _status = this.mRemote.transact(1, _data, _reply, 0);
               // The fallback runs only if transact returns false and a default is set; otherwise
               // readException rethrows any remote exception.
               if (_status || PrintCallback.PrintCallbackStub.getDefaultImpl() == null) {
                  _reply.readException();
                  return;
               }

               PrintCallback.PrintCallbackStub.getDefaultImpl().onFinished();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void onResult(int success, String message) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.sankuai.hardware.mthwsrvmgrsdk.IPrintCallback");
               _data.writeInt(success);
               _data.writeString(message);
               boolean _status = this.mRemote.transact(2, _data, _reply, 0);
               if (_status || PrintCallback.PrintCallbackStub.getDefaultImpl() == null) {
                  _reply.readException();
                  return;
               }

               PrintCallback.PrintCallbackStub.getDefaultImpl().onResult(success, message);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }
      }
   }

   /**
    * All callbacks do nothing, and asBinder returns null.
    */
   class PrintCallbackDefault implements PrintCallback {
      public void onFinished() throws RemoteException {
      }

      public void onResult(int success, String message) throws RemoteException {
      }

      public IBinder asBinder() {
         return null;
      }
   }
}
