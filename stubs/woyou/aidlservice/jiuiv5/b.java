/*
 * Stand-in for the Sunmi (woyou) printer service's AIDL interface, which the tree lacks, under the
 * short names the print host calls: a(callback) initialises the printer, a(data, callback) sends
 * raw bytes, d(callback) opens the drawer, f()/c()/d() answer model, service version and serial
 * number, j() the drawer count; b.a.a(binder) is the stub's asInterface. There is no Sunmi printer
 * service here: asInterface answers null.
 */
package woyou.aidlservice.jiuiv5;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface b extends IInterface {

    void a(woyou.aidlservice.jiuiv5.a callback) throws RemoteException;

    void a(byte[] data, woyou.aidlservice.jiuiv5.a callback) throws RemoteException;

    void d(woyou.aidlservice.jiuiv5.a callback) throws RemoteException;

    String f() throws RemoteException;

    String c() throws RemoteException;

    String d() throws RemoteException;

    int j() throws RemoteException;

    abstract class a {
        public static b a(IBinder binder) {
            return null;
        }
    }
}
