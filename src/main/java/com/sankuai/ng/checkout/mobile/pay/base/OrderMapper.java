/*
 * Maps each Order emitted upstream to the Observable of Boolean returned by
 * PayController.updatePriceAfterMember, always pairing it with the single presenter given at
 * construction.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.checkout.service.common.interfaces.PayContract;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class OrderMapper implements Function<Order, Observable<Boolean>> {
    private final PayContract.PayPresenter callback;

    public OrderMapper(PayContract.PayPresenter callback) {
        this.callback = callback;
    }

    @Override
    public Observable<Boolean> apply(Order order) throws Exception {
        return PayController.updatePriceAfterMember(callback, order);
    }
}
