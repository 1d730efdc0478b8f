/*
 * Stateless RxJava Function that passes each Boolean to PayController.loadOrderAfterMemberCheck to
 * obtain an Observable of Order. Since it has no fields, the shared INSTANCE can be reused by any
 * stream.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class BooleanUnwrapper implements Function<Boolean, Observable<Order>> {
    public static final BooleanUnwrapper INSTANCE = new BooleanUnwrapper();

    public BooleanUnwrapper() {}

    @Override
    public Observable<Order> apply(Boolean aBoolean) throws Exception {
        return PayController.loadOrderAfterMemberCheck(aBoolean);
    }
}
