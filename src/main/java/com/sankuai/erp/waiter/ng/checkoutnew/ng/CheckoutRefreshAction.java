/*
 * Wraps NewCheckoutFragment.reloadOrder as an RxJava 1 Action0 so it can be passed wherever a
 * no-argument callback is expected.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.ng;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CheckoutRefreshAction implements rx.functions.Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final NewCheckoutFragment fragment;

    public CheckoutRefreshAction(NewCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        // With no arguments the PatchProxy check uses empty Object and Class arrays; when it
        // reports a patch, reloadOrder is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44b4074068c535f99ef840221755e732", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44b4074068c535f99ef840221755e732", new Class[0], Void.TYPE);
            return;
        }
        // Same effect as CheckoutReloadAction: each call asks the fragment to reload the order, so
        // repeated emissions reload repeatedly.
        this.fragment.reloadOrder();
    }
}
