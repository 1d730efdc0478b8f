/*
 * RxJava 1 error handler that forwards the captured order id and the received Throwable to
 * _lambda$updateReductionInfo$278$CheckoutActivity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReductionInfoErrorCallback implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final CheckoutActivity activity;

    /**
     * Primitive long, fixed when the callback is created.
     */
    private final long orderId;

    public ReductionInfoErrorCallback(CheckoutActivity checkoutActivity, long orderId) {
        this.activity = checkoutActivity;
        this.orderId = orderId;
    }

    @Override
    public void call(Object obj) {
        // A true result from isSupport sends the call to accessDispatch instead.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "d052b5ab3a0f581a2f59372edf6abb49", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "d052b5ab3a0f581a2f59372edf6abb49", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Pairs with ReductionInfoSuccessCallback and ReductionInfoUpdateAction, which call
            // other _lambda$updateReductionInfo$ methods on the same activity.
            activity._lambda$updateReductionInfo$278$CheckoutActivity(orderId, (Throwable) obj);
        }
    }
}
