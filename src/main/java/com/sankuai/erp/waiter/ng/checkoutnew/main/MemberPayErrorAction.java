/*
 * Bridges an RxJava 1 Action1 error callback to CheckoutActivity. The value it receives is cast to
 * Throwable and forwarded to _lambda$queryMemberPayResult$287$CheckoutActivity, with the order and
 * order list fixed at construction, unless a Robust patch takes the call first.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import java.util.List;

import rx.functions.Action1;

public  final class MemberPayErrorAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 待支付的订单
     */
    private final Order order;

    /**
     * Raw List handed to the activity unchanged; this class never reads it, so the caller decides
     * its element type.
     */
    private final List orderList;


    /**
     * 父Activity
     */
    private final CheckoutActivity activity;

    public MemberPayErrorAction(CheckoutActivity activity, Order order, List orderList) {
        this.activity = activity;
        this.order = order;
        this.orderList = orderList;
    }

    @Override
    public void call(final Object msg) {
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "e9d49cad3ff18bdd28e30b16e1373c11",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "e9d49cad3ff18bdd28e30b16e1373c11",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // Only error values belong here: any other type throws ClassCastException before the
        // activity is called.
        activity._lambda$queryMemberPayResult$287$CheckoutActivity(order, orderList, (Throwable) msg);
    }
}
