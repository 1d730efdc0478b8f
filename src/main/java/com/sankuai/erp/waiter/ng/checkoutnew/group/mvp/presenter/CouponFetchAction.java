/*
 * Acts as an RxJava 1 mapping function: each emitted OrderTO becomes whatever
 * presenter.buildRefreshObservable returns. The shop id, coupon service and order list captured at
 * construction go with every call. The result is typed only as Object, so the operator that uses
 * this function decides what to do with it. A Robust patch, when installed, replaces the body and
 * supplies the return value itself.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponServiceImpl;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.List;

import rx.functions.Func1;

public final class CouponFetchAction implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupCouponPresenter presenter;
    private final long shopId;
    private final GroupCouponServiceImpl couponService;
    private final List orderList;

    public CouponFetchAction(final GroupCouponPresenter presenter, final long shopId, final GroupCouponServiceImpl couponService, final List orderList) {
        this.presenter = presenter;
        this.shopId = shopId;
        this.couponService = couponService;
        this.orderList = orderList;
    }

    @Override
    public Object call(final Object order) {
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "24926b2beb1975b7ec24985daa257769",
                4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            // With a patch installed, the patch's return value is used and buildRefreshObservable
            // is never called.
            return PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false,
                    "24926b2beb1975b7ec24985daa257769", new Class[]{Object.class}, Object.class);
        }
        // Each element must be an OrderTO; another type fails the cast with ClassCastException
        // before the presenter is called.
        return presenter.buildRefreshObservable(this.shopId, this.couponService, this.orderList, (OrderTO) order);
    }
}
