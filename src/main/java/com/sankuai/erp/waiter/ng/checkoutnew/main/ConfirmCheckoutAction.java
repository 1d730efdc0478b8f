/*
 * An RxJava 1 Action0 that runs _lambda$confirmCheckout$307$CheckoutActivity on the activity it
 * was built with. It takes no input and returns nothing.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmCheckoutAction implements rx.functions.Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CheckoutActivity activity;

    public ConfirmCheckoutAction(final CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6a4b504900b343e67d8ac2f0502650b",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6a4b504900b343e67d8ac2f0502650b", new Class[0],
                    void.class);
            return;
        }
        // Runs on whichever thread the stream invokes the action; this class does no thread
        // switching of its own.
        activity._lambda$confirmCheckout$307$CheckoutActivity();
    }
}
