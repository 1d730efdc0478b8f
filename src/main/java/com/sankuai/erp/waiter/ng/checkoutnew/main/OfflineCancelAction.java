/*
 * RxJava 1 Action0 that takes no input and, each time it runs, calls the bound activity's
 * _lambda$payOfflineCancel$272$CheckoutActivity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OfflineCancelAction implements rx.functions.Action0 {
    public static ChangeQuickRedirect patchRedirect;
    private final CheckoutActivity activity;

    public OfflineCancelAction(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public void call() {
        // With no arguments, isSupport receives empty Object and Class arrays; if it returns true,
        // accessDispatch replaces the activity call.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f70ede31a8229f6ae8f53b6be383adc2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f70ede31a8229f6ae8f53b6be383adc2", new Class[0], Void.TYPE);
        } else {
            activity._lambda$payOfflineCancel$272$CheckoutActivity();
        }
    }
}
