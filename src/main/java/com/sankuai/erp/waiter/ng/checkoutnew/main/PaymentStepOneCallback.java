/*
 * RxJava 1 Action1 that holds an order and a raw List and forwards each Boolean it receives, with
 * both, to _lambda$null$286$CheckoutActivity. PaymentStepTwoCallback and PaymentStepThreeCallback
 * differ only in the target method.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import java.util.List;

public final class PaymentStepOneCallback implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final CheckoutActivity activity;

    private final Order order;

    /**
     * Raw List with no element type. Only the reference is kept, so later changes to that list are
     * seen when call runs.
     */
    private final List items;

    public PaymentStepOneCallback(CheckoutActivity checkoutActivity, Order order, List list) {
        this.activity = checkoutActivity;
        this.order = order;
        this.items = list;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "d57a5fbdd558a38f217f1a0d1c07c43a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "d57a5fbdd558a38f217f1a0d1c07c43a", new Class[]{Object.class}, Void.TYPE);
        } else {
            activity._lambda$null$286$CheckoutActivity(order, items, (Boolean) obj);
        }
    }
}
