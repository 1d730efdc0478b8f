/*
 * Forwards an error from an RxJava 1 stream to the group-coupon presenter. The coupon list and
 * order id are captured when the action is built, and each error is passed with them to
 * onPayQueryError. If a Robust patch is installed for call, the patch runs in place of the body
 * and the presenter call is skipped.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CouponErrorAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupCouponPresenter presenter;
    /**
     * Stored as the reference given, so the presenter sees the list object the caller passed in,
     * not a copy made here.
     */
    private final List couponList;
    private final long orderId;

    public CouponErrorAction(final GroupCouponPresenter presenter, final List couponList, final long orderId) {
        this.presenter = presenter;
        this.couponList = couponList;
        this.orderId = orderId;
    }

    @Override
    public void call(final Object error) {
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "98679feaed091883d7e647d1fe3893d4",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "98679feaed091883d7e647d1fe3893d4",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // The cast requires a Throwable; any other type throws ClassCastException before the
        // presenter is reached.
        presenter.onPayQueryError(this.couponList, this.orderId, (Throwable) error);
    }
}
