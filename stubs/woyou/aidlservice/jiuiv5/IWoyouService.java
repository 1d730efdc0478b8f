/*
 * Stand-in for the Sunmi (woyou) printer service's AIDL interface, which the tree lacks, with the
 * calls the print host makes: printerInit initialises the printer, sendRAWData sends raw bytes,
 * openDrawer opens the drawer, getPrinterModal/getServiceVersion/getPrinterSerialNo answer model,
 * service version and serial number, getOpenDrawerTimes the drawer count; Stub.asInterface turns the
 * bound binder into the service. There is no Sunmi printer service here: asInterface answers null.
 */
package woyou.aidlservice.jiuiv5;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IWoyouService extends IInterface {

    void printerInit(ICallback callback) throws RemoteException;

    void sendRAWData(byte[] data, ICallback callback) throws RemoteException;

    void openDrawer(ICallback callback) throws RemoteException;

    String getPrinterModal() throws RemoteException;

    String getServiceVersion() throws RemoteException;

    String getPrinterSerialNo() throws RemoteException;

    int getOpenDrawerTimes() throws RemoteException;

    abstract class Stub {
        public static IWoyouService asInterface(IBinder binder) {
            return null;
        }
    }
}
