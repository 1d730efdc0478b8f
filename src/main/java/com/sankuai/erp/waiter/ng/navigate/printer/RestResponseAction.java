/*
 * An RxJava Action1 singleton that casts each emitted item to RestThriftResponse and passes it to
 * WaiterPrintManager.onAddPrinterSuccess, so it belongs on the success path of the add-printer
 * request stream.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

public final class RestResponseAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final rx.functions.Action1 INSTANCE;

    static {
        // If a patch covers class initialization, the patch runs and INSTANCE is left null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9e7d2cfeb3b6bbe147b89d77b1e07d4c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9e7d2cfeb3b6bbe147b89d77b1e07d4c", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new RestResponseAction();
        }
    }

    @Override
    public void call(Object o) {
        // When a patch replaces call, it handles the item and the success callback is not reached.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "4f12b21ac8762c6aadeb083faf964399", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "4f12b21ac8762c6aadeb083faf964399", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // An item of any other type throws ClassCastException here and never reaches the manager.
        WaiterPrintManager.onAddPrinterSuccess((RestThriftResponse) o);
    }
}
