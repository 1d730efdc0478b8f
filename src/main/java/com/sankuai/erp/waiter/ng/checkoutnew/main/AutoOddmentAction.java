/*
 * Handles the response of an RxJava 1 request. It calls the static
 * CheckoutActivity._lambda$updateAutoOddment$311$CheckoutActivity with the order and amount
 * captured at construction plus the ApiResponse. No activity instance is held; the target method
 * is static.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

public final class AutoOddmentAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderTO order;
    private final long amount;

    public AutoOddmentAction(final OrderTO order, final long amount) {
        this.order = order;
        this.amount = amount;
    }

    @Override
    public void call(final Object response) {
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "d3c0518716f9ee5b522815ae2c219065",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "d3c0518716f9ee5b522815ae2c219065",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // The response must be an ApiResponse or null. The order passed on is the reference
        // captured at construction.
        CheckoutActivity._lambda$updateAutoOddment$311$CheckoutActivity(this.order, this.amount, (ApiResponse) response);
    }
}
