/*
 * Wraps GroupPayProcessor.subscribeCouponCode as an RxJava ObservableOnSubscribe. The constructor
 * captures the pay view and coupon code, and each subscription hands both, plus that subscriber's
 * own emitter, to the processor, which decides what is emitted.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import com.sankuai.ng.checkout.service.common.interfaces.PayContract;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 优惠券码订阅
 */
class CouponCodeSubscriber implements ObservableOnSubscribe {
    /**
     * 优惠券码参数
     */
    private final String couponCode;

    private final PayContract.PayView service;

    public CouponCodeSubscriber(PayContract.PayView service, String couponCode) {
        this.service = service;
        this.couponCode = couponCode;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        GroupPayProcessor.subscribeCouponCode(service, couponCode, emitter);
    }
}
