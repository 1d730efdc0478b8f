/*
 * Adapts the raw RxJava Consumer subscribed in startConsume into a call to
 * GroupCouponPresenter.onConsumeResponse, keeping the count, coupon info and start time captured
 * when the request began.
 */
package com.sankuai.ng.checkout.mobile.pay.group.mvp.presenter;

import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;
import com.sankuai.sjst.rms.ls.order.to.CouponPayRespV2;

import io.reactivex.functions.Consumer;

class ConsumeSuccessConsumer implements Consumer {
    private final GroupCouponPresenter presenter;
    private final int count;
    private final GroupCouponInfo groupCouponInfo;
    private final long startTime;

    public ConsumeSuccessConsumer(GroupCouponPresenter presenter, int count, GroupCouponInfo groupCouponInfo,
            long startTime) {
        this.presenter = presenter;
        this.count = count;
        this.groupCouponInfo = groupCouponInfo;
        this.startTime = startTime;
    }

    @Override
    public void accept(Object object) throws Exception {
        // The cast requires the stream to carry the unwrapped CouponPayRespV2 rather than the
        // ApiResponse; startConsume's handleResponse step provides this.
        presenter.onConsumeResponse(count, groupCouponInfo, startTime, (CouponPayRespV2) object);
    }
}
