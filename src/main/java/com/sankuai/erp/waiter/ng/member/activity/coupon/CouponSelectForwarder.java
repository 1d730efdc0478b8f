/*
 * Passes CouponAdapter's selection changes on to a MemberCouponActivity, so the activity can react
 * each time a row click selects or deselects a coupon.
 */
package com.sankuai.erp.waiter.ng.member.activity.coupon;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CertifyCouponVO;

public final class CouponSelectForwarder implements CouponAdapter.OnSelectChangedListener {
    public static ChangeQuickRedirect redirect;
    /**
     * The activity that receives every change, held for the lifetime of this listener.
     */
    private final MemberCouponActivity activity;

    public CouponSelectForwarder(MemberCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectChanged(CertifyCouponVO coupon, boolean selected) {
	// When PatchProxy takes the call, the activity is not told about the change.
	if (PatchProxy.isSupport(new Object[]{coupon, Byte.valueOf(selected ? (byte)1 : (byte)0)}, this, redirect, false, "a08e721ad4990e915f8720f6123a4128", 4611686018427387904L, new Class[]{CertifyCouponVO.class, boolean.class}, void.class)) {
		PatchProxy.accessDispatch(new Object[]{coupon, Byte.valueOf(selected ? (byte)1 : (byte)0)}, this, redirect, false, "a08e721ad4990e915f8720f6123a4128", new Class[]{CertifyCouponVO.class, boolean.class}, void.class);
		return;
	}
        // Forwards the coupon and its state after the click unchanged; CouponAdapter calls this
        // only when a click actually toggles a coupon.
        this.activity._lambda$onCreate$529$MemberCouponActivity(coupon, selected);
    }
}
