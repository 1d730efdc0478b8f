/*
 * RxJava 1 error handler that keeps an order and its id and passes any Throwable it receives,
 * along with both, to CheckoutActivity's static _lambda$updateAutoOddment$312$CheckoutActivity. It
 * holds no activity instance.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

public final class AutoOddmentCallback implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final OrderTO orderTO;

    private final long orderId;

    public AutoOddmentCallback(OrderTO orderTO, long orderId) {
        this.orderTO = orderTO;
        this.orderId = orderId;
    }

    @Override
    public void call(Object obj) {
        // If PatchProxy.isSupport returns true, accessDispatch handles the call and the static
        // forward below is skipped.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "82c48c9dafa9e3dc7e42e9938046fa28", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "82c48c9dafa9e3dc7e42e9938046fa28", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Any item other than a Throwable or null throws ClassCastException here.
            CheckoutActivity._lambda$updateAutoOddment$312$CheckoutActivity(this.orderTO, this.orderId, (Throwable) obj);
        }
    }
}
