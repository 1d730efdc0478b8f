/*
 * Seven device callbacks (state, typed data, packets, errors, raw bytes, commands and text
 * messages) are carried between processes over Android Binder. A caller holding an IBinder turns
 * it into a HidposListener with HidposListenerStub.asInterface. In-process it gets the local
 * object; otherwise it gets a HidposListenerProxy that packs each call's arguments into a Parcel
 * and sends it with a numbered transaction. On the receiving side, HidposListenerStub.onTransact
 * unpacks the arguments in the same order and calls the matching method on the subclass. A
 * process-wide default implementation can be set once; a proxy falls back to it when a transaction
 * is not handled.
 */
package com.sankuai.hardware.mthwsrvmgrsdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each method corresponds to a fixed transaction code, 1 to 7 in declaration order. Adding or
 * reordering methods changes the wire protocol for both the proxy and the stub, and for any peer
 * built against the old order.
 */
public interface HidposListener extends IInterface {
   void onState(int state) throws RemoteException;

   void onData(int type, byte[] data) throws RemoteException;

   void onPacket(int type, byte[] data) throws RemoteException;

   void onError(int errorCode) throws RemoteException;

   void onRawData(byte[] data) throws RemoteException;

   void onCommand(int command) throws RemoteException;

   void onMessage(int type, String message) throws RemoteException;

   /**
    * Receiving side: a concrete subclass implements the seven callbacks, and Binder delivers
    * incoming transactions to onTransact, which dispatches them to those methods.
    */
   abstract class HidposListenerStub extends Binder implements HidposListener {
      private static final String DESCRIPTOR = "com.sankuai.hardware.mthwsrvmgrsdk.IHidposListener";
      /**
       * These codes must match the case labels in onTransact and the first argument the proxy
       * passes to transact.
       */
      static final int TRANSACTION_onState = 1;
      static final int TRANSACTION_onData = 2;
      static final int TRANSACTION_onPacket = 3;
      static final int TRANSACTION_onError = 4;
      static final int TRANSACTION_onRawData = 5;
      static final int TRANSACTION_onCommand = 6;
      static final int TRANSACTION_onMessage = 7;

      public HidposListenerStub() {
         // Registering this object under the descriptor is what lets queryLocalInterface find it,
         // so in-process callers skip parceling.
         this.attachInterface(this, "com.sankuai.hardware.mthwsrvmgrsdk.IHidposListener");
      }

      /**
       * Returns null for a null binder. For a binder owned by this process it returns the stub
       * itself, so calls are direct Java calls. Otherwise it wraps the binder in a new proxy, and
       * each call becomes a blocking transaction.
       */
      public static HidposListener asInterface(IBinder obj) {
         if (obj == null) return null;
         IInterface iin = obj.queryLocalInterface("com.sankuai.hardware.mthwsrvmgrsdk.IHidposListener");
         return (HidposListener)(iin != null && iin instanceof HidposListener ? (HidposListener)iin : new HidposListener.HidposListenerStub.HidposListenerProxy(obj));
      }

      public IBinder asBinder() {
         return this;
      }

      /**
       * Every case follows the same steps. It checks the interface token first, then reads
       * arguments in exactly the order the proxy wrote them, then calls the method, then writes
       * the no-exception header the proxy's readException expects.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch (code) {
            case 1: {
               // enforceInterface throws SecurityException if the token the proxy wrote does not
               // match, so the stub reads no arguments from a foreign parcel.
               data.enforceInterface("com.sankuai.hardware.mthwsrvmgrsdk.IHidposListener");
               int _arg0 = data.readInt();
               this.onState(_arg0);
               reply.writeNoException();
               return true;
            }
            case 2: {
               data.enforceInterface("com.sankuai.hardware.mthwsrvmgrsdk.IHidposListener");
               int _arg0 = data.readInt();
               // If the sender passed a null array, createByteArray returns null, so onData
               // implementations must accept a null data.
               byte[] _arg1 = data.createByteArray();
               this.onData(_arg0, _arg1);
               reply.writeNoException();
               return true;
            }
            case 3: {
               data.enforceInterface("com.sankuai.hardware.mthwsrvmgrsdk.IHidposListener");
               int _arg0 = data.readInt();
               byte[] _arg1 = data.createByteArray();
               this.onPacket(_arg0, _arg1);
               reply.writeNoException();
               return true;
            }
            case 4: {
               data.enforceInterface("com.sankuai.hardware.mthwsrvmgrsdk.IHidposListener");
               int _arg0 = data.readInt();
               this.onError(_arg0);
               reply.writeNoException();
               return true;
            }
            case 5: {
               data.enforceInterface("com.sankuai.hardware.mthwsrvmgrsdk.IHidposListener");
               // The raw payload is the only argument here, so the byte array is read directly
               // without a leading int.
               byte[] _arg0 = data.createByteArray();
               this.onRawData(_arg0);
               reply.writeNoException();
               return true;
            }
            case 6: {
               data.enforceInterface("com.sankuai.hardware.mthwsrvmgrsdk.IHidposListener");
               int _arg0 = data.readInt();
               this.onCommand(_arg0);
               reply.writeNoException();
               return true;
            }
            case 7: {
               data.enforceInterface("com.sankuai.hardware.mthwsrvmgrsdk.IHidposListener");
               int _arg0 = data.readInt();
               // readString returns null when the sender wrote a null string, so onMessage may
               // receive a null message.
               String _arg1 = data.readString();
               this.onMessage(_arg0, _arg1);
               reply.writeNoException();
               return true;
            }
            // This code is answered with the descriptor string alone. There is no token check and
            // no exception header, because the caller only reads the string back.
            case 1598968902:
               reply.writeString("com.sankuai.hardware.mthwsrvmgrsdk.IHidposListener");
               return true;
            default:
               // Codes not listed here fall through to Binder's own handling.
               return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * The first non-null call sets the fallback and returns true. A null argument returns false
       * and leaves the fallback unset. Any call after a fallback is set, even with null, throws
       * IllegalStateException.
       */
      public static boolean setDefaultImpl(HidposListener impl) {
         if (HidposListener.HidposListenerStub.HidposListenerProxy.sDefaultImpl != null) throw new IllegalStateException("setDefaultImpl() called twice");
         if (impl != null) {
            HidposListener.HidposListenerStub.HidposListenerProxy.sDefaultImpl = impl;
            return true;
         } else {
            return false;
         }
      }

      public static HidposListener getDefaultImpl() {
         return HidposListener.HidposListenerStub.HidposListenerProxy.sDefaultImpl;
      }

      /**
       * Caller side: wraps a remote IBinder and turns each interface call into a synchronous
       * transaction on it.
       */
      private static class HidposListenerProxy implements HidposListener {
         private IBinder mRemote;
         /**
          * This field is static and shared by every proxy in the process; setDefaultImpl writes it
          * and getDefaultImpl reads it.
          */
         public static HidposListener sDefaultImpl;

         HidposListenerProxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return "com.sankuai.hardware.mthwsrvmgrsdk.IHidposListener";
         }

         public void onState(int state) throws RemoteException {
            // Both parcels come from the Parcel pool and are returned to it in the finally block,
            // even when transact or readException throws.
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.sankuai.hardware.mthwsrvmgrsdk.IHidposListener");
               _data.writeInt(state);
               // Flags 0 makes this a two-way call: the caller blocks until the remote onState
               // returns and a reply parcel is filled.
               boolean _status = this.mRemote.transact(1, _data, _reply, 0);
               // When transact returns true, or when no fallback exists, readException rethrows
               // any exception the remote side wrote into the reply. The fallback is used only
               // when transact returns false and a default is set.
               if (_status || HidposListener.HidposListenerStub.getDefaultImpl() == null) {
                  _reply.readException();
                  return;
               }

               // The fallback receives the original Java arguments, not the parcelled copy.
               HidposListener.HidposListenerStub.getDefaultImpl().onState(state);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void onData(int type, byte[] data) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.sankuai.hardware.mthwsrvmgrsdk.IHidposListener");
               _data.writeInt(type);
               // writeByteArray accepts null and records it so the stub's createByteArray yields
               // null again.
               _data.writeByteArray(data);
               boolean _status = this.mRemote.transact(2, _data, _reply, 0);
               if (_status || HidposListener.HidposListenerStub.getDefaultImpl() == null) {
                  _reply.readException();
                  return;
               }

               // Here the fallback receives the same array reference the caller passed; with a
               // remote target the receiver gets a copy.
               HidposListener.HidposListenerStub.getDefaultImpl().onData(type, data);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void onPacket(int type, byte[] data) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.sankuai.hardware.mthwsrvmgrsdk.IHidposListener");
               _data.writeInt(type);
               _data.writeByteArray(data);
               boolean _status = this.mRemote.transact(3, _data, _reply, 0);
               if (_status || HidposListener.HidposListenerStub.getDefaultImpl() == null) {
                  _reply.readException();
                  return;
               }

               HidposListener.HidposListenerStub.getDefaultImpl().onPacket(type, data);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void onError(int errorCode) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.sankuai.hardware.mthwsrvmgrsdk.IHidposListener");
               _data.writeInt(errorCode);
               boolean _status = this.mRemote.transact(4, _data, _reply, 0);
               if (_status || HidposListener.HidposListenerStub.getDefaultImpl() == null) {
                  _reply.readException();
                  return;
               }

               HidposListener.HidposListenerStub.getDefaultImpl().onError(errorCode);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void onRawData(byte[] data) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.sankuai.hardware.mthwsrvmgrsdk.IHidposListener");
               // The byte array is the only payload, matching the stub, which reads nothing else
               // for code 5.
               _data.writeByteArray(data);
               boolean _status = this.mRemote.transact(5, _data, _reply, 0);
               if (_status || HidposListener.HidposListenerStub.getDefaultImpl() == null) {
                  _reply.readException();
                  return;
               }

               HidposListener.HidposListenerStub.getDefaultImpl().onRawData(data);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void onCommand(int command) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.sankuai.hardware.mthwsrvmgrsdk.IHidposListener");
               _data.writeInt(command);
               boolean _status = this.mRemote.transact(6, _data, _reply, 0);
               if (_status || HidposListener.HidposListenerStub.getDefaultImpl() == null) {
                  _reply.readException();
                  return;
               }

               HidposListener.HidposListenerStub.getDefaultImpl().onCommand(command);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void onMessage(int type, String message) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("com.sankuai.hardware.mthwsrvmgrsdk.IHidposListener");
               _data.writeInt(type);
               // The int is written before the string because the stub reads them in that order.
               _data.writeString(message);
               boolean _status = this.mRemote.transact(7, _data, _reply, 0);
               if (_status || HidposListener.HidposListenerStub.getDefaultImpl() == null) {
                  _reply.readException();
                  return;
               }

               HidposListener.HidposListenerStub.getDefaultImpl().onMessage(type, message);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }
      }
   }

   /**
    * Every callback is a no-op, so an instance absorbs calls without side effects.
    */
   class HidposListenerDefault implements HidposListener {
      public void onState(int state) throws RemoteException {
      }

      public void onData(int type, byte[] data) throws RemoteException {
      }

      public void onPacket(int type, byte[] data) throws RemoteException {
      }

      public void onError(int errorCode) throws RemoteException {
      }

      public void onRawData(byte[] data) throws RemoteException {
      }

      public void onCommand(int command) throws RemoteException {
      }

      public void onMessage(int type, String message) throws RemoteException {
      }

      public IBinder asBinder() {
         // It returns null, so this object has no binder of its own to pass to another process.
         return null;
      }
   }
}
