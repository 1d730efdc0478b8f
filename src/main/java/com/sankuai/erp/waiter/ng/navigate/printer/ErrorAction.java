/*
 * An RxJava Action1 singleton that takes a Throwable, such as the one given to a subscribe error
 * callback, and hands it to WaiterPrintManager.onAddPrinterFailed.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ErrorAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final rx.functions.Action1 INSTANCE;

    static {
        // If a patch covers class initialization, it runs instead and INSTANCE stays null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "05e519c780527fcd76fc783b914c3dda", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "05e519c780527fcd76fc783b914c3dda", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new ErrorAction();
        }
    }

    @Override
    public void call(Object o) {
        // A patch for this method, when present, replaces the forwarding below.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "c4fc13ad4531ae6826a55f1d27185d63", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "c4fc13ad4531ae6826a55f1d27185d63", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Any item that is not a Throwable fails here with ClassCastException.
        WaiterPrintManager.onAddPrinterFailed((Throwable) o);
    }
}
