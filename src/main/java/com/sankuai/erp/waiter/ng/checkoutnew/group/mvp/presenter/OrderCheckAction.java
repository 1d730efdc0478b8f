/*
 * Serves as the OnSubscribe body of an RxJava 1 Observable. When a subscriber subscribes, it hands
 * that subscriber, along with the captured order, pay amount, coupon service and coupon list, to
 * presenter.refreshOrderAndQuery. Any emission the subscriber receives therefore comes from that
 * method, since this class emits nothing itself. The work runs anew on every subscription, so
 * nothing happens until subscribe, and subscribing twice repeats the refresh and query.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponServiceImpl;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.List;

import rx.Subscriber;

public final class OrderCheckAction implements rx.Observable.OnSubscribe {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupCouponPresenter presenter;
    private final OrderTO order;
    /**
     * Passed through unchanged as a long; this class does no arithmetic or conversion on it.
     */
    private final long payAmount;
    private final GroupCouponServiceImpl couponService;
    private final List couponList;

    public OrderCheckAction(final GroupCouponPresenter presenter, final OrderTO order, final long payAmount, final GroupCouponServiceImpl couponService, final List couponList) {
        this.presenter = presenter;
        this.order = order;
        this.payAmount = payAmount;
        this.couponService = couponService;
        this.couponList = couponList;
    }

    @Override
    public void call(final Object subscriber) {
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "05067f597f19bcda4dda44bf11ae2d67",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "05067f597f19bcda4dda44bf11ae2d67",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // The subscriber is passed on as a raw Subscriber. If a patch handles call,
        // refreshOrderAndQuery is not invoked for that subscription.
        presenter.refreshOrderAndQuery(this.order, this.payAmount, this.couponService, this.couponList, (Subscriber) subscriber);
    }
}
