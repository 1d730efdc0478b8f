/*
 * RxJava 1 Action1 that passes the captured long id and each Integer it receives to
 * _lambda$updateReductionInfo$277$CheckoutActivity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReductionInfoSuccessCallback implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final CheckoutActivity activity;

    /**
     * Held by value as a primitive long, so it cannot be null and does not change after
     * construction.
     */
    private final long reductionId;

    public ReductionInfoSuccessCallback(CheckoutActivity checkoutActivity, long reductionId) {
        this.activity = checkoutActivity;
        this.reductionId = reductionId;
    }

    @Override
    public void call(Object obj) {
        // accessDispatch replaces the forward when isSupport returns true.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "6077b27df65226bdc781e68872100391", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "6077b27df65226bdc781e68872100391", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The item is cast to Integer; any other type throws ClassCastException.
            activity._lambda$updateReductionInfo$277$CheckoutActivity(reductionId, (Integer) obj);
        }
    }
}
