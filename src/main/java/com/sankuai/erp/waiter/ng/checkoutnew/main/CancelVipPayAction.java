/*
 * An RxJava 1 Action0 that runs CheckoutActivity._lambda$cancelVipPay$301$CheckoutActivity on the
 * activity given to the constructor. It lets a stream hook with no arguments trigger that activity
 * method.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelVipPayAction implements rx.functions.Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A strong reference held for as long as a stream keeps this action.
     */
    private final CheckoutActivity activity;

    public CancelVipPayAction(final CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81f046b44cd69d8fd8a0d96eb62910d5",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81f046b44cd69d8fd8a0d96eb62910d5", new Class[0],
                    void.class);
            return;
        }
        activity._lambda$cancelVipPay$301$CheckoutActivity();
    }
}
