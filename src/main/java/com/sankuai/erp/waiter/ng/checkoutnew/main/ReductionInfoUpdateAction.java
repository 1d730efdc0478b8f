/*
 * RxJava 1 Action0 with no input that runs the bound activity's
 * _lambda$updateReductionInfo$276$CheckoutActivity each time it is invoked.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReductionInfoUpdateAction implements rx.functions.Action0 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The only instance state, so every invocation targets this one activity instance.
     */
    private final CheckoutActivity activity;

    public ReductionInfoUpdateAction(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public void call() {
        // The no-argument form passes empty Object and Class arrays to both isSupport and
        // accessDispatch.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2ed2d53e35172e033b3d18fc6f3b642a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2ed2d53e35172e033b3d18fc6f3b642a", new Class[0], Void.TYPE);
        } else {
            activity._lambda$updateReductionInfo$276$CheckoutActivity();
        }
    }
}
