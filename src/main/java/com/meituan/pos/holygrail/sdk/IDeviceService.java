/*
 * Defines a remote interface through which a client asks a service process for the binder of one
 * device function: card reader, printer, scanner, pin pad, secure element, EMV kernel, barcode or
 * NFC. Stub is extended on the service side, where onTransact reads each numbered request, calls
 * the matching abstract method and writes back the returned binder. Proxy is used on the client
 * side and turns each method call into a transaction with the same number over the remote binder.
 * Both sides must agree on the descriptor, every transaction number and the order in which
 * arguments are written and read.
 */
package com.meituan.pos.holygrail.sdk;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method returns an untyped IBinder, so the caller still has to wrap it in the interface of
 * that device function; a null from the service arrives as null.
 */
public abstract interface IDeviceService
  extends IInterface
{
  /**
   * Throws RemoteException when the call to the service process fails.
   */
  public abstract IBinder getCardReaderBinder()
    throws RemoteException;
  
  /**
   * The Bundle overload travels under its own transaction number, 4 rather than 1; a null bundle
   * is sent as a 0 flag and arrives at the service as null.
   */
  public abstract IBinder getCardReaderBinder(Bundle bundle)
    throws RemoteException;
  
  public abstract IBinder getPrinterBinder()
    throws RemoteException;
  
  public abstract IBinder getPrinterBinder(Bundle bundle)
    throws RemoteException;
  
  public abstract IBinder getScannerBinder()
    throws RemoteException;
  
  public abstract IBinder getScannerBinder(Bundle bundle)
    throws RemoteException;
  
  public abstract IBinder getPinpadBinder()
    throws RemoteException;
  
  public abstract IBinder getPinpadBinder(Bundle bundle)
    throws RemoteException;
  
  /**
   * Secure element, EMV kernel, barcode and NFC have no Bundle overload, so each has a single
   * transaction.
   */
  public abstract IBinder getSecureElementBinder()
    throws RemoteException;
  
  public abstract IBinder getEmvKernelBinder()
    throws RemoteException;
  
  public abstract IBinder getBarcodeBinder()
    throws RemoteException;
  
  public abstract IBinder getNfcBinder()
    throws RemoteException;
  
  /**
   * Base for the service implementation: a subclass supplies the twelve getters, is handed out as
   * a binder, and receives incoming calls through onTransact.
   */
  public static abstract class Stub
    extends Binder
    implements IDeviceService
  {
    /**
     * Identifies the interface on both ends; it heads every request and is checked before any
     * argument is read. The same literal is repeated inline throughout the class, so changing it
     * means changing every copy.
     */
    private static final String DESCRIPTOR = "com.meituan.pos.holygrail.sdk.IDeviceService";
    /**
     * These numbers are the wire contract with the other process and are not in declaration order
     * (the Bundle overloads are 4, 7, 8 and 9); renumbering any of them breaks clients built
     * against the current values. onTransact and Proxy use the literals, not these constants.
     */
    static final int TRANSACTION_getCardReaderBinder = 1;
    static final int TRANSACTION_getPrinterBinder = 2;
    static final int TRANSACTION_getScannerBinder = 3;
    static final int TRANSACTION_getCardReaderBinderWithBundle = 4;
    static final int TRANSACTION_getPinpadBinder = 5;
    static final int TRANSACTION_getSecureElementBinder = 6;
    static final int TRANSACTION_getPrinterBinderWithBundle = 7;
    static final int TRANSACTION_getScannerBinderWithBundle = 8;
    static final int TRANSACTION_getPinpadBinderWithBundle = 9;
    static final int TRANSACTION_getEmvKernelBinder = 10;
    static final int TRANSACTION_getBarcodeBinder = 11;
    static final int TRANSACTION_getNfcBinder = 12;
    
    public Stub()
    {
      // Registering this object as the local implementation for the descriptor lets asInterface in
      // the same process return it directly instead of a Proxy.
      attachInterface(this, "com.meituan.pos.holygrail.sdk.IDeviceService");
    }
    
    /**
     * Turns a binder into an IDeviceService: null gives null, a binder whose implementation lives
     * in this process yields that object itself, and any other binder is wrapped in a Proxy that
     * marshals each call.
     */
    public static IDeviceService asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.meituan.pos.holygrail.sdk.IDeviceService");
      // The instanceof check keeps a local object registered under this descriptor but not
      // implementing the interface from being cast; such a binder falls through to a Proxy.
      if ((localInterface != null) && ((localInterface instanceof IDeviceService))) {
        return (IDeviceService)localInterface;
      }
      return new Proxy(binder);
    }
    
    @Override
    public IBinder asBinder()
    {
      return this;
    }
    
    /**
     * Runs on the service side for each incoming transaction; it returns true once a known code
     * has been handled and its reply written, and passes unknown codes to Binder.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      IBinder result;
      switch (code)
      {
      default: 
        return super.onTransact(code, data, reply, flags);
      // This request asks which interface the binder implements; the reply carries only the
      // descriptor, with no exception header and no token check on the request.
      case 1598968902: 
        reply.writeString("com.meituan.pos.holygrail.sdk.IDeviceService");
        return true;
      case 1: 
        // enforceInterface reads the token the proxy wrote with writeInterfaceToken and rejects
        // the call if it names another interface, before the method runs.
        data.enforceInterface("com.meituan.pos.holygrail.sdk.IDeviceService");
        result = getCardReaderBinder();
        // The exception header must come before the result, because the proxy calls readException
        // before readStrongBinder.
        reply.writeNoException();
        reply.writeStrongBinder(result);
        return true;
      case 2: 
        data.enforceInterface("com.meituan.pos.holygrail.sdk.IDeviceService");
        result = getPrinterBinder();
        reply.writeNoException();
        reply.writeStrongBinder(result);
        return true;
      case 3: 
        data.enforceInterface("com.meituan.pos.holygrail.sdk.IDeviceService");
        result = getScannerBinder();
        reply.writeNoException();
        reply.writeStrongBinder(result);
        return true;
      case 4: 
        data.enforceInterface("com.meituan.pos.holygrail.sdk.IDeviceService");
        // The flag int is read first: nonzero means a Bundle follows in the same parcel, zero
        // means the caller passed null. For example, a proxy call with a null bundle writes the
        // token then 0, and this line passes null to getCardReaderBinder.
        result = getCardReaderBinder(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
        reply.writeNoException();
        reply.writeStrongBinder(result);
        return true;
      case 5: 
        data.enforceInterface("com.meituan.pos.holygrail.sdk.IDeviceService");
        result = getPinpadBinder();
        reply.writeNoException();
        reply.writeStrongBinder(result);
        return true;
      case 6: 
        data.enforceInterface("com.meituan.pos.holygrail.sdk.IDeviceService");
        result = getSecureElementBinder();
        reply.writeNoException();
        reply.writeStrongBinder(result);
        return true;
      case 7: 
        data.enforceInterface("com.meituan.pos.holygrail.sdk.IDeviceService");
        // Same flag-then-bundle layout as code 4, routed to the printer overload.
        result = getPrinterBinder(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
        reply.writeNoException();
        reply.writeStrongBinder(result);
        return true;
      case 8: 
        data.enforceInterface("com.meituan.pos.holygrail.sdk.IDeviceService");
        result = getScannerBinder(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
        reply.writeNoException();
        reply.writeStrongBinder(result);
        return true;
      case 9: 
        data.enforceInterface("com.meituan.pos.holygrail.sdk.IDeviceService");
        result = getPinpadBinder(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
        reply.writeNoException();
        reply.writeStrongBinder(result);
        return true;
      case 10: 
        data.enforceInterface("com.meituan.pos.holygrail.sdk.IDeviceService");
        result = getEmvKernelBinder();
        reply.writeNoException();
        reply.writeStrongBinder(result);
        return true;
      case 11: 
        data.enforceInterface("com.meituan.pos.holygrail.sdk.IDeviceService");
        result = getBarcodeBinder();
        reply.writeNoException();
        reply.writeStrongBinder(result);
        return true;
      case 12: 
        data.enforceInterface("com.meituan.pos.holygrail.sdk.IDeviceService");
        result = getNfcBinder();
        reply.writeNoException();
        reply.writeStrongBinder(result);
        // A new method needs a code above 12 here and the same number in Proxy; reusing a number
        // would send calls to the wrong method.
        return true;
      }
    }
    
    /**
     * Client-side implementation; each method takes a request and a reply parcel, writes the
     * interface token and any arguments, performs a two-way transaction with a fixed code, then
     * reads the exception header and the returned binder.
     */
    private static class Proxy
      implements IDeviceService
    {
      /**
       * The remote service binder; every call goes through it, and asBinder returns it so the
       * proxy can be passed on or compared.
       */
      private IBinder remote;
      
      Proxy(IBinder remote)
      {
        this.remote = remote;
      }
      
      @Override
      public IBinder asBinder()
      {
        return this.remote;
      }
      
      /**
       * Not part of IDeviceService; returns the same descriptor the stub checks.
       */
      public String getInterfaceDescriptor()
      {
        return "com.meituan.pos.holygrail.sdk.IDeviceService";
      }
      
      @Override
      public IBinder getCardReaderBinder()
        throws RemoteException
      {
        // Both parcels come from the platform pool and are returned in finally, reply first,
        // whether the call succeeds or throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.meituan.pos.holygrail.sdk.IDeviceService");
          // Flags 0 makes this a two-way call, so the thread waits until the service has filled
          // reply.
          this.remote.transact(1, data, reply, 0);
          // Rethrows an exception the service recorded in reply; when there is none it consumes
          // the header so the next read starts at the binder.
          reply.readException();
          IBinder result = reply.readStrongBinder();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public IBinder getPrinterBinder()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.meituan.pos.holygrail.sdk.IDeviceService");
          this.remote.transact(2, data, reply, 0);
          reply.readException();
          IBinder result = reply.readStrongBinder();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public IBinder getScannerBinder()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.meituan.pos.holygrail.sdk.IDeviceService");
          this.remote.transact(3, data, reply, 0);
          reply.readException();
          IBinder result = reply.readStrongBinder();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public IBinder getCardReaderBinder(Bundle bundle)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.meituan.pos.holygrail.sdk.IDeviceService");
          // The 1/0 presence flag must match what onTransact code 4 reads; writing the bundle
          // without the flag would make the stub take the bundle's first int as the flag.
          if (bundle != null)
          {
            data.writeInt(1);
            // Flags 0 writes the bundle as an ordinary argument rather than a return value.
            bundle.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Code 4, not 1: the stub dispatches the Bundle overload only under this number.
          this.remote.transact(4, data, reply, 0);
          reply.readException();
          IBinder result = reply.readStrongBinder();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public IBinder getPinpadBinder()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.meituan.pos.holygrail.sdk.IDeviceService");
          this.remote.transact(5, data, reply, 0);
          reply.readException();
          IBinder result = reply.readStrongBinder();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public IBinder getSecureElementBinder()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.meituan.pos.holygrail.sdk.IDeviceService");
          this.remote.transact(6, data, reply, 0);
          reply.readException();
          IBinder result = reply.readStrongBinder();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public IBinder getPrinterBinder(Bundle bundle)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.meituan.pos.holygrail.sdk.IDeviceService");
          if (bundle != null)
          {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Code 7 selects getPrinterBinder(Bundle) in onTransact; code 2 would reach the
          // no-argument method and leave the flag and bundle unread.
          this.remote.transact(7, data, reply, 0);
          reply.readException();
          IBinder result = reply.readStrongBinder();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public IBinder getScannerBinder(Bundle bundle)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.meituan.pos.holygrail.sdk.IDeviceService");
          if (bundle != null)
          {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Code 8 pairs with the scanner Bundle overload on the stub side.
          this.remote.transact(8, data, reply, 0);
          reply.readException();
          IBinder result = reply.readStrongBinder();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public IBinder getPinpadBinder(Bundle bundle)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.meituan.pos.holygrail.sdk.IDeviceService");
          if (bundle != null)
          {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Code 9 pairs with the pin pad Bundle overload on the stub side.
          this.remote.transact(9, data, reply, 0);
          reply.readException();
          IBinder result = reply.readStrongBinder();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public IBinder getEmvKernelBinder()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.meituan.pos.holygrail.sdk.IDeviceService");
          // Codes 10 to 12 carry no arguments; only the interface token is sent.
          this.remote.transact(10, data, reply, 0);
          reply.readException();
          IBinder result = reply.readStrongBinder();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public IBinder getBarcodeBinder()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.meituan.pos.holygrail.sdk.IDeviceService");
          this.remote.transact(11, data, reply, 0);
          reply.readException();
          IBinder result = reply.readStrongBinder();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public IBinder getNfcBinder()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.meituan.pos.holygrail.sdk.IDeviceService");
          // Code 12 is the highest number the stub handles.
          this.remote.transact(12, data, reply, 0);
          reply.readException();
          IBinder result = reply.readStrongBinder();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
