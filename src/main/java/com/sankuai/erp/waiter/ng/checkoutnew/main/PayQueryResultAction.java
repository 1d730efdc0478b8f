/*
 * RxJava 1 Action1 for a payment query result. Each emitted value is cast to Boolean and passed to
 * _lambda$handleQueryPayResp$282$CheckoutActivity, together with the order and payment captured at
 * construction.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;

import rx.functions.Action1;

public  final class PayQueryResultAction implements Action1 {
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

    public PayQueryResultAction(CheckoutActivity activity, Order order, OrderPay orderPay) {
        this.activity = activity;
        this.order = order;
        this.orderPay = orderPay;
    }

    @Override
    public void call(final Object msg) {
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "1d1f898376150904dfa00333834b65a6",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "1d1f898376150904dfa00333834b65a6",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // The Boolean stays boxed, so a null emission reaches the activity as null and throws
        // nothing here; a value of any other type throws ClassCastException.
        final Boolean result = (Boolean) msg;
        activity._lambda$handleQueryPayResp$282$CheckoutActivity(order, orderPay, result);
    }
}
