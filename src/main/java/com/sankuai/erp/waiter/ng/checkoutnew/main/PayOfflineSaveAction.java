/*
 * RxJava 1 Action0 that runs _lambda$payOfflineSave$265$CheckoutActivity on the captured activity
 * each time it is called, so it fits any Action0 slot in an Observable chain.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class PayOfflineSaveAction implements Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CheckoutActivity activity;

    public PayOfflineSaveAction(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01f907ceda3b484b752f8e1a44008d32",
                4611686018427387904L, new Class[0], void.class)) {
            // With a patch present, the patch runs instead and the activity method is skipped.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01f907ceda3b484b752f8e1a44008d32", new Class[0],
                    void.class);
            return;
        }
        activity._lambda$payOfflineSave$265$CheckoutActivity();
    }
}
