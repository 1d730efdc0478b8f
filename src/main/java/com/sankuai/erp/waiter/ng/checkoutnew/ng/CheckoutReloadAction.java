/*
 * Supplies NewCheckoutFragment.reloadOrder as an RxJava 1 Action0; each call runs the reload once,
 * on whichever thread invokes call.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.ng;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CheckoutReloadAction implements rx.functions.Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed at construction, so the action keeps the fragment reachable for as long as the action
     * itself is referenced.
     */
    private final NewCheckoutFragment fragment;

    public CheckoutReloadAction(NewCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d824987cff39f1fa0cb6b2df72b40046", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d824987cff39f1fa0cb6b2df72b40046", new Class[0], Void.TYPE);
            return;
        }
        // Does the same as CheckoutRefreshAction; both are separate Action0 types that call
        // reloadOrder.
        this.fragment.reloadOrder();
    }
}
