/*
 * Stand-in for the Sunmi (woyou) printer service's result callback, which the tree lacks:
 * onRunResult(isSuccess, code, msg) is the result, Stub the base class a caller extends.
 */
package woyou.aidlservice.jiuiv5;

import android.os.RemoteException;

public interface ICallback {

    void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException;

    abstract class Stub implements ICallback {
    }
}
