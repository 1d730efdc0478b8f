/*
 * Defines a Binder IPC contract for sending raw byte arrays to a printer service. The service
 * subclasses Stub, and onTransact unpacks each incoming Parcel and calls the matching abstract
 * method. Clients wrap a service IBinder with Stub.getStatus. In the same process this returns the
 * local object; otherwise it returns a Proxy that writes the interface token and arguments, calls
 * transact, and rethrows any exception the service reported. Client and service must agree on
 * DESCRIPTOR and on the three transaction codes. The code named TRANSACTION_getStatus carries
 * print(byte[]), and TRANSACTION_print carries the no-argument print() that returns an int.
 */
package com.vellerel.print.service;

public interface EscPrinter extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.vellerel.print.service.EscPrinter
  {
    private static final java.lang.String DESCRIPTOR = "com.vellerel.print.service.EscPrinter";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under DESCRIPTOR lets queryLocalInterface find it, so callers in
      // the same process get it back from getStatus directly rather than through a Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.vellerel.print.service.EscPrinter interface,
     * generating a proxy if needed.
     */
    public static com.vellerel.print.service.EscPrinter getStatus(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // This is non-null only when the binder object lives in this process and was attached under
      // the same descriptor.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.vellerel.print.service.EscPrinter))) {
        return ((com.vellerel.print.service.EscPrinter)iin);
      }
      return new com.vellerel.print.service.EscPrinter.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // The descriptor query is answered without enforceInterface, because the caller sends no
        // token for it.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_getStatus:
        {
          // Throws SecurityException if the caller's interface token differs, so a Parcel written
          // for another interface is never read as arguments.
          data.enforceInterface(descriptor);
          byte[] _arg0;
          // Yields null when the client wrote a null array, so print(byte[]) implementations
          // receive null as-is.
          _arg0 = data.createByteArray();
          this.print(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_printWithListener:
        {
          data.enforceInterface(descriptor);
          byte[] _arg0;
          _arg0 = data.createByteArray();
          com.vellerel.print.service.OnPrintResultListener _arg1;
          // A null binder from the client becomes a null listener here, so printWithListener
          // implementations must accept a null listener.
          _arg1 = com.vellerel.print.service.OnPrintResultListener.Stub.asInterface(data.readStrongBinder());
          this.printWithListener(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_print:
        {
          data.enforceInterface(descriptor);
          int _result = this.print();
          reply.writeNoException();
          // The int is written after the no-exception marker, the same order in which
          // Proxy.print() reads it back.
          reply.writeInt(_result);
          return true;
        }
      }
      // Unknown codes go to Binder's default handling, which returns false.
      return super.onTransact(code, data, reply, flags);
    }
    private static class Proxy implements com.vellerel.print.service.EscPrinter
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void print(byte[] data) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeByteArray(data);
          // Flag 0 makes this a blocking two-way call that waits for the service to finish
          // print(byte[]).
          mRemote.transact(Stub.TRANSACTION_getStatus, _data, _reply, 0);
          // Rethrows on the client side any exception that the service wrote into the reply.
          _reply.readException();
        }
        finally {
          // Recycled in finally, so both parcels go back to the pool even when transact or
          // readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void printWithListener(byte[] data, com.vellerel.print.service.OnPrintResultListener listener) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeByteArray(data);
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          mRemote.transact(Stub.TRANSACTION_printWithListener, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int print() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_print, _data, _reply, 0);
          _reply.readException();
          // Must follow readException, because the service writes the exception marker before the
          // result.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
    }
    /**
     * Codes are offsets from FIRST_CALL_TRANSACTION, and Proxy and onTransact must use the same
     * value for each method.
     */
    static final int TRANSACTION_getStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_printWithListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_print = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
  }
  public void print(byte[] data) throws android.os.RemoteException;
  public void printWithListener(byte[] data, com.vellerel.print.service.OnPrintResultListener listener) throws android.os.RemoteException;
  public int print() throws android.os.RemoteException;
}
