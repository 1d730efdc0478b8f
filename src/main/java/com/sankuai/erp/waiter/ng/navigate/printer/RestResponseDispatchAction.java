/*
 * An RxJava Action1 singleton that casts each item to RestThriftResponse and passes it to
 * WaiterPrintManager.onPrintStatusUpdated. It takes the same response type as RestResponseAction
 * but feeds a different handler, so the stream it is subscribed to decides the meaning.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

public final class RestResponseDispatchAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final rx.functions.Action1 INSTANCE;

    static {
        // When a patch covers class initialization, the patch runs and INSTANCE stays null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "849b29730d45d1f2ddca5c371244f807", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "849b29730d45d1f2ddca5c371244f807", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new RestResponseDispatchAction();
        }
    }

    @Override
    public void call(Object o) {
        // A patch for this method, when present, runs instead and the update below is skipped.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "382c8fc5a35680d6cef17b5f76ba34bb", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "382c8fc5a35680d6cef17b5f76ba34bb", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A non-RestThriftResponse item fails here with ClassCastException.
        WaiterPrintManager.onPrintStatusUpdated((RestThriftResponse) o);
    }
}
