/*
 * Adapts an RxJava 2 Consumer to CheckoutActivity. Each value it accepts is cast to Throwable and
 * passed to _lambda$queryGroupPurchasePayResult$281$CheckoutActivity, together with the order and
 * payment stored at construction. A Robust patch registered for accept runs in place of this path.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;

import io.reactivex.functions.Consumer;

public final class GroupPurchasePayErrorConsumer implements Consumer {
    /**
     * Static hook that PatchProxy reads before each accept call; because it is static, every
     * instance of this class shares it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 待支付的订单
     */
    private final Order order;
    /**
     * 待支付信息
     */
    private final OrderPay orderPay;

    /**
     * 父Activity
     */
    private final CheckoutActivity activity;

    public GroupPurchasePayErrorConsumer(CheckoutActivity activity, Order order, OrderPay orderPay) {
        this.activity = activity;
        this.order = order;
        this.orderPay = orderPay;
    }

    @Override
    public void accept(final Object msg) throws Exception {
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "d1aa40c84dd79a5852e411e1d4e9bd5d",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            // When a patch claims the method, the patch runs, and the early return stops the
            // activity from being called.
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "d1aa40c84dd79a5852e411e1d4e9bd5d",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // A value that is not a Throwable fails here with ClassCastException before it reaches the
        // activity; a null passes the cast unchanged.
        activity._lambda$queryGroupPurchasePayResult$281$CheckoutActivity(order, orderPay, (Throwable) msg);
    }
}
