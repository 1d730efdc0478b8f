/*
 * Defers a consume request built from a prepared ConsumeParam: on each subscription the stored
 * service and parameter are passed, with the emitter, to the presenter's
 * subscribeWithConsumeParam, which emits the results.
 */
package com.sankuai.ng.checkout.mobile.pay.group.mvp.presenter;

import com.sankuai.ng.sdk.groupcoupon.service.CouponService;
import com.sankuai.ng.sdk.groupcoupon.service.bean.ConsumeParam;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class CouponConsumeOnSubscribe implements ObservableOnSubscribe {

    private final GroupCouponPresenter presenter;
    private final CouponService couponService;
    private final ConsumeParam consumeParam;

    public CouponConsumeOnSubscribe(GroupCouponPresenter presenter, CouponService couponService, ConsumeParam consumeParam) {
        this.presenter = presenter;
        this.couponService = couponService;
        this.consumeParam = consumeParam;
    }

    @Override
    public void subscribe(ObservableEmitter e) throws Exception {
        // The fields are final, so repeated subscriptions reuse the same service and parameter.
        presenter.subscribeWithConsumeParam(couponService, consumeParam, e);
    }
}
