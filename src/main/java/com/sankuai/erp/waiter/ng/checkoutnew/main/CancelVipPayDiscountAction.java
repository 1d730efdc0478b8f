/*
 * Handles an Integer result in the cancel-VIP-payment flow. It captures the order, an
 * OrderDiscount and an amount, and for each result calls _lambda$cancelVipPay$305$CheckoutActivity
 * on the activity with those values and the Integer. CancelVipPayDiscountErrorAction holds the
 * same fields for the error path.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

public final class CancelVipPayDiscountAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CheckoutActivity activity;
    private final OrderTO order;
    private final OrderDiscount discount;
    private final long amount;

    public CancelVipPayDiscountAction(final CheckoutActivity activity, final OrderTO order, final OrderDiscount discount, final long amount) {
        this.activity = activity;
        this.order = order;
        this.discount = discount;
        // Fixed when the action is built, so the activity gets the amount from setup time, not one
        // computed later.
        this.amount = amount;
    }

    @Override
    public void call(final Object result) {
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "abd6788e96b6ca79bc7fc6cb8f5f92cc",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "abd6788e96b6ca79bc7fc6cb8f5f92cc",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // The cast is to Integer rather than int, so a null result reaches the activity as null
        // instead of failing here. A Long or any other boxed type throws ClassCastException.
        activity._lambda$cancelVipPay$305$CheckoutActivity(this.order, this.discount, this.amount, (Integer) result);
    }
}
