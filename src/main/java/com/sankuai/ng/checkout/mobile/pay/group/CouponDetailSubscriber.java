/*
 * Wraps GroupPayProcessor.subscribeCouponDetail as an ObservableOnSubscribe. The pay view and
 * coupon code are fixed at construction, and every subscribe call passes them with that
 * subscriber's emitter, so subscribing again repeats the processor call.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import com.sankuai.ng.checkout.service.common.interfaces.PayContract;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class CouponDetailSubscriber implements ObservableOnSubscribe {

    private final String couponCode;

    private final PayContract.PayView service;

    public CouponDetailSubscriber(PayContract.PayView service, String couponCode) {
        this.service = service;
        this.couponCode = couponCode;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        GroupPayProcessor.subscribeCouponDetail(service, couponCode, emitter);
    }
}
