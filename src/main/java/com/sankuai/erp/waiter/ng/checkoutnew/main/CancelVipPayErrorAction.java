/*
 * Handles errors from the cancel-VIP-payment step that is keyed on an OrderPay. It keeps the
 * order, that OrderPay and the pay amount, and passes them with the Throwable to
 * _lambda$cancelVipPay$303$CheckoutActivity on the activity. CancelVipPaySuccessAction holds the
 * same three values for the success path.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

public final class CancelVipPayErrorAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CheckoutActivity activity;
    private final OrderTO order;
    private final OrderPay orderPay;
    /**
     * A long passed through as-is; no rounding or conversion happens in this class.
     */
    private final long payAmount;

    public CancelVipPayErrorAction(final CheckoutActivity activity, final OrderTO order, final OrderPay orderPay, final long payAmount) {
        this.activity = activity;
        this.order = order;
        this.orderPay = orderPay;
        this.payAmount = payAmount;
    }

    @Override
    public void call(final Object error) {
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "6ddd9921fb5e51091ece4b8cdb9f12c8",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "6ddd9921fb5e51091ece4b8cdb9f12c8",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // If a patch handles call, this activity method is skipped and the patch alone decides how
        // the failure is handled.
        activity._lambda$cancelVipPay$303$CheckoutActivity(this.order, this.orderPay, this.payAmount, (Throwable) error);
    }
}
