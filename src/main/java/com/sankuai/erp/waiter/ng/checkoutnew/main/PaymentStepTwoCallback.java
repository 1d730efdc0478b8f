/*
 * RxJava 1 Action1 that forwards each Boolean, after the captured order and raw List, to
 * _lambda$null$283$CheckoutActivity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import java.util.List;

public final class PaymentStepTwoCallback implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final CheckoutActivity activity;

    private final Order order;

    /**
     * Passed on untouched as the second argument; this class never reads or copies its elements.
     */
    private final List items;

    public PaymentStepTwoCallback(CheckoutActivity checkoutActivity, Order order, List list) {
        this.activity = checkoutActivity;
        this.order = order;
        this.items = list;
    }

    @Override
    public void call(Object obj) {
        // When PatchProxy.isSupport returns true, accessDispatch runs and the activity method is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "3824e4b9f9cff0512b7784c538a9a139", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "3824e4b9f9cff0512b7784c538a9a139", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Cast to Boolean; any other emitted type throws ClassCastException.
            activity._lambda$null$283$CheckoutActivity(order, items, (Boolean) obj);
        }
    }
}
