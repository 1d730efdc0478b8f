/*
 * Handles the success path paired with CancelVipPayErrorAction. For each Integer result it calls
 * _lambda$cancelVipPay$302$CheckoutActivity on the captured activity with the stored order,
 * OrderPay and pay amount.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

public final class CancelVipPaySuccessAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CheckoutActivity activity;
    private final OrderTO order;
    private final OrderPay orderPay;
    /**
     * Stored per instance, so reusing one action always reports the same amount, whatever the
     * result.
     */
    private final long payAmount;

    public CancelVipPaySuccessAction(final CheckoutActivity activity, final OrderTO order, final OrderPay orderPay, final long payAmount) {
        this.activity = activity;
        this.order = order;
        this.orderPay = orderPay;
        this.payAmount = payAmount;
    }

    @Override
    public void call(final Object result) {
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "cfee1c842d4e09253a7a0f1b390aa009",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "cfee1c842d4e09253a7a0f1b390aa009",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // The cast is to Integer exactly, so a Long result throws ClassCastException, while null
        // passes through unchanged.
        activity._lambda$cancelVipPay$302$CheckoutActivity(this.order, this.orderPay, this.payAmount, (Integer) result);
    }
}
