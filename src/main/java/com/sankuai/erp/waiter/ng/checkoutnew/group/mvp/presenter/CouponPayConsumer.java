/*
 * Success callback for the coupon-redemption request. It keeps the presenter, the pay mode and the
 * start time captured when the request was issued. It passes each emitted response, cast to
 * CouponPayRespV2, to the presenter's handleConsumeResult together with those two values.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.CouponPayRespV2;

public final class CouponPayConsumer implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupCouponPresenter presenter;
    private final int payMode;
    private final long startTime;

    public CouponPayConsumer(final GroupCouponPresenter presenter, final int payMode, final long startTime) {
        this.presenter = presenter;
        this.payMode = payMode;
        this.startTime = startTime;
    }

    @Override
    public void accept(final Object couponPayRespV2) throws Exception {
        // When PatchProxy reports a replacement for this method, the call goes there and the cast
        // and delegation below are skipped.
        if (PatchProxy.isSupport(new Object[]{couponPayRespV2}, this, changeQuickRedirect, false, "487a671b3b8876ee5e84d023bd227bb1", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{couponPayRespV2}, this, changeQuickRedirect, false, "487a671b3b8876ee5e84d023bd227bb1", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        this.presenter.handleConsumeResult(this.payMode, this.startTime, (CouponPayRespV2) couponPayRespV2);
    }
}
