/*
 * RxJava 1 Action1 that receives a Boolean and forwards it, after the captured order and OrderPay,
 * to _lambda$null$280$CheckoutActivity.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;

public final class OrderPayStatusCallback implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final CheckoutActivity activity;

    private final Order order;

    /**
     * Fixed at construction, so each Boolean this instance receives is reported with the same
     * payment record.
     */
    private final OrderPay orderPay;

    public OrderPayStatusCallback(CheckoutActivity checkoutActivity, Order order, OrderPay orderPay) {
        this.activity = checkoutActivity;
        this.order = order;
        this.orderPay = orderPay;
    }

    @Override
    public void call(Object obj) {
        // If isSupport returns true, accessDispatch handles the call instead.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "d6529cc831c5286aaf26833bfbb989ec", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "d6529cc831c5286aaf26833bfbb989ec", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The emitted item is cast to Boolean; any other type throws ClassCastException.
            activity._lambda$null$280$CheckoutActivity(order, orderPay, (Boolean) obj);
        }
    }
}
