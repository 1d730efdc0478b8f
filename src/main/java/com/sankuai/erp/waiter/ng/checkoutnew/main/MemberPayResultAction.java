/*
 * RxJava 1 Action1 for the member pay query result. Each emitted value is cast to PayQueryResp and
 * passed to _lambda$queryMemberPayResult$285$CheckoutActivity, together with the order, order list
 * and query time captured at construction. MemberPayErrorAction forwards the error case of the
 * same query family.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;

import java.util.List;

import rx.functions.Action1;

public  final class MemberPayResultAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 待支付的订单
     */
    private final Order order;

    private final List orderList;

    /**
     * Fixed per instance and passed through as is; this class neither reads nor changes it, so the
     * caller and the activity decide its unit.
     */
    private final long queryTime;

    /**
     * 父Activity
     */
    private final CheckoutActivity activity;

    public MemberPayResultAction(CheckoutActivity activity, Order order, List orderList, long queryTime) {
        this.activity = activity;
        this.order = order;
        this.orderList = orderList;
        this.queryTime = queryTime;
    }

    @Override
    public void call(final Object msg) {
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "b76947e650133fee7a8aa32b9fa88794",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            // A matching patch replaces the whole body, so neither the cast nor the activity call
            // runs.
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "b76947e650133fee7a8aa32b9fa88794",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // Emitted values must be PayQueryResp; anything else fails here with ClassCastException.
        final PayQueryResp queryResp = (PayQueryResp) msg;
        activity._lambda$queryMemberPayResult$285$CheckoutActivity(order, orderList, queryTime, queryResp);
    }
}
