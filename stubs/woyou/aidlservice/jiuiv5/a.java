/*
 * Stand-in for the Sunmi (woyou) printer service's result callback, which the tree lacks, under the
 * short names the print host uses: a(isSuccess, code, msg) is the result, a_2 the base class a
 * caller extends.
 */
package woyou.aidlservice.jiuiv5;

import android.os.RemoteException;

public interface a {

    void a(boolean isSuccess, int code, String msg) throws RemoteException;

    abstract class a_2 implements a {
    }
}
