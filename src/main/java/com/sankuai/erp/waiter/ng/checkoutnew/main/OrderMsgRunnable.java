/*
 * Runnable that calls _lambda$handleOrderMsg$264$CheckoutActivity on the activity it was built
 * with. It can therefore be handed to anything that accepts a Runnable, and a Robust patch can
 * take over run.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderMsgRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CheckoutActivity activity;

    public OrderMsgRunnable(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bbaa8c2d005582deaec40ed37903a3fd",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bbaa8c2d005582deaec40ed37903a3fd", new Class[0],
                    void.class);
            return;
        }
         // No arguments are captured, so every run makes the same call on the same activity.
         activity._lambda$handleOrderMsg$264$CheckoutActivity();
    }
}
