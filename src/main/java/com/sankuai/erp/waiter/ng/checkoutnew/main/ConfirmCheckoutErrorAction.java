/*
 * Handles failure in the confirm-checkout flow. It keeps an amount and, for each Throwable, calls
 * _lambda$confirmCheckout$310$CheckoutActivity on the activity with that amount and the error.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmCheckoutErrorAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CheckoutActivity activity;
    /**
     * ConfirmCheckoutSuccessAction stores the same kind of amount, so both outcomes are reported
     * against the value fixed when the action was created.
     */
    private final long amount;

    public ConfirmCheckoutErrorAction(final CheckoutActivity activity, final long amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void call(final Object error) {
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "08df4a114a81cfc79697bc3aa3f6a124",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "08df4a114a81cfc79697bc3aa3f6a124",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // Only a Throwable passes the cast; a patch, if installed, runs instead of this call.
        activity._lambda$confirmCheckout$310$CheckoutActivity(this.amount, (Throwable) error);
    }
}
