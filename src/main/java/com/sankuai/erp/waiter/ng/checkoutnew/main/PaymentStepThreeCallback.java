/*
 * RxJava 1 Action1 that passes the captured order, the raw List and each Boolean it receives to
 * _lambda$null$284$CheckoutActivity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import java.util.List;

public final class PaymentStepThreeCallback implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final CheckoutActivity activity;

    private final Order order;

    /**
     * Only the List reference is stored, so any change to the list before call runs is visible to
     * the activity method.
     */
    private final List items;

    public PaymentStepThreeCallback(CheckoutActivity checkoutActivity, Order order, List list) {
        this.activity = checkoutActivity;
        this.order = order;
        this.items = list;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "4434bee3c7874f2ec7e7ff00382f032e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "4434bee3c7874f2ec7e7ff00382f032e", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Items other than a Boolean or null fail the cast.
            activity._lambda$null$284$CheckoutActivity(order, items, (Boolean) obj);
        }
    }
}
