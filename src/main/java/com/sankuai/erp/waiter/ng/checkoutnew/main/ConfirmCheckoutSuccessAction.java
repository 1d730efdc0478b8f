/*
 * Handles success in the confirm-checkout flow. Each Boolean result is passed, with the captured
 * amount, to _lambda$confirmCheckout$309$CheckoutActivity on the activity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmCheckoutSuccessAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CheckoutActivity activity;
    private final long amount;

    public ConfirmCheckoutSuccessAction(final CheckoutActivity activity, final long amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void call(final Object result) {
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "ced0fb0e5ba107a2e429bd16854aaf93",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "ced0fb0e5ba107a2e429bd16854aaf93",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // The cast is to Boolean, so null is not rejected here and reaches the activity as null; a
        // non-Boolean result throws ClassCastException.
        activity._lambda$confirmCheckout$309$CheckoutActivity(this.amount, (Boolean) result);
    }
}
