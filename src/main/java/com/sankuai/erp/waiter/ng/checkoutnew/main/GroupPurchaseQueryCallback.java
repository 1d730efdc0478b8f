/*
 * RxJava 2 Consumer that holds an order and one of its OrderPay records. For each PayQueryResp
 * emitted, it calls the activity's _lambda$queryGroupPurchasePayResult$279$CheckoutActivity with
 * all three.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;

public final class GroupPurchaseQueryCallback implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * All three fields are set once in the constructor, so every response this instance receives
     * is passed with the same order and payment.
     */
    private final CheckoutActivity activity;

    private final Order order;

    private final OrderPay orderPay;

    public GroupPurchaseQueryCallback(CheckoutActivity checkoutActivity, Order order, OrderPay orderPay) {
        this.activity = checkoutActivity;
        this.order = order;
        this.orderPay = orderPay;
    }

    @Override
    public void accept(Object obj) throws Exception {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "b51e219db6f4d817fda6af2f171d9e6b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "b51e219db6f4d817fda6af2f171d9e6b", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The emitted item must be a PayQueryResp or null; any other type fails the cast.
            activity._lambda$queryGroupPurchasePayResult$279$CheckoutActivity(order, orderPay, (PayQueryResp) obj);
        }
    }
}
