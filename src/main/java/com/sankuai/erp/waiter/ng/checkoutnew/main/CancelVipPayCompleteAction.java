/*
 * Has the same shape as CancelVipPayAction but calls _lambda$cancelVipPay$304$CheckoutActivity
 * instead. It is an RxJava 1 Action0 with no input that runs on the stored activity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelVipPayCompleteAction implements rx.functions.Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CheckoutActivity activity;

    public CancelVipPayCompleteAction(final CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8682784693d9620f6f259b5e799017e9",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8682784693d9620f6f259b5e799017e9", new Class[0],
                    void.class);
            return;
        }
        // No arguments are passed, so anything the method needs must already be on the activity.
        activity._lambda$cancelVipPay$304$CheckoutActivity();
    }
}
