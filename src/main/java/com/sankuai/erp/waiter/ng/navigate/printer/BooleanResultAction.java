/*
 * A stateless RxJava Action1 singleton that forwards each emitted value to
 * WaiterPrintManager.onHasPrinterResult as a Boolean, so subscribers can share INSTANCE instead of
 * building a new callback.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BooleanResultAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final rx.functions.Action1 INSTANCE;

    static {
        // Robust hot-patch hook: if a patch covers class initialization, the patch runs and
        // INSTANCE is left null; otherwise the singleton is created.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d174e79a5e4c389e2185fc6de5e4c42c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d174e79a5e4c389e2185fc6de5e4c42c", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new BooleanResultAction();
        }
    }

    @Override
    public void call(Object o) {
        // When a patch replaces this method, it runs instead and nothing is forwarded.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "14c25556fe70d0e9b0a7edd599f309cc", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "14c25556fe70d0e9b0a7edd599f309cc", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The cast throws ClassCastException if the stream emits a non-Boolean; a null item passes
        // the cast unchanged.
        WaiterPrintManager.onHasPrinterResult((Boolean) o);
    }
}
