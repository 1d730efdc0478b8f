/*
 * The error-path twin of CancelVipPayDiscountAction. With the same captured order, OrderDiscount
 * and amount, it forwards each Throwable from an RxJava 1 stream to
 * _lambda$cancelVipPay$306$CheckoutActivity on the activity. Both outcomes therefore reach the
 * activity with matching context.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

public final class CancelVipPayDiscountErrorAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CheckoutActivity activity;
    private final OrderTO order;
    private final OrderDiscount discount;
    /**
     * Captured at construction, so the error handler sees the amount from when the stream was set
     * up.
     */
    private final long amount;

    public CancelVipPayDiscountErrorAction(final CheckoutActivity activity, final OrderTO order, final OrderDiscount discount, final long amount) {
        this.activity = activity;
        this.order = order;
        this.discount = discount;
        this.amount = amount;
    }

    @Override
    public void call(final Object error) {
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "303f6ba36e2b9f5a41be937ae774aee1",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "303f6ba36e2b9f5a41be937ae774aee1",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // Only a Throwable gets past the cast; if a patch handles call, the activity method is
        // skipped.
        activity._lambda$cancelVipPay$306$CheckoutActivity(this.order, this.discount, this.amount, (Throwable) error);
    }
}
